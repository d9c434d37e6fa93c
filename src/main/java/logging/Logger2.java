package logging;

import android.util.Log;

/**
 * A logger bound to one name (its log tag), handed out by {@link LoggerFactory}. A message with
 * arguments is a String.format pattern when it holds a '%'; otherwise the arguments follow it.
 */
public class Logger2 {

    private final String name;

    Logger2(String name) {
        this.name = name;
    }

    private static String text(String msg, Object[] args) {
        if (args == null || args.length == 0) return String.valueOf(msg);
        if (msg != null && msg.contains("%")) return String.format(msg, args);
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }

    public void log(String msg, Object... args) { Log.d(name, text(msg, args)); }

    public void debug(String msg, Object... args) { Log.d(name, text(msg, args)); }

    public void info(String msg, Object... args) { Log.i(name, text(msg, args)); }

    public void info(String msg, Throwable tr) { Log.i(name, msg, tr); }

    public void warn(String msg, Object... args) { Log.w(name, text(msg, args)); }

    public void warn(String msg, Throwable tr) { Log.w(name, msg, tr); }

    public void error(String msg, Object... args) { Log.e(name, text(msg, args)); }

    public void error(String msg, Throwable tr) { Log.e(name, msg, tr); }
}
