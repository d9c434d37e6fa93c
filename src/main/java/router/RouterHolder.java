package router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Holds the app's ARouter: its set-up and the one instance every page navigation goes through.
 */
public final class RouterHolder {

    private RouterHolder() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static void enableLog() {
        ARouter.openLog();
    }

    public static void enableDebug() {
        ARouter.openDebug();
    }

    public static void enableTrace() {
        ARouter.printStackTrace();
    }
}
