// Stand-in for FlutterBoost 3.x (not served): setup keeps the delegate, starts the engine once (the stand-in engine,
// io.flutter.embedding.engine), hands it to the engine callback, where the app registers its plugins, and then runs
// the engine's Dart entrypoint.
package com.idlefish.flutterboost;

import android.app.Application;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterBoost {
    private static final FlutterBoost instance = new FlutterBoost();
    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;

    public static FlutterBoost instance() {
        return instance;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        if (engine == null) {
            engine = new FlutterEngine(application);
        }
        if (callback != null) {
            callback.onStart(engine);
        }
        engine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
