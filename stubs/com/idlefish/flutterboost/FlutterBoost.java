// Stand-in for FlutterBoost 3.x (not served): plain stand-in; no Flutter engine runs here, so no engine is ever started; setup keeps the delegate, and the engine callback is never called.
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoost {
    private static final FlutterBoost instance = new FlutterBoost();
    private FlutterBoostDelegate delegate;

    public static FlutterBoost instance() {
        return instance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
