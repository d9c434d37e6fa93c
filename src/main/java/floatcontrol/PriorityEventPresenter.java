/*
 * Swaps the base queue for a priority queue, so web-view events come out in priority order instead
 * of arrival order.
 */
package floatcontrol;

import com.sysavik.module_av.mlvb.base.FloatViewQueueController;
import com.sysavik.module_av.mlvb.ui.floatview.FloatViewWebView;

import app.messagequeue.MessageQueue;
import app.im.comment.PrioritizedEvent;

public class PriorityEventPresenter extends FloatViewQueueController<PrioritizedEvent, FloatViewWebView> {

    public PriorityEventPresenter(FloatViewWebView view) {
        super(view);
    }

    @Override
    protected MessageQueue<PrioritizedEvent> createQueue() {
        // higher priority first; equal priority ordered by creation time
        return MessageQueue.MessageQueueFactory.createPriority((o1, o2) -> {
            // When priorities tie, the older creation time comes first; otherwise the higher
            // priority wins, so priority 5 comes out before priority 3.
            if (o2.getPriority() == o1.getPriority()) {
                return (int)(o1.getEventCreateTime() - o2.getEventCreateTime());
            }
            return o2.getPriority() - o1.getPriority();
        }, null, null);
    }

    @Override
    protected void init() {

    }
}
