/*
 * Ties poke notification events to the poke float view through the queue-based controller; init()
 * adds no setup of its own.
 */
package floatcontrol;

import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.PokeNotificationEvent;
import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewPokeView;

public class FloatPokePresenter extends FloatViewQueueController<PokeNotificationEvent, FloatViewPokeView> {

    public FloatPokePresenter(FloatViewPokeView floatViewPokeView) {
        super(floatViewPokeView);
    }

    @Override
    protected void init() {

    }
}
