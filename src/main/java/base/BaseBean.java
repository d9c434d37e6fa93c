package base;

/**
 * Marks the data classes that are read from and written to JSON (see JsonUtil).
 */
public interface BaseBean {
}
