/*
 * HttpIOException subtype with message and message-with-cause constructors; catching
 * HttpIOException also catches it.
 */
package exception;

public class HttpClosedException extends HttpIOException {
    public HttpClosedException(String detailMessage) {
        super(detailMessage);
    }

    public HttpClosedException(String message, Throwable cause) {
        super(message, cause);
    }
}
