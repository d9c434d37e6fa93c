/*
 * Checked exception type for application errors, with the standard message and cause constructors.
 */
package app.error;

public class AppException extends Exception{

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
