/*
 * Overflow policy that removes the queue's head, skipping output filters, to make room.
 */
package app.messagequeue;

public class DropOldestOverflow implements OverflowListener{
    @Override
    public void onOverflow(MessageQueue queue) {
        queue.pollRaw();
    }
}
