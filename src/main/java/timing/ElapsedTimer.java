/*
 * Formats the time elapsed since baseTime on the SystemClock.elapsedRealtime clock, plus offset,
 * with three decimals in the chosen unit. When paused, the snapshot equals baseTime, so only
 * offset is shown. Durations outside zero to one day give "0".
 */
package timing;

import android.os.SystemClock;

import com.learn.replaceanalyticslibrary.ErrorLogger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ElapsedTimer {
    private long offset;
    private long baseTime;
    private long snapshot;
    private boolean paused;
    private TimeUnit unit;

    public String formatElapsed() {
        if (this.isPaused()) {
            this.snapshot = this.getBaseTime();
        } else {
            this.snapshot = SystemClock.elapsedRealtime();
        }

        // Example: baseTime 1000, snapshot 3500 and offset 500 give 3000 ms, shown as "3.000" in
        // SECONDS.
        long duration = this.snapshot - this.getBaseTime() + this.getOffset();

        try {
            // 86,400,000 ms is 24 hours.
            if (duration >= 0L && duration <= 86400000L) {
                // A float holds whole numbers exactly only up to 16,777,216, so longer durations
                // can lose single milliseconds.
                float durationFloat = duration;  // 统一转浮点数

                // 按单位换算，其他单位或未设置时按毫秒显示
                float displayValue;
                if (this.unit == TimeUnit.MILLISECONDS) {
                    displayValue = durationFloat;
                } else if (this.unit == TimeUnit.SECONDS) {
                    displayValue = durationFloat / 1000.0F;
                } else if (this.unit == TimeUnit.MINUTES) {
                    displayValue = durationFloat / 1000.0F / 60.0F;
                } else if (this.unit == TimeUnit.HOURS) {
                    displayValue = durationFloat / 1000.0F / 60.0F / 60.0F;
                } else {
                    // A null unit, or any unit other than the four above, shows raw milliseconds.
                    displayValue = durationFloat;
                }

                // 负值处理
                if (displayValue < 0) return String.valueOf(0);
                // Uses a fixed locale so the decimal separator does not follow the device's
                // locale.
                return String.format(Locale.CHINA, "%.3f", displayValue);
            } else {
                return String.valueOf(0);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            // Any failure is logged and shown as "0", like an out-of-range duration.
            return String.valueOf(0);
        }

    }

    public long getOffset() {
        return offset;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }
}
