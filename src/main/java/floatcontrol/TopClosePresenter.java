/*
 * Thin presenter that forwards visibility changes and close setup to the top close view; init and
 * clearQueue do nothing.
 */
package floatcontrol;

import android.view.View;

import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopCloseView;

public class TopClosePresenter extends FloatViewController<FloatViewTopCloseView> {

    public TopClosePresenter(FloatViewTopCloseView controlView) {
        super(controlView);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void clearQueue() {
    }

    public void hideClose() {
        view.setVisibility(View.GONE);
    }

    public void showClose() {
        view.setVisibility(View.VISIBLE);
    }

    public void setCloseAction(Runnable action) {
        // The action is handed straight to the view's showStreamerFinishDialog; nothing is run
        // here.
        view.showStreamerFinishDialog(action);
    }

    public void setCloseStyle(int bgRes) {
        // The resource value is passed as the argument to setClickAreaHeight.
        view.setClickAreaHeight(bgRes);
    }
}
