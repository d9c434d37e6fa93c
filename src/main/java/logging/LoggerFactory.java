package logging;

import sk.LoggerBinder;

/**
 * Hands out the named loggers; a logger's name is the tag its lines are written under.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    private static volatile LoggerBinder binder;

    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }

    /** From now on every logger writes through [binder]'s factory (until then, to logcat). */
    public static void bind(LoggerBinder binder) {
        LoggerFactory.binder = binder;
    }

    static LoggerBinder getBinder() {
        return binder;
    }
}
