/*
 * An immutable record of one message error: the message id, when it happened, the error code and
 * the error text, all fixed when it is built.
 */
package entity;

/**
 * An error the IM SDK reports for a message.
 */
public class ErrorMessage {
    private final String messageId;
    private final long timestamp;
    private final int code;
    private final String message;

    /**
     * Values are stored as given; a null id or message stays null.
     */
    public ErrorMessage(String messageId, long timestamp, int code, String message) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.code = code;
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
