/*
 * Bridges native code and a Flutter module over the "mimo_plugin" MethodChannel. Outgoing requests
 * are packed into string maps and sent with invokeMethod; those that expect a server answer first
 * store their ResultCallback under a fresh handleId, which Flutter sends back in a callbackHandle
 * call. Incoming calls are routed in onMethodCall either to that callback table or to the listener
 * sets in MimoListeners. registerWith2 must run before getInstance, which throws until then.
 */
package mimo;

import android.text.TextUtils;

import callback.CallListener;
import callback.InitListener;
import callback.SettingChangeListener;
import callback.ViewCallback;
import entity.DeviceInfo;
import entity.ErrorMessage;
import entity.InitFlutterEvent;
import entity.PeerMessage;
import entity.RoomMessage;
import io.flutter.Log;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import logging.Logger2;
import logging.LoggerFactory;
import plugin.PluginInitializer;
import com.sysavik.lib_common.util.IdGenerator;

import java.util.HashMap;
import java.util.Set;

/** MimoPlugin */
public class MimoPlugin implements MethodChannel.MethodCallHandler {
  private static final String TAG = "MimoPlugin_";
  /**
   * Assigned only by registerWith2; each call replaces the previous instance together with its
   * channel and pending callbacks.
   */
  private static MimoPlugin instance;
  private MethodChannel channel;
  /**
   * Pending ResultCallbacks keyed by handleId; an entry is added before its request is sent and
   * removed only when a matching callbackHandle arrives, so each callback fires at most once.
   */
  private HashMap<String, ResultCallback> handlers;
  private Logger2 logger = LoggerFactory.getLogger("MimoPlugin");

  /**
   * Makes this object the handler of the channel it creates, so Flutter calls on "mimo_plugin"
   * reach onMethodCall, and then hands the same registrar to PluginInitializer.
   */
  private MimoPlugin(PluginRegistry.Registrar registrar){
    Log.w(TAG, "MimoPlugin()");

    handlers = new HashMap<>();
    channel = new MethodChannel(registrar.messenger(), "mimo_plugin");
    channel.setMethodCallHandler(this);

    // 初始化
    PluginInitializer.INSTANCE.register(registrar);
  }

  /**
   * Throws RuntimeException until registerWith2 has run, so every MimoSdk request that goes
   * through the plugin needs registration first.
   */
  public static MimoPlugin getInstance(){
    if(instance == null){
      throw new RuntimeException("MimoPlugin not register yet");
    }
    return instance;
  }

  /**
   * invokeMethod is called without a result handler, so any answer from Flutter comes back only as
   * a separate call such as callbackHandle; the constructor always sets channel, so the else
   * branch only logs.
   */
  private void invokeFlutter(String method, Object args){
    Log.w(TAG, "nativeToFlutter() " + method);
    if(channel != null){
      channel.invokeMethod(method, args);
    }else {
      Log.e(TAG, "mChannel == null");
    }
  }

  /**
   * Creates the singleton and its channel from the registrar; call it before any other plugin or
   * MimoSdk request method.
   */
  public static void registerWith2(PluginRegistry.Registrar registrar){
    Log.w(TAG, "registerWith()");
    instance = new MimoPlugin(registrar);
  }

  // 初始化并建立连接
  public void connect(String uid, String token, String domain, String host, ResultCallback callback){
    // The callback is stored before Flutter is invoked, so a reply cannot find the table without
    // its entry.
    String handleId = IdGenerator.generateId();
    handlers.put(handleId, callback);

    HashMap<String, String> params = new HashMap<>();
    params.put("handleId", handleId);
    params.put("uid", uid);
    params.put("token", token);
    params.put("domain", domain);
    params.put("host", host);
    invokeFlutter("connect", params);
  }

  // 上报设备信息
  public void init(DeviceInfo info){
    // Sends device details without a handleId, so no callback follows; info must not be null.
    HashMap<String, String> params = new HashMap<>();
    params.put("deviceId", info.getDeviceId());
    params.put("os", info.getOs());
    params.put("brand", info.getBrand());
    params.put("model", info.getModel());
    params.put("appVersion", info.getAppVersion());
    invokeFlutter("init", params);
  }

