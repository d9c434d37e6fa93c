/*
 * Binds the common full-screen animation view to a queue controller of AnimateEntity items; the
 * base class handles queuing and display order.
 */
package floatcontrol;

import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewCommonFullAnimationView;

import app.im.comment.AnimateEntity;

public class CommonFullAnimationPresenter extends FloatViewQueueController<AnimateEntity, FloatViewCommonFullAnimationView> {

    public CommonFullAnimationPresenter(FloatViewCommonFullAnimationView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
