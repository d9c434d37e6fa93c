// Stand-in for the Flutter embedding (not served): plain host-engine stand-in; no Flutter engine runs here; an engine and its plugins (never created here).
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.plugins.PluginRegistry;

public abstract class FlutterEngine {
    public abstract PluginRegistry getPlugins();
}
