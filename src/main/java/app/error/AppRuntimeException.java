/*
 * Unchecked counterpart of AppException, offering the same message and cause constructors to
 * callers.
 */
package app.error;

public class AppRuntimeException extends RuntimeException{

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }
}
