// Stand-in for the Flutter embedding (not served): the stand-in engine runs no renderer and no Dart VM (see FlutterEngine); the engine's plugin registry.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);
}
