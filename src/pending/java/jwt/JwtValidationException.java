/*
 * Exception for token validation failures that passes its message and optional cause to k_2.
 */
package jwt;

import io.jsonwebtoken.k_2;

public class JwtValidationException extends k_2 {
    public JwtValidationException(String msg) {
        super(msg);
    }

    public JwtValidationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
