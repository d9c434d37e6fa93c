package logout;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Finishes a logout after the local user data has been cleared: the callback (which may be null)
 * is told on the main thread, after the current logout handling has returned.
 */
public class LogoutManager {

    public interface Callback {
        void onSuccess();

        void onComplete();
    }

    private static final LogoutManager INSTANCE = new LogoutManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LogoutManager getInstance() {
        return INSTANCE;
    }

    public void addCallback(@Nullable final Callback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onSuccess();
            callback.onComplete();
        });
    }
}
