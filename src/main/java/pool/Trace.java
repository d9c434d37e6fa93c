/*
 * No-op tracing hooks: every method does nothing and beginAsyncSection always returns -1, so calls
 * to them can stay in place without recording anything.
 */
package pool;

import androidx.annotation.NonNull;

public final class Trace {

    public static void beginSection(@NonNull String sectionName) { }


    public static int beginAsyncSection(@NonNull String sectionName) {
        return -1;
    }

    public static void logEvent(@NonNull String traceName, Object event, Object id) { }

    public static void logEventWithArgs(@NonNull String traceName,
                                        Object event, Object id, Object args) { }


    public static void endSection() { }

    public static void setCounter(String counterName, int counterValue) { }

}
