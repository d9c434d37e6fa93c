/*
 * Keeps the anchor and top-two rank data for the game burst float view, plus one subscription
 * slot. clearQueue() drops the rank data and disposes that subscription.
 */
package floatcontrol;

import com.sysavik.lib_showme.im.event.imgamenotifaction.data.GameBurstRankData;
import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGameBurstView;

import io.reactivex.disposables.Disposable;

public class FloatGameBurstPresenter extends FloatViewController<FloatViewGameBurstView> {


    private GameBurstRankData.AnchorDataBean anchorData;
    private GameBurstRankData.RankBean rankFirst;
    private GameBurstRankData.RankBean rankSecond;

    public FloatGameBurstPresenter(FloatViewGameBurstView floatViewGameBurstView) {
        super(floatViewGameBurstView);
    }

    @Override
    protected void init() {


    }


    private Disposable disposable;

    /**
     * Disposes only a live subscription, then nulls the field so a repeated call does nothing.
     */
    private void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void clearQueue() {
        anchorData = null;
        rankFirst = null;
        rankSecond = null;
        disposeSubscription();
    }


    /**
     * Needs anchorData to be set; after clearQueue() it is null and this throws
     * NullPointerException.
     */
    public String getAnchorUrl() {
        return anchorData.getUrl();
    }

}
