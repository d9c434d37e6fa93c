/*
 * Callback interface with three methods, taking an ErrorMessage, a RoomMessage and a PeerMessage
 * respectively.
 */
package callback;

import entity.ErrorMessage;
import entity.PeerMessage;
import entity.RoomMessage;

public interface ViewCallback {
    void onData(ErrorMessage errorMessage);
    void onFail(RoomMessage roomMessage);
    void onDone(PeerMessage peerMessage);
}
