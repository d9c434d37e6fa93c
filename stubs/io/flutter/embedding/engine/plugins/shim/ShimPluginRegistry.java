// Stand-in for the Flutter embedding (not served): gives a v1 plugin (registerWith(Registrar)) a registrar on a
// v2 engine. As in Flutter, it adds itself to the engine as a plugin to learn the engine's binding; the registrar's
// messenger is the engine's, and no activity is attached.
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

public class ShimPluginRegistry {
    private FlutterPlugin.FlutterPluginBinding binding;

    public ShimPluginRegistry(FlutterEngine engine) {
        engine.getPlugins().add(new FlutterPlugin() {
            @Override
            public void onAttachedToEngine(FlutterPluginBinding b) {
                binding = b;
            }

            @Override
            public void onDetachedFromEngine(FlutterPluginBinding b) {
                binding = null;
            }
        });
    }

    public PluginRegistry.Registrar registrarFor(String pluginKey) {
        return new PluginRegistry.Registrar() {
            @Override
            public Activity activity() {
                return null;
            }

            @Override
            public Context context() {
                return binding.getApplicationContext();
            }

            @Override
            public BinaryMessenger messenger() {
                return binding.getBinaryMessenger();
            }
        };
    }
}
