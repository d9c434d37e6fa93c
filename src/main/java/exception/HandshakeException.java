/*
 * NetworkException subtype that adds only a message constructor and a message-with-cause
 * constructor.
 */
package exception;

public class HandshakeException extends NetworkException {
    public HandshakeException(String detailMessage) {
        super(detailMessage);
    }

    public HandshakeException(String message, Throwable cause) {
        super(message, cause);
    }
}
