/*
 * Exception for token parse failures that passes its message and optional cause to g_2.
 */
package jwt;

import io.jsonwebtoken.g_2;

public class JwtParseException extends g_2 {
    public JwtParseException(String msg) {
        super(msg);
    }

    public JwtParseException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
