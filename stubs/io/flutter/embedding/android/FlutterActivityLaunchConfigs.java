// Stand-in for the Flutter embedding (not served): plain host-engine stand-in; no Flutter engine runs here; activity launch options.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode { opaque, transparent }
}
