/*
 * Static facade over android.util.Log: every public method builds the message text, then hands a
 * level char, the tag and the text to one private switch that picks the Log call. The method names
 * are aliases grouped by the level char they pass: verbose; d, debug, log, logMessage and
 * logTagged for debug; i and info; w and warn; e, error, logError and logException for error. Each
 * name has the same three overloads, and the throwable overload logs its message verbatim, never
 * formatted.
 */
package log;

import android.util.Log;

/**
 * The app's static log calls: a message alone (logged under the default tag), a tag with a message,
 * a tag with a message and its throwable. A message given with arguments is a String.format pattern.
 */
public final class Logger {

    /**
     * Used when no tag is given, and also when the given tag is null.
     */
    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * Formats only when there are arguments: text("a %d", [5]) gives "a 5", while text("50%", [])
     * returns "50%" unchanged and a null msg becomes "null". With arguments, a pattern that does
     * not fit them throws an IllegalFormatException out of the log call, and arguments beyond the
     * pattern are dropped.
     */
    private static String text(String msg, Object[] args) {
        return msg == null || args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }

    /**
     * Any level char other than 'v', 'i', 'w' and 'e' falls through to Log.d; tr is null in every
     * call except the three-argument Throwable overloads.
     */
    private static void print(char level, String tag, String msg, Throwable tr) {
        String t = tag == null ? TAG : tag;
        switch (level) {
            case 'v': Log.v(t, msg, tr); break;
            case 'i': Log.i(t, msg, tr); break;
            case 'w': Log.w(t, msg, tr); break;
            case 'e': Log.e(t, msg, tr); break;
            default: Log.d(t, msg, tr);
        }
    }

    /**
     * With two String arguments, as in verbose("A", "B"), the tag overload is the more specific
     * one and wins, so "B" is logged under tag "A"; the message-only form is reached only when the
     * first argument is not a String, as in verbose("n=%d", 3).
     */
    public static void verbose(String msg, Object... args) { print('v', TAG, text(msg, args), null); }
    public static void verbose(String tag, String msg, Object... args) { print('v', tag, text(msg, args), null); }
    /**
     * Picked over the varargs tag form whenever the third argument is a Throwable, because
     * fixed-arity overloads are resolved first.
     */
    public static void verbose(String tag, String msg, Throwable tr) { print('v', tag, msg, tr); }

    public static void d(String msg, Object... args) { print('d', TAG, text(msg, args), null); }
    public static void d(String tag, String msg, Object... args) { print('d', tag, text(msg, args), null); }
    public static void d(String tag, String msg, Throwable tr) { print('d', tag, msg, tr); }

    public static void debug(String msg, Object... args) { print('d', TAG, text(msg, args), null); }
    public static void debug(String tag, String msg, Object... args) { print('d', tag, text(msg, args), null); }
    public static void debug(String tag, String msg, Throwable tr) { print('d', tag, msg, tr); }

    public static void log(String msg, Object... args) { print('d', TAG, text(msg, args), null); }
    public static void log(String tag, String msg, Object... args) { print('d', tag, text(msg, args), null); }
    public static void log(String tag, String msg, Throwable tr) { print('d', tag, msg, tr); }

    public static void logMessage(String msg, Object... args) { print('d', TAG, text(msg, args), null); }
    public static void logMessage(String tag, String msg, Object... args) { print('d', tag, text(msg, args), null); }
    public static void logMessage(String tag, String msg, Throwable tr) { print('d', tag, msg, tr); }

    public static void logTagged(String msg, Object... args) { print('d', TAG, text(msg, args), null); }
    public static void logTagged(String tag, String msg, Object... args) { print('d', tag, text(msg, args), null); }
    public static void logTagged(String tag, String msg, Throwable tr) { print('d', tag, msg, tr); }

    public static void i(String msg, Object... args) { print('i', TAG, text(msg, args), null); }
    public static void i(String tag, String msg, Object... args) { print('i', tag, text(msg, args), null); }
    public static void i(String tag, String msg, Throwable tr) { print('i', tag, msg, tr); }

    public static void info(String msg, Object... args) { print('i', TAG, text(msg, args), null); }
    public static void info(String tag, String msg, Object... args) { print('i', tag, text(msg, args), null); }
    public static void info(String tag, String msg, Throwable tr) { print('i', tag, msg, tr); }

    public static void w(String msg, Object... args) { print('w', TAG, text(msg, args), null); }
    public static void w(String tag, String msg, Object... args) { print('w', tag, text(msg, args), null); }
    public static void w(String tag, String msg, Throwable tr) { print('w', tag, msg, tr); }

    public static void warn(String msg, Object... args) { print('w', TAG, text(msg, args), null); }
    public static void warn(String tag, String msg, Object... args) { print('w', tag, text(msg, args), null); }
    public static void warn(String tag, String msg, Throwable tr) { print('w', tag, msg, tr); }

    public static void e(String msg, Object... args) { print('e', TAG, text(msg, args), null); }
    public static void e(String tag, String msg, Object... args) { print('e', tag, text(msg, args), null); }
    public static void e(String tag, String msg, Throwable tr) { print('e', tag, msg, tr); }

    public static void error(String msg, Object... args) { print('e', TAG, text(msg, args), null); }
    public static void error(String tag, String msg, Object... args) { print('e', tag, text(msg, args), null); }
    public static void error(String tag, String msg, Throwable tr) { print('e', tag, msg, tr); }

    public static void logError(String msg, Object... args) { print('e', TAG, text(msg, args), null); }
    public static void logError(String tag, String msg, Object... args) { print('e', tag, text(msg, args), null); }
    public static void logError(String tag, String msg, Throwable tr) { print('e', tag, msg, tr); }

    /**
     * Error level like e and error; a throwable is logged only through the three-argument tag
     * overload.
     */
    public static void logException(String msg, Object... args) { print('e', TAG, text(msg, args), null); }
    public static void logException(String tag, String msg, Object... args) { print('e', tag, text(msg, args), null); }
    public static void logException(String tag, String msg, Throwable tr) { print('e', tag, msg, tr); }
}
