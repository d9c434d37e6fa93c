/*
 * Declares one no-argument method, get, returning a value of type T.
 */
package app.util2;

public interface Supplier<T> {
    T get();
}
