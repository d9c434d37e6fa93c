package config;

/**
 * Settings of a BaseObserver, applied with BaseObserver.withFlags.
 */
public class ObserverConfig {

    public enum DebugFlags {
        /** BaseObserver's own defaults: the error toast is shown and no loading dialog. */
        DEFAULT(true, false);

        public final boolean showErrorToast;
        public final boolean autoShowLoading;

        DebugFlags(boolean showErrorToast, boolean autoShowLoading) {
            this.showErrorToast = showErrorToast;
            this.autoShowLoading = autoShowLoading;
        }
    }
}
