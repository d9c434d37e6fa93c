/*
 * NetworkException subtype that adds only a message constructor and a message-with-cause
 * constructor.
 */
package exception;

public class DecodeException extends NetworkException {
    public DecodeException(String detailMessage) {
        super(detailMessage);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
