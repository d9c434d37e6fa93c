package callback;

import event.ErrorMessage;
import event.PeerMessage;
import event.RoomMessage;

/**
 * View callbacks for error, room and peer messages.
 */
public interface ViewCallback {
    void onData(ErrorMessage errorMessage);
    void onFail(RoomMessage roomMessage);
    void onDone(PeerMessage peerMessage);
}
