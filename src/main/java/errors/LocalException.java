package errors;

import java.io.IOException;

/** A failure raised on this side of a request (client, network, encryption), not by the server. */
public class LocalException extends IOException {
    public LocalException(String message) {
        super(message);
    }
}
