// Stand-in for the Flutter embedding (not served): the stand-in engine runs no renderer and no Dart VM (see FlutterEngine); the v1 plugin registry.
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

public interface PluginRegistry {
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();
    }
}
