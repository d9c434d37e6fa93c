// Stand-in for FlutterBoost 3.x (not served): plain stand-in (the engine it starts draws no Flutter pages); the app's handler of route requests.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
