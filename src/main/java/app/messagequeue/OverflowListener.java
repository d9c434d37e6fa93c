/*
 * Callback that offer(T) runs when the queue has reached its configured size.
 */
package app.messagequeue;

public interface OverflowListener {
    void onOverflow(MessageQueue queue);
}
