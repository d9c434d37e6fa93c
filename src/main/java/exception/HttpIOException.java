/*
 * IOException subtype that is the base of HttpClosedException and HttpResponseException, with
 * message, message-with-cause and cause-only constructors.
 */
package exception;

import java.io.IOException;

public class HttpIOException extends IOException {
    public HttpIOException(String detailMessage) {
        super(detailMessage);
    }

    public HttpIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public HttpIOException(Throwable cause) {
        super(cause);
    }
}
