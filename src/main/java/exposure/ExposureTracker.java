/*
 * Wraps every call to ExposureManager in a try block and sends any exception thrown to
 * reportError. Exceptions that ExposureManager reports through the listener go to reportError too.
 * One shared instance is created lazily on first use.
 */
package exposure;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.ApplicationUtils;

import app.exposure.ExceptionListener;
import app.exposure.ExposureListener;
import app.exposure.ExposureManager;
import app.exposure.ExposureParams;

import com.sysavik.lib_common.util.AppConfig;

public class ExposureTracker implements ExceptionListener {
    private static ExposureTracker instance;

    private ExposureTracker() {

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static ExposureTracker getInstance() {
        if (instance == null) {
            synchronized (ExposureTracker.class) {
                if (instance == null) {
                    instance = new ExposureTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public void onException(Exception e) {
        reportError(e);
    }

    /**
     * register only refreshes exposure and unregister only pauses it; stopTracking is the call
     * that unregisters the list from ExposureManager.
     */
    public void register(RecyclerView recyclerView) {
        try {
            ExposureManager.getInstance().refreshExposure(recyclerView);
        } catch (Exception e) {
            reportError(e);
        }
    }

    public void unregister(RecyclerView recyclerView) {
        try {
            ExposureManager.getInstance().pause(recyclerView);
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Adds itself as ExposureManager's exception listener before registering the list with the
     * given params and item listener.
     */
    public void startTracking(RecyclerView recyclerView, ExposureParams config, boolean hasListener, ExposureListener exposureItemListener) {
        try {
            ExposureManager.getInstance().addExceptionListener(this);
            ExposureManager.getInstance().register(recyclerView, config, hasListener, exposureItemListener);
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Logs the message to DebugMgr. In debuggable builds it then rethrows the exception wrapped in
     * a RuntimeException, so a failure caught above still escapes to the caller. In other builds
     * it hands the exception to the crash reporter and returns normally.
     */
    public void reportError(Exception e) {
        DebugMgr.getInstance().log("曝光", "exposure crashReport " + e.getMessage());
        if (AppConfig.isDebuggable()) {
            throw new RuntimeException(e);
        } else {
            ApplicationUtils.reportCrash(e);
        }
    }

    public void stopTracking(RecyclerView recyclerView) {
        try {
            ExposureManager.getInstance().unregister(recyclerView);
        } catch (Exception e) {
            reportError(e);
        }
    }
}
