/*
 * Binds the lower full-screen animation view to a queue controller of AnimateEntity items; queuing
 * and dispatch come entirely from the base class.
 */
package floatcontrol;

import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonLowerFullAnimationView;

import app.im.comment.AnimateEntity;

public class CommonLowerFullAnimationPresenter extends FloatViewQueueController<AnimateEntity, FloatViewCommonLowerFullAnimationView> {

    public CommonLowerFullAnimationPresenter(FloatViewCommonLowerFullAnimationView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