  // 加入房间
  public void joinRoom(String roomId,  ResultCallback callback){
    // Same handleId pattern as connect: the callback waits in handlers until Flutter answers
    // through callbackHandle.
    String handleId = IdGenerator.generateId();
    handlers.put(handleId, callback);

    HashMap<String, String> params = new HashMap<>();
    params.put("handleId", handleId);
    params.put("roomId", roomId);
    invokeFlutter("joinRoom", params);
  }

  // 退出房间
  public void leaveRoom(String roomId, ResultCallback callback){
    String handleId = IdGenerator.generateId();
    handlers.put(handleId, callback);

    HashMap<String, String> params = new HashMap<>();
    params.put("handleId", handleId);
    params.put("roomId", roomId);
    invokeFlutter("leaveRoom", params);
  }

  // 登出
  public void logout(){
    // Sends an empty map rather than null as the arguments, and registers no callback.
    HashMap<String, String> params = new HashMap<>();
    invokeFlutter("logout", params);
  }

  // 设置日志限制
  public void setLogLevel(String logLevel){
    HashMap<String, String> params = new HashMap<>();
    params.put("logLevel", logLevel);
    // The native setLogLevel maps to the Flutter method name "printLogLevel".
    invokeFlutter("printLogLevel", params);
  }

  // 发送P2P消息
  public void sendP2PMessage(String target, String content, ResultCallback callback){
    String handleId = IdGenerator.generateId();
    handlers.put(handleId, callback);

    HashMap<String, String> params = new HashMap<>();
    params.put("handleId", handleId);
    // The target is sent under the key "peerId".
    params.put("peerId", target);
    params.put("content", content);
    invokeFlutter("sendP2PMessage", params);
  }

  // 发送房间消息
  public void sendRoomMessage(String roomId, String content, ResultCallback callback){
    String handleId = IdGenerator.generateId();
    handlers.put(handleId, callback);

    HashMap<String, String> params = new HashMap<>();
    params.put("handleId", handleId);
    params.put("roomId", roomId);
    params.put("content", content);
    // Room messages use the Flutter method name "sendP2RoomMessage" with the room id, content and
    // handleId.
    invokeFlutter("sendP2RoomMessage", params);
  }

