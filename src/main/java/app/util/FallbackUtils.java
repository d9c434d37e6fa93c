/*
 * Returns value unless it is null, otherwise fallback, which may itself be null.
 */
package app.util;

public final class FallbackUtils {
    public static <T> T coalesce(T value, T fallback) {
        if (value != null) {
            return value;
        }

        return fallback;
    }
}
