// Stand-in for the Flutter embedding (not served): the channel transport between the platform side and the Dart
// side. The stand-in carries method calls whole (as the standard codec gives them) instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** A call to the other side of channel; result (may be null) gets its answer on this side's thread. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result result);

    /** The handler of the calls that arrive on channel from the other side; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