  // 开启文件日志
  public void enableFileLogging(String logLevel, String logDirectoryPath){
    HashMap<String, String> params = new HashMap<>();
    params.put("logLevel", logLevel);
    params.put("logDirectoryPath", logDirectoryPath);
    // File logging maps to the Flutter method "writeLogLevel" and sends both the level and the
    // directory path.
    invokeFlutter("writeLogLevel", params);
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    String method = call.method;
    // A null or empty method name is answered with notImplemented before anything else is read.
    if(TextUtils.isEmpty(method)){
      result.notImplemented();
      return;
    }
    Log.w(TAG, "onMethodCall() " + method);
    switch (method){
      case "callbackHandle":{
        // 服务端响应结果回调
        String handleId = call.argument("handleId");
        // A reply without a handleId is ignored and leaves the callback table untouched.
        if(TextUtils.isEmpty(handleId)){
          break;
        }
        // remove both fetches and deletes the entry, so a second callbackHandle with the same id
        // finds nothing and is dropped.
        ResultCallback callback = handlers.remove(handleId);
        if(callback != null){
          // For example, a reply with handleId h1, code 0 and message ok calls the callback stored
          // under h1 with onResult(0, "ok") exactly once.
          int code = call.argument("code");
          String message = call.argument("message");
          callback.onResult(code, message);
        }
        break;
      }
      case "notifyIMEvent":{
        // 各类事件监听
        String eventType = call.argument("eventType");
        // An empty eventType skips both the event listeners and the call listeners.
        if(TextUtils.isEmpty(eventType)){
          break;
        }
        // The eventType switch runs once per listener, so arguments such as code and message for
        // "connectError" are read again for each one; unknown types do nothing for that listener.
        Set<IMEventListener> list1 = MimoListeners.getInstance().getEventListeners();
        for (IMEventListener l : list1) {
          switch (eventType){
            case "connectSuccess":{
              l.onConnectSuccess();
              break;
            }
            case "connectError":{
              int code = call.argument("code");
              String message = call.argument("message");
              l.onConnectError(code, message);
              break;
            }
            case "connectInterrupt":{
              l.onConnectInterrupt();
              break;
            }
            case "tokenInvalid":{
              l.onTokenInvalid();
              break;
            }
            case "tokenRobbed":{
              l.onTokenRobbed();
              break;
            }
            case "block":{
              l.onBlock();
              break;
            }
            default:
              break;
          }
        }

        // Call listeners get the raw MethodCall for every notifyIMEvent that has an eventType,
        // including types the switch above ignores.
        Set<CallListener> list2 = MimoListeners.getInstance().getCallListeners();
        for(CallListener l: list2){
          l.onCall(call);
        }
        break;
      }
      case "notifyIMCrashReportEvent":{
        // 异常上报
        Set<SettingChangeListener> list = MimoListeners.getInstance().getCrashListeners();
        // The exception arguments are read inside the loop, once per listener, and are not read at
        // all when no crash listener is registered.
        for(SettingChangeListener l : list){
          String exceptionType = call.argument("exceptionType");
          String exceptionMessage = call.argument("exceptionMessage");
          String stack = call.argument("stack");
          l.onSettingChanged(exceptionType, exceptionMessage, stack);
        }
        break;
      }
      case "notifyIMMessage":{
        String imMessageType = call.argument("messageType");
        // Without a messageType no message listener is called.
        if(TextUtils.isEmpty(imMessageType)){
          break;
        }
        // Each known message type is built into its entity, handed to every message listener and
        // then logged; unknown types do nothing.
        Set<ViewCallback> messageListeners = MimoListeners.getInstance().getMessageListeners();
        switch (imMessageType){
          case "errorMessage":{
            // call.argument is generic, so each value is cast to the type the constructor expects,
            // and a value of another type throws ClassCastException.
            ErrorMessage errorMessage = new ErrorMessage(call.argument("messageId"),
                    call.argument("timestamp"), call.argument("code"), call.argument("message"));
            // Error messages are delivered through onData.
            for (ViewCallback messageListener : messageListeners) {
              messageListener.onData(errorMessage);
            }

            logger.info("errorMessage: message: " + errorMessage.getMessage() + " \n code: " + errorMessage.getCode() +
                    " \n messageId: " + errorMessage.getMessageId() + " \n timestamp: " + errorMessage.getTimestamp());
            break;
          }
          case "peerMessage":{
            PeerMessage peerMessage = new PeerMessage(call.argument("messageId"),
                    call.argument("timestamp"), call.argument("from"),
                    call.argument("target"), call.argument("content"));

            // Peer messages are delivered through onDone.
            for (ViewCallback messageListener : messageListeners) {
              messageListener.onDone(peerMessage);
            }

            logger.info("peerMessage: content: " + peerMessage.getContent() + " \n from: " + peerMessage.getFrom() +
                    " \n messageId: " + peerMessage.getMessageId() + " \n target: " + peerMessage.getTarget() +
                    " \n timestamp: " + peerMessage.getTimestamp());
            break;
          }
          case "roomMessage":{
            RoomMessage roomMessage = new RoomMessage(call.argument("messageId"),
                    call.argument("timestamp"), call.argument("from"),
                    call.argument("target"), call.argument("content"),
                    call.argument("roomId"));
            // Room messages are delivered through onFail.
            for (ViewCallback messageListener : messageListeners) {
              messageListener.onFail(roomMessage);
            }

            logger.info("roomMessage: content: " + roomMessage.getContent() + " \n from: " + roomMessage.getFrom() +
                    " \n messageId: " + roomMessage.getMessageId() + " \n target: " + roomMessage.getTarget() +
                    " \n timestamp: " + roomMessage.getTimestamp());
            break;
          }
          default:
            break;
        }
        break;
      }
      // Flutter reports that its initialisation has finished together with a version, which is
      // wrapped in an InitFlutterEvent and passed to each init listener.
      case "initFlutterCompleteEvent":{
        Set<InitListener> list = MimoListeners.getInstance().getInitListeners();
        InitFlutterEvent event = new InitFlutterEvent(call.argument("version"));
        for(InitListener l : list){
          l.onInit(event);
        }
        break;
      }
      default:
        result.notImplemented();
        break;

    }

  }
}
