/*
 * Formats log messages and sends them to Android's Log at debug, info or error level, each gated
 * by its own static flag. formatMessage applies the format arguments and, while enabled is true,
 * prefixes the text with the thread id and the caller's class, method, file and line, taken from a
 * fresh stack trace. Each level method then pads its tag ("^_^" plus the given tag) to 28
 * characters, logs it, and hands it on to persistLog, whose body is empty.
 */
package audio.util;

import android.annotation.TargetApi;
import android.util.Log;

import java.util.Locale;

public class Logger {
    private final static String TAG = "e";
    /**
     * Public switch for the caller-location prefix only; when false, messages are still logged,
     * just without the prefix.
     */
    public static boolean enabled      = true;
    private static boolean debugEnabled = true;
    private static boolean infoEnabled  = true;
    private static boolean errorEnabled = true;

    private static String formatMessage(String msgFormat, Object... params) {
        try {
            if (params != null && params.length != 0) {
                // Formatting runs only when arguments are given, so a message containing '%' with
                // no arguments is logged unchanged.
                msgFormat = String.format(Locale.US, msgFormat, params);
            }
            if (!enabled) {
                return msgFormat;
            }
            // Index 0 is formatMessage itself and index 1 is the level method, so the search
            // starts at 2, the code that called the logger.
            StackTraceElement[] traces = new Throwable().fillInStackTrace().getStackTrace();
            String className = "";
            String methodName = "";
            int lineNumber = 0;
            String fileName = "";
            for (int i = 2; i < traces.length; ++i) {
                if (!traces[i].getClass().equals(Logger.class)) {
                    className = traces[i].getClassName();
                    // Keeps the text after the last occurrence of the searched character; when
                    // none is found, lastIndexOf gives -1 and the whole name is kept.
                    className = className.substring(className.lastIndexOf(46) + 1);
                    methodName = traces[i].getMethodName();
                    fileName = traces[i].getFileName();
                    lineNumber = traces[i].getLineNumber();
                    break;
                }
            }
            String threadInfo = String.format(
                    Locale.US,
                    "[%03d] %s.%s(%s:%d)",
                    Thread.currentThread().getId(),
                    className,
                    methodName,
                    fileName,
                    lineNumber
            );
            // Example: "[001] Foo.bar(Foo.java:10)" is 26 characters, so 67 '=' are appended to
            // reach 93 before the "> " separator.
            return String.format(Locale.US, "%s> %s", padTag(threadInfo, 93), msgFormat);
        } catch (Exception exception) {
            Logger.errorWithThrowable(exception, TAG, exception.getMessage());
            // A formatting failure is logged with its throwable, and this placeholder is returned
            // so the caller still logs something.
            return "----->ERROR LOG STRING<------";
        }
    }

    @TargetApi(19)
    private static void persistLog(String tag, String msg, Throwable exception) {
    }

    private static void writeLog(String tag, String msg) {
        // persistLog has an empty body, so this forwards nothing further.
        persistLog(tag, msg, null);
    }

    public static void debug(String tag, String msgFormat, Object... params) {
        if (debugEnabled) {
            String message = formatMessage(msgFormat, params);
            tag = padTag("^_^" + tag, 28);
            Log.d(tag, message);
            writeLog(tag, message);
        }

    }

    public static void info(String tag, String msgFormat, Object... params) {
        if (infoEnabled) {
            String message = formatMessage(msgFormat, params);
            tag = padTag("^_^" + tag, 28);
            Log.i(tag, message);
            writeLog(tag, message);
        }

    }

    public static void error(String tag, String msgFormat, Object... params) {
        if (errorEnabled) {
            String message = formatMessage(msgFormat, params);
            tag = padTag("^_^" + tag, 28);
            Log.e(tag, message);
            writeLog(tag, message);
        }

    }

    public static void errorWithThrowable(Throwable throwable, String tag, String msgFormat, Object... params) {
        if (errorEnabled) {
            String logMessage = formatMessage(msgFormat, params);
            tag = padTag("^_^" + tag, 28);
            // Log.e with a throwable also writes the throwable's stack trace after the message.
            Log.e(tag, logMessage, throwable);
            persistLog(tag, logMessage, throwable);
        }

    }

    /**
     * Pads with '=' up to length; tags already that long are kept whole. Example: "^_^Net" (6
     * characters) gets 22 '=' for length 28.
     */
    private static String padTag(String tag, int length) {
        StringBuilder builder = new StringBuilder();
        if (tag.length() >= length) {
            builder.append(tag);
        } else {
            builder.append(tag);
            builder.append("====================================================================================================".substring(0, length - (tag.length())));
        }

        return builder.toString();
    }
}
