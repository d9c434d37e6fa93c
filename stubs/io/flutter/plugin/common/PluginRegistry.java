// Stand-in for the Flutter embedding (not served): plain host-engine stand-in; no Flutter engine runs here; the v1 plugin registry.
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
