package app.boost;

import android.app.Application;
import android.content.Context;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

/**
 * Sets up FlutterBoost once for the app: route requests from Flutter pages go to the
 * PageRouterCallback, and every started engine to the engine callback.
 */
public class FlutterBoostManager {
    private static final FlutterBoostManager instance = new FlutterBoostManager();
    private Context context;

    public static FlutterBoostManager getInstance() {
        return instance;
    }

    /** The application given to init; Flutter pages are started from it. */
    public Context getContext() {
        return context;
    }

    public void init(Application application, PageRouterCallback callback, FlutterBoost.Callback engineCallback) {
        context = application;
        FlutterBoost.instance().setup(application, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                callback.onNativePage(options.pageName(), options.arguments());
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                callback.onFlutterPage(options.pageName(), options.uniqueId(), options.arguments());
            }
        }, engineCallback);
    }
}
