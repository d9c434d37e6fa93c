/*
 * Forwards recommend actions to the recommend float view: starting hides its background, stopping
 * shows it again, hideRecommend clears the shown data and showRecommend passes in new data. It
 * holds no state and needs no setup.
 */
package floatcontrol;

import android.view.View;

import com.sysavik.lib_common.bean.AssocRecommendDetail;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewRecommendView;

public class FloatRecommendPresenter extends FloatViewController<FloatViewRecommendView> {
    public FloatRecommendPresenter(FloatViewRecommendView floatViewRecommendView) {
        super(floatViewRecommendView);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void clearQueue() {
    }

    public void startRecommend() {
        view.hideBackground();
    }

    public void stopRecommend() {
        view.showBackground();
    }

    public View getRecommendView() {
        return view.getRecommendView();
    }

    public void hideRecommend() {
        view.clearRecommend();
    }


    public void showRecommend(AssocRecommendDetail data) {
        view.showRecommendData(data);

    }
}
