// Stand-in for FlutterBoost 3.x (not served): plain stand-in; no Flutter engine runs here, so no engine is ever started; the app's handler of route requests.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
