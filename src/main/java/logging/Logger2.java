package logging;

import android.util.Log;

import sk.LoggerBinder;

/**
 * A logger bound to one name (its log tag), handed out by {@link LoggerFactory}. A message with
 * arguments is a String.format pattern when it holds a '%'; otherwise the arguments follow it.
 * Once a binder is bound (LoggerFactory.bind), lines go to its logger of the same name.
 */
public class Logger2 {

    private final String name;

    Logger2(String name) {
        this.name = name;
    }

    private void out(int priority, String msg, Throwable tr) {
        LoggerBinder binder = LoggerFactory.getBinder();
        if (binder == null) {
            Log.println(priority, name, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
            return;
        }
        binder.getLoggerFactory().getLogger(name).log(priority, msg, tr);
    }

    public boolean isDebugEnabled() {
        LoggerBinder binder = LoggerFactory.getBinder();
        return binder == null || binder.getLoggerFactory().getLogger(name).isEnabled(Log.DEBUG);
    }

    private static String text(String msg, Object[] args) {
        if (args == null || args.length == 0) return String.valueOf(msg);
        if (msg != null && msg.contains("%")) return String.format(msg, args);
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }

    public void log(String msg, Object... args) { out(Log.DEBUG, text(msg, args), null); }

    public void debug(String msg, Object... args) { out(Log.DEBUG, text(msg, args), null); }

    public void info(String msg, Object... args) { out(Log.INFO, text(msg, args), null); }

    public void info(String msg, Throwable tr) { out(Log.INFO, String.valueOf(msg), tr); }

    public void warn(String msg, Object... args) { out(Log.WARN, text(msg, args), null); }

    public void warn(String msg, Throwable tr) { out(Log.WARN, String.valueOf(msg), tr); }

    public void error(String msg, Object... args) { out(Log.ERROR, text(msg, args), null); }

    public void error(String msg, Throwable tr) { out(Log.ERROR, String.valueOf(msg), tr); }
}
