/*
 * Callback that ExposureManager uses to forward exceptions from exposure passes.
 */
package app.exposure;

public interface ExceptionListener {
    void onException(Exception e);
}
