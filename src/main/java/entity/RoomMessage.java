/*
 * A peer message that also carries the room it was sent to; the other fields come from
 * PeerMessage.
 */
package entity;

/**
 * A message sent to a room.
 */
public class RoomMessage extends PeerMessage {
    private final String roomId;

    public RoomMessage(String messageId, long timestamp, String from, String target, String content, String roomId) {
        super(messageId, timestamp, from, target, content);
        // The room id is kept apart from target, so both remain readable.
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
