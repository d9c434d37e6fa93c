/*
 * Direct IOException subtype, outside the NetworkException branch, with message,
 * message-with-cause and cause-only constructors; catching IOException also catches it.
 */
package exception;

import java.io.IOException;

public class IOFailureException extends IOException {
    public IOFailureException (String detailMessage) {
        super(detailMessage);
    }

    public IOFailureException (String message, Throwable cause) {
        super(message, cause);
    }

    public IOFailureException (Throwable cause) {
        super(cause);
    }
}
