/*
 * Binds the animation float view to a queue controller typed on AnimateEvent; queuing and dispatch
 * come from the base class, and init adds no setup.
 */
package floatcontrol;

import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewAnimateView;

import app.im.comment.AnimateEvent;

public class AnimatePresenter extends FloatViewQueueController<AnimateEvent, FloatViewAnimateView> {

    public AnimatePresenter(FloatViewAnimateView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
