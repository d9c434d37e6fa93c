package animation;

import app.im.comment.AnimateEvent;

/**
 * A gift animation of the chat page. onSend is called when its animation starts, so the sender can
 * record the gift message as played.
 */
public interface GiftAnimationEvent extends AnimateEvent {
    void onSend();
}
