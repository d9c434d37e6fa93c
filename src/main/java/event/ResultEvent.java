/*
 * Reports an outcome as a success flag plus a message that may be null.
 */
package event;

import androidx.annotation.Nullable;

public class ResultEvent {

    public boolean success;
    @Nullable
    public String message;

    public ResultEvent(boolean success, @Nullable String message) {
        this.success = success;
        this.message = message;
    }
}
