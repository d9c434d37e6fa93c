/*
 * NetworkException subtype that adds only a message constructor and a message-with-cause
 * constructor.
 */
package exception;

public class TransportException extends NetworkException {
    public TransportException (String detailMessage) {
        super(detailMessage);
    }

    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
