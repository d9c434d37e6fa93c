/*
 * NetworkException subtype with message and message-with-cause constructors; no cause-only
 * constructor is provided.
 */
package exception;

public class NetworkTimeoutException extends NetworkException {
    public NetworkTimeoutException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
