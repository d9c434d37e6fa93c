/*
 * Queue controller that shows items on its view one at a time. The first item is shown at once,
 * and later items wait in a lazily created MessageQueue until playNext pulls them.
 */
package com.sysavik.module_av.mlvb.base;

import app.messagequeue.MessageQueue;

public abstract class FloatViewQueueController<T, C extends FloatViewBaseQueueView<T, ?>> extends FloatViewController<C> {

    /**
     * Busy marker: while it is non-null, enqueue queues instead of showing. playNext leaves it set
     * while it shows a queued item and clears it when the queue runs dry.
     */
    private volatile T current;

    private volatile MessageQueue<T> pending;


    @Override
    protected synchronized void clearQueue() {
        // Releases the queue and drops it together with the busy marker, so the next enqueue shows
        // its item at once.
        if (pending != null)
            pending.release();
        pending = null;
        current = null;
    }

    public FloatViewQueueController(C view) {
        super(view);
    }

    protected MessageQueue<T> createQueue() {
        return MessageQueue.MessageQueueFactory.createUnbounded(null, null);
    }

    public synchronized void enqueue(T enter) {
        // The check and the assignment run under the controller's lock, shared with playNext and
        // clearQueue.
        if (current == null) {
            current = enter;
            view.showItem(enter);
        } else {
            if (pending == null) pending = createQueue();
            pending.offer(enter);
        }
    }

    /**
     * Example: enqueue A shows A; enqueue B queues B; playNext shows B and returns true; the next
     * playNext polls nothing, clears current and returns false, so a later enqueue C shows C at
     * once.
     */
    public synchronized boolean playNext() {
        if (pending == null) {
            current = null;
            return false;
        } else {
            T obj = pending.poll();
            if (obj != null) {
                view.showItem(obj);
            } else {
                current = null;
            }
            return obj != null;
        }
    }
}
