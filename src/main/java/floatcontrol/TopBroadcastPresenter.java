/*
 * Forwards broadcast start and stop to the top broadcast view, and registers itself for the view's
 * animation-end callback. clearQueue releases animationQueue and sets it to null when it is set.
 */
package floatcontrol;

import app.messagequeue.MessageQueue;
import app.im.comment.BroadcastDanmuProvider;

import com.sysavik.module_av.mlvb.base.FloatViewController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewTopBroadcastView;

public class TopBroadcastPresenter extends FloatViewController<FloatViewTopBroadcastView> implements FloatViewTopBroadcastView.AnimationEndCallback {

    public TopBroadcastPresenter(FloatViewTopBroadcastView controlView) {
        super(controlView);
    }

    @Override
    protected void init() {
        // Makes this presenter receive the view's animation-end callback.
        view.setAnimationEndCallBack(this);
    }

    @Override
    protected void clearQueue() {
        // Checks for null first, so calling clearQueue with no queue, or calling it twice, does
        // nothing.
        if (animationQueue != null) {
            animationQueue.release();
            animationQueue = null;
        }
    }

    private volatile MessageQueue<BroadcastDanmuProvider> animationQueue;

    public void startBroadcast() {
        view.showBroadcast();
    }

    public void stopBroadcast() {
        view.stopBroadcast();
    }
}
