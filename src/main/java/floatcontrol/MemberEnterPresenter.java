/*
 * Binds the member-entry effect view to a queue controller of EffectEvent items; the base class
 * supplies queuing and dispatch.
 */
package floatcontrol;

import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewMemberEnterView;

import app.im.comment.EffectEvent;

public class MemberEnterPresenter extends FloatViewQueueController<EffectEvent, FloatViewMemberEnterView> {

    public MemberEnterPresenter(FloatViewMemberEnterView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
