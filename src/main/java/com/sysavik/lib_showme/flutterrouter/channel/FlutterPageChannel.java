package com.sysavik.lib_showme.flutterrouter.channel;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * The method channel between Flutter pages and the app: calls from Flutter go to
 * FlutterMethodHandler, and FlutterEventSender pushes events the other way. Added to every engine.
 */
public class FlutterPageChannel implements FlutterPlugin {

    private static final String CHANNEL_NAME = "flutter_page_channel";
    private static final FlutterPageChannel INSTANCE = new FlutterPageChannel();

    private MethodChannel channel;

    public static FlutterPageChannel getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(FlutterMethodHandler.getInstance()::onMethodCall);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
    }

    /** Sends a call to Flutter; dropped while no engine is attached. */
    public void invokeFlutterMethod(String method, Object arguments, MethodChannel.Result callback) {
        if (channel != null) {
            channel.invokeMethod(method, arguments, callback);
        }
    }
}
