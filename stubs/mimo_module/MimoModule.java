// Stand-in for the mimo module, the Dart side of the "mimo_plugin" channel (not in the tree): it answers MimoPlugin's
// calls as the module does and talks to the IM server (the app server's stand-in, stubs/server/ImRoutes.kt) over HTTP
// at mimo_base_url. Each call with a handleId is answered once with callbackHandle {handleId, code (int), message};
// connection changes go out as notifyIMEvent {eventType, code, message}, received messages as notifyIMMessage
// (roomMessage/peerMessage, timestamp in ms) and, once the module has started, initFlutterCompleteEvent {version}.
// It runs on the engine's Dart thread (io.flutter.embedding.engine.dart.DartExecutor); one thread of its own waits
// for the messages of the current connection.
package mimo_module;

import android.util.Log;

import com.sysavik.lib_common.http.ApiConfig;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MimoModule implements MethodChannel.MethodCallHandler {
    static final String CHANNEL = "mimo_plugin";
    static final String VERSION = "1.0.0";
    /** Codes of the module's own (the server's are ImHub's: 0 ok, 104 already connected, 401 token invalid, ...). */
    static final int NOT_INIT = 105;
    static final int NO_CREDENTIALS = 103;
    static final int NETWORK_ERROR = 503;
    static final int NOT_CONNECTED = 402;
    private static final long RETRY_MS = 2000;

    private final BinaryMessenger messenger;
    private Map<String, Object> device;
    private String logLevel;
    private File logFile;
    /** The current connection, or null; the waiting thread of an older one ends. */
    private volatile Connection current;

    private static final class Connection {
        final String uid;
        final String session;

        Connection(String uid, String session) {
            this.uid = uid;
            this.session = session;
        }
    }

    /** The Dart program's main: answers the channel, then tells the platform side it has started. */
    public static void main(BinaryMessenger messenger) {
        MimoModule module = new MimoModule(messenger);
        messenger.setMethodCallHandler(CHANNEL, module);
        Map<String, Object> args = new HashMap<>();
        args.put("version", VERSION);
        messenger.invokeMethod(CHANNEL, new MethodCall("initFlutterCompleteEvent", args), null);
    }

    MimoModule(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        String handleId = call.argument("handleId");
        log("call " + call.method);
        switch (call.method) {
            case "init":
                device = call.arguments();
                break;
            case "printLogLevel":
                logLevel = call.argument("logLevel");
                break;
            case "writeLogLevel":
                logLevel = call.argument("logLevel");
                String dir = call.argument("logDirectoryPath");
                logFile = dir == null ? null : new File(dir, "mimo.log");
                break;
            case "connect":
                connect(handleId, call.argument("uid"), call.argument("token"));
                break;
            case "logout":
                end();
                break;
            case "joinRoom":
                request(handleId, "im/join", "roomId", call.argument("roomId"));
                break;
            case "leaveRoom":
                request(handleId, "im/leave", "roomId", call.argument("roomId"));
                break;
            case "sendP2RoomMessage":
                request(handleId, "im/room", "roomId", call.argument("roomId"), "content", call.argument("content"));
                break;
            case "sendP2PMessage":
                request(handleId, "im/p2p", "peerId", call.argument("peerId"), "content", call.argument("content"));
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    /** Connects as uid with its token; a connect as another user (or none) ends the current connection first. */
    private void connect(String handleId, String uid, String token) {
        if (device == null) {
            answer(handleId, NOT_INIT, "Not init");
            return;
        }
        Connection old = current;
        if (old != null && !old.uid.equals(uid)) end();
        if (uid == null || uid.isEmpty() || token == null || token.isEmpty()) {
            answer(handleId, NO_CREDENTIALS, "no uid or token");
            return;
        }
        JSONObject reply;
        try {
            reply = post("im/connect", "uid", uid, "token", token, "deviceId", String.valueOf(device.get("deviceId")));
        } catch (IOException e) {
            answer(handleId, NETWORK_ERROR, e.toString());
            event("connectError", NETWORK_ERROR, e.toString());
            return;
        }
        int code = reply.optInt("code");
        String message = reply.optString("message");
        if (code == 0 || code == 104) {
            String session = reply.optString("session");
            if (current == null || !current.session.equals(session)) {
                Connection c = new Connection(uid, session);
                current = c;
                Thread t = new Thread(() -> receive(c), "mimo-receive");
                t.setDaemon(true);
                t.start();
            }
            answer(handleId, code, message);
            event("connectSuccess", code, message);
        } else {
            current = null;
            answer(handleId, code, message);
            event(code == 401 ? "tokenInvalid" : "connectError", code, message);
        }
    }

    /** Ends the current connection (the server keeps the user's messages from now on). */
    private void end() {
        Connection c = current;
        current = null;
        if (c == null) return;
        try {
            post("im/logout", "uid", c.uid, "session", c.session);
        } catch (IOException e) {
            log("logout " + e);
        }
    }

    /** A request of the current connection, answered with the server's code and message. */
    private void request(String handleId, String path, String... params) {
        Connection c = current;
        if (c == null) {
            answer(handleId, NOT_CONNECTED, "not connected");
            return;
        }
        String[] all = new String[params.length + 4];
        all[0] = "uid";
        all[1] = c.uid;
        all[2] = "session";
        all[3] = c.session;
        System.arraycopy(params, 0, all, 4, params.length);
        try {
            JSONObject reply = post(path, all);
            answer(handleId, reply.optInt("code"), reply.optString("message"));
        } catch (IOException e) {
            answer(handleId, NETWORK_ERROR, e.toString());
        }
    }

    /** Waits for the connection's messages and hands each on, until the connection ends or is taken over. */
    private void receive(Connection c) {
        boolean interrupted = false;
        while (current == c) {
            JSONObject reply;
            try {
                reply = get("im/poll", "uid", c.uid, "session", c.session);
            } catch (IOException e) {
                if (!interrupted) event("connectInterrupt", NETWORK_ERROR, e.toString());
                interrupted = true;
                try {
                    Thread.sleep(RETRY_MS);
                } catch (InterruptedException ie) {
                    return;
                }
                continue;
            }
            if (current != c) return;
            int code = reply.optInt("code");
            if (interrupted && code == 0) event("connectSuccess", 0, "");
            interrupted = false;
            if (code != 0) {
                current = null;
                event("tokenRobbed", code, reply.optString("message"));
                return;
            }
            JSONArray messages = reply.optJSONArray("messages");
            for (int i = 0; messages != null && i < messages.length(); i++) {
                JSONObject m = messages.optJSONObject(i);
                Map<String, Object> args = new HashMap<>();
                for (Iterator<String> keys = m.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    args.put(k, m.opt(k));
                }
                args.put("timestamp", m.optLong("timestamp"));
                log("message " + args.get("messageType") + " " + args.get("messageId"));
                messenger.invokeMethod(CHANNEL, new MethodCall("notifyIMMessage", args), null);
            }
        }
    }

    private void answer(String handleId, int code, String message) {
        Map<String, Object> args = new HashMap<>();
        args.put("handleId", handleId);
        args.put("code", code);
        args.put("message", message);
        messenger.invokeMethod(CHANNEL, new MethodCall("callbackHandle", args), null);
    }

    private void event(String type, int code, String message) {
        log("event " + type + " " + code + " " + message);
        Map<String, Object> args = new HashMap<>();
        args.put("eventType", type);
        args.put("code", code);
        args.put("message", message);
        messenger.invokeMethod(CHANNEL, new MethodCall("notifyIMEvent", args), null);
    }

    private void log(String line) {
        if (logLevel == null) return;
        Log.d("mimo", line);
        File f = logFile;
        if (f == null) return;
        f.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(f, true)) {
            w.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            Log.w("mimo", "log file " + e);
        }
    }

    // ---- HTTP to the IM server ----

    private static JSONObject post(String path, String... params) throws IOException {
        HttpURLConnection c = open(path);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form(params).getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JSONObject get(String path, String... params) throws IOException {
        HttpURLConnection c = open(path + "?" + form(params));
        c.setReadTimeout(30_000);
        return read(c);
    }

    private static HttpURLConnection open(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiConfig.MIMO_URL + path).openConnection();
        c.setConnectTimeout(5_000);
        c.setReadTimeout(10_000);
        return c;
    }

    private static String form(String... params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(params[i], StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private static JSONObject read(HttpURLConnection c) throws IOException {
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream is = in) {
                byte[] b = new byte[4096];
                for (int n; (n = is.read(b)) > 0; ) buf.write(b, 0, n);
            }
        }
        try {
            return new JSONObject(buf.toString("UTF-8"));
        } catch (JSONException e) {
            throw new IOException("HTTP " + status + ": " + buf, e);
        }
    }
}
