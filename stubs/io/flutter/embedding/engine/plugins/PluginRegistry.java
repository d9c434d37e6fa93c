// Stand-in for the Flutter embedding (not served): plain host-engine stand-in; no Flutter engine runs here; the engine's plugin registry.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
