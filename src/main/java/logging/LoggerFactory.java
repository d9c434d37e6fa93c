package logging;

/**
 * Hands out the named loggers; a logger's name is the tag its lines are written under.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}
