/*
 * An immutable message between two users whose content is the raw text that RawMessage exposes;
 * RoomMessage extends it with a room id.
 */
package entity;

/**
 * A message from one user to another.
 */
public class PeerMessage implements RawMessage {
    /**
     * Every field is final and set only by the constructor, so a message never changes after it is
     * built.
     */
    private final String messageId;
    private final long timestamp;
    private final String from;
    private final String target;
    private final String content;

    public PeerMessage(String messageId, long timestamp, String from, String target, String content) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.from = from;
        this.target = target;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getFrom() {
        return from;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String getContent() {
        return content;
    }
}
