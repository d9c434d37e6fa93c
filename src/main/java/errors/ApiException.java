package errors;

import java.io.IOException;

/** A failure reported by the server in its reply (the counterpart of LocalException). */
public class ApiException extends IOException {
    public ApiException(String message) {
        super(message);
    }
}
