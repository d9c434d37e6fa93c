// Stand-in for the Flutter embedding (not served): the engine's Dart executor and messenger. The Dart side runs on a
// thread of its own (the engine's UI thread); calls and answers from it reach the platform side on the main looper.
// Values cross as the standard codec carries them: maps and lists are copied, an int is an Integer when it fits in
// 32 bits and a Long otherwise.
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DartExecutor implements BinaryMessenger {
    private final Executor main = new Handler(Looper.getMainLooper())::post;
    private final Executor dart = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dart-ui");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    private boolean executing;

    /** The Dart program to run: here the app's Dart side is its channel replacements (stubs/mimo_module,
     *  stubs/richtextpraser_module). */
    public static class DartEntrypoint {
        final Main main;

        public interface Main {
            void main(BinaryMessenger messenger);
        }

        public DartEntrypoint(Main main) {
            this.main = main;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint(messenger -> {
                mimo_module.MimoModule.main(messenger);
                richtextpraser_module.XmlPraserModule.main(messenger);
            });
        }
    }

    /** Runs the program's main on the Dart thread, once per engine. */
    public synchronized void executeDartEntrypoint(DartEntrypoint entrypoint) {
        if (executing) return;
        executing = true;
        dart.execute(() -> entrypoint.main.main(dartMessenger));
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
        send(dart, dartHandlers, channel, call, result, main);
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) platformHandlers.remove(channel);
        else platformHandlers.put(channel, handler);
    }

    /** The Dart side's end of the channels. */
    private final BinaryMessenger dartMessenger = new BinaryMessenger() {
        @Override
        public void invokeMethod(String channel, MethodCall call, MethodChannel.Result result) {
            send(main, platformHandlers, channel, call, result, dart);
        }

        @Override
        public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
            if (handler == null) dartHandlers.remove(channel);
            else dartHandlers.put(channel, handler);
        }
    };

    /** Delivers a call on the receiving side's thread; its answer goes back on the calling side's thread. */
    private static void send(Executor to, Map<String, MethodChannel.MethodCallHandler> handlers, String channel,
                             MethodCall call, MethodChannel.Result result, Executor back) {
        MethodCall carried = new MethodCall(call.method, carry(call.arguments));
        MethodChannel.Result reply = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                if (result != null) back.execute(() -> result.success(carry(value)));
            }

            @Override
            public void error(String code, String message, Object details) {
                if (result != null) back.execute(() -> result.error(code, message, carry(details)));
            }

            @Override
            public void notImplemented() {
                if (result != null) back.execute(result::notImplemented);
            }
        };
        to.execute(() -> {
            MethodChannel.MethodCallHandler handler = handlers.get(channel);
            if (handler == null) reply.notImplemented();
            else handler.onMethodCall(carried, reply);
        });
    }

    private static Object carry(Object value) {
        if (value instanceof Map) {
            Map<Object, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put(carry(e.getKey()), carry(e.getValue()));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<?>) value) copy.add(carry(o));
            return copy;
        }
        if (value instanceof Integer || value instanceof Long) {
            long v = ((Number) value).longValue();
            return v == (int) v ? (Object) (int) v : (Object) v;
        }
        return value;
    }
}
