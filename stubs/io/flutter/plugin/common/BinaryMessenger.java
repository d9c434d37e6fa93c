// Stand-in for the Flutter embedding (not served): plain host-engine stand-in; no Flutter engine runs here; the channel transport to Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
