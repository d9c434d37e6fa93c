package router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ServiceLoader;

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
        // the route tables the build compiled (src/build/arouter-register.sh lists them, as ARouter's register plugin
        // does); they go in before ARouter.init, which looks up its own interceptor service through them
        for (IRouteGroup group : ServiceLoader.load(IRouteGroup.class)) {
            try {
                LogisticsCenter.addRouteGroupDynamic(group.getClass().getSimpleName().replace("ARouter$$Group$$", ""), group);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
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
