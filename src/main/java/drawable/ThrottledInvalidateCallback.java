/*
 * Drawable callback that redraws a TextView on invalidate requests but drops those arriving within
 * 20 ms of the last redraw. After disable, invalidate requests are ignored for good. Schedule and
 * unschedule requests do nothing.
 */
package drawable;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ThrottledInvalidateCallback implements Drawable.Callback {
    private long lastInvalidateTime;
    private TextView textView;
    private boolean enabled;

    public ThrottledInvalidateCallback(TextView textView) {
        this.textView = textView;
        enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public void invalidateTextView(@NonNull Drawable who) {
        // The time is recorded on direct calls too, so a forced redraw also restarts the 20 ms
        // window.
        lastInvalidateTime = System.currentTimeMillis();
        textView.invalidate();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        if (!enabled) return;
        long currentTime = System.currentTimeMillis();
        //距上次刷新超过20毫秒才刷新
        if (currentTime - lastInvalidateTime > 20) {
            invalidateTextView(who);
        }
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {

    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {

    }
}
