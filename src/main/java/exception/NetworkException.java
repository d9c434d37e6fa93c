/*
 * IOException subtype that is the shared base of DecodeException, HandshakeException,
 * NetworkTimeoutException and TransportException, so a single catch handles all four.
 */
package exception;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
