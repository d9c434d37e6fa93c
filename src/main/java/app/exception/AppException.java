/*
 * Unchecked exception carrying either a message or a cause, so no throws clause is needed.
 */
package app.exception;

import androidx.annotation.Nullable;

public final class AppException extends RuntimeException {

  public AppException(@Nullable String message) {
    super(message);
  }

  public AppException(@Nullable Throwable cause) {
    super(cause);
  }

}
