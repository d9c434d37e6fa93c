// Stand-in for the Flutter module's generated plugin registrant (the flutter tool writes it from the module's plugin
// packages; the module is not in the tree): registers, on an engine, the plugin packages of the module that are in
// the tree. The engine (io.flutter.embedding.engine.FlutterEngine) calls it when it is made, as Flutter's does.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.learn.flutter_richtextpraser.RichtextParserPlugin());
    }
}
