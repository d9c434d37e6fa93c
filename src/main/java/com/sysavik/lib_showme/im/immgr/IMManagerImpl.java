/*
 * Singleton that drives the Mimo IM SDK. init only registers listeners; the SDK's init event then
 * configures the device and the connection listener and replays any login that got code 105.
 * loginIm resolves the server host off the main thread, connects and records the logged-in user.
 * Group, room and peer calls go through the SDK, and their results are logged, traced or passed to
 * a ResultCallback. Incoming peer messages are forwarded to MessageCenter, and room messages are
 * forwarded only when they match the current room. The blocked flag is set by the SDK and cleared
 * by logout; while it is set, sends and joins stop early.
 */
package com.sysavik.lib_showme.im.immgr;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import activity.AppContext;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

import org.greenrobot.eventbus.EventBus;

import mimo.IMEventListener;
import callback.SettingChangeListener;
import callback.ViewCallback;

import com.silencedut.taskscheduler.TaskScheduler;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.ApplicationUtils;
import com.sysavik.lib_common.util.DeviceUtils;
import com.sysavik.lib_common.util.UrlUtils;
import com.sysavik.lib_common.util.UriNavigatorKt;

import com.sysavik.lib_showme.ShowmeConstants;

import com.sysavik.lib_common.util.DebugUtil;

import event.RefreshEvent;

import io.flutter.plugin.common.MethodCall;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.HashMap;

import kotlin.Unit;

import log.Logger;
import logging.Logger2;
import logging.LoggerFactory;

import entity.DeviceInfo;
import entity.ErrorMessage;
import entity.InitFlutterEvent;
import entity.PeerMessage;
import entity.RawMessage;
import entity.RoomMessage;

import mimo.MimoSdk;

import jaltanix.MessageCenter;

import ui.toast.ToastUtils2;

public class IMManagerImpl implements IMManager, ViewCallback, SettingChangeListener {
    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this nested class.
     */
    private static final class SingletonHolder {
        private static final IMManagerImpl INSTANCE = new IMManagerImpl();
    }

    private final String logTag = "MimoIMMgr";
    private final Logger2 logger = LoggerFactory.getLogger(logTag);
    /**
     * Set by the SDK's block event and cleared only by logout. While true, sends and joins fail at
     * once with UserBlock.
     */
    private boolean blocked;
    private IMConnectionListener connectionListener;
    /**
     * Set only after a connect result of 0 or 104. By contrast, targetUserId and loginToken are
     * overwritten at the start of every loginIm.
     */
    private volatile String loggedInUserId;
    private volatile boolean initialized;
    /**
     * Set when a login returns 105 before init has finished. onInitFinished then repeats the login
     * with the stored id and token and clears this flag.
     */
    private boolean pendingRelogin;
    /** The callback of the login that pendingRelogin repeats; it hears the repeated login's result. */
    private ResultCallback pendingLoginCallback;
    private volatile String targetUserId;
    private volatile String loginToken;
    /**
     * Last eventType reported through the call listener. Every trace records it, and it is null
     * until the first report.
     */
    private String socketEventType = null;
    private Logger2 roomLogger = LoggerFactory.getLogger(logTag);
    /**
     * Handles the SDK's socket-status report. It stores eventType for later traces and sends a
     * first-socket trace with the code (only when present) and the message.
     */
    private void onSocketConnectStatus(MethodCall call) {
        Object codeObj = call.argument("code");
        String message = call.argument("message");
        socketEventType = call.argument("eventType");
        HashMap<TraceEventField,String> traceFields = new HashMap<>();
        if (codeObj != null){
            String code = String.valueOf(codeObj);
            traceFields.put(TraceEventField.resCode,code);
        }
        traceFields.put(TraceEventField.httpMsg,message);
        traceEvent(TraceEvent.MimoFirstSocketConnectStatus,traceFields);
    }
    /**
     * Only code 0 is success. Any other code shows a toast with the code and message concatenated,
     * for example 2003 gives "IM join group fail :2003" plus the message. A trace is sent in both
     * cases.
     */
    private void onJoinGroupResult(String groupIdCopy,ResultCallback callback,int code,String message) {
        logger.log("Try join group %s result: code %s , message %s",groupIdCopy,code,message);
        if (code == 0){
            if (callback != null){
                callback.onSuccess();
            }
        }else {
            ToastUtils2.show("IM join group fail :"+code+message);
            if (callback != null){
                callback.onError(code,message);
            }
        }
        HashMap<TraceEventField,String> traceFields = new HashMap<>();
        traceFields.put(TraceEventField.resCode,"" + code);
        traceFields.put(TraceEventField.httpMsg,message);
        traceEvent(TraceEvent.MimoJoinRoomSocketConnectStatus,traceFields);

    }
    /**
     * Maps SDK connection events. Success and interruption go to connectionListener, with
     * interruption reported as code -1. An invalid or robbed token posts a RefreshEvent on the
     * default EventBus, block sets blocked, and errors are only logged.
     */
    private class ConnectionStateListener implements IMEventListener {

        @Override
        public void onConnectSuccess() {
            logger.log("IM连接状态变化 connectSuccess");
            if (connectionListener != null) {
                connectionListener.onConnected();
            }
        }

        @Override
        public void onTokenInvalid() {
            logger.log("IM连接状态变化 tokenInvalid");
            EventBus.getDefault().post(new RefreshEvent());
        }

        @Override
        public void onTokenRobbed() {
            logger.log("IM连接状态变化 tokenRobbed");
            EventBus.getDefault().post(new RefreshEvent());
        }

        @Override
        public void onBlock() {
            logger.log("IM连接状态变化 block");
            blocked = true;
        }

        @Override
        public void onConnectInterrupt() {
            logger.log("IM连接状态变化 connectInterrupt");
            if (connectionListener != null) {
                connectionListener.onDisconnected(-1, "connectInterrupt");
            }
        }

        @Override
        public void onConnectError(int errorCode, String errorMsg) {
            logger.log("IM连接状态变化 connectError %s %s", errorCode, errorMsg);
        }
    }
    private void onQuitGroupResult(String groupId,int code, String message) {
        logger.log("quitGroup groupId = %s,code %s , message %s", groupId,code, message);
    }
    /**
     * resultCallback is called without a null check, so callers of sendGroupTextMsg must pass one.
     */
    private void onSendGroupTextResult(ResultCallback callback,int code, String message) {
        logger.log("sendGroupTextMsg result code %s message %s", code, message);
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, message);
        }
    }
    private void onSendP2PTextResult(ResultCallback callback,int code, String message) {
        logger.log("sendP2PTextMsg result code %s message %s",code, message);
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, message);
        }
    }
    /**
     * Holds the address resolved for the server base URL. It stays empty until a login has run
     * fetchDeviceId, so earlier traces carry an empty ipAddress.
     */
    private String deviceId = "";
    /**
     * Runs on the io scheduler inside loginIm. It resolves the host of the base URL, caches the
     * result for traces and emits it once; an exception reaches the subscriber as an error.
     */
    private void fetchDeviceId(ObservableEmitter<String> e) throws Exception {
        deviceId = UrlUtils.resolveHostAddress(ShowmeConstants.Server.baseUrl);
        e.onNext(deviceId);
        e.onComplete();
    }
    /**
     * Receives the room the app currently shows. The message is dispatched only when its room id
     * equals that room, and a non-String answer drops it silently. Returns null because the Kotlin
     * callback expects Unit.
     */
    private Unit onRoomIdResult(RoomMessage roomMessage,Object roomId) {
        if (roomId instanceof String){
            roomLogger.log("current room: " + roomId);
            if (TextUtils.equals(roomMessage.getRoomId(),(String) roomId)){
                dispatchMessage(roomMessage);
            }else{
                roomLogger.log("RoomID不一致，丢弃");
            }
        }
        return null;
    }
    /**
     * Unlike fetchDeviceId, emits the cached address without resolving it again.
     */
    private void emitDeviceId(ObservableEmitter<String> e) throws Exception {
        e.onNext(deviceId);
        e.onComplete();
    }
    /**
     * Peer and room messages both end here, and only their content string goes on to
     * MessageCenter.
     */
    private void dispatchMessage(RawMessage message) {
        Log.d("MimoIMMgr","onMessage: from SDK");
        MessageCenter.getInstance().postMessage(message.getContent());
    }

    //模拟数据注入
    private void injectTestMessage( String msg) {
        // Only in debug builds, and only when the outgoing text contains "110", a fixed JSON
        // payload is dispatched as if it had been received.
        if (DebugUtil.isDebug()){
            if (msg.contains("110")){
                dispatchMessage(new RawMessage() {
                    @Override
                    public String getContent() {
                        return "{\"key\":\"whiteday21\",\"data\":{\"msgType\":\"TopFansMsg\",\"data\":{\"anchorId\":\"Test00000699\",\"anchorAvatar\":\"https:\\/\\/cdn.example\\/avatar\\/Test00000699?1=1&t=1563763000426\",\"anchorNickname\":\"测试主播\",\"fansId\":\"Test00000722\",\"fansAvatar\":\"https:\\/\\/oss.example\\/avatar\\/Test00000722?1=1&t=1611545692734\",\"fansNickname\":\"测试粉丝\",\"url\":\"https:\\/\\/static.example\\/testpic\\/Whiteday21CPEffect.svga\",\"anchorKey\":\"VJAvatar\",\"fansKey\":\"audienceAvatar\",\"wordKey\":\"text\",\"word\":{\"cn\":\"{0}\u00a0向 {1}\u00a0告白成功，牵手成为白色恋人\",\"en\":\"{0} and {1} have successfully confessed & become his\\/her white valentine\"}}},\"anchor\":\"Test00000699\",\"groupId\":\"Test00000699_LI106019\",\"eventTime\":1614052442}";
                    }
                });
            }
        }
    }

    /**
     * Emits the cached address on the io scheduler. Then, on the main thread, it adds the socket
     * status and address to traceFields and sends the trace, so the caller's map is changed after
     * traceEvent returns.
     */
    private void traceEvent(TraceEvent traceEvent,HashMap<TraceEventField,String> traceFields) {
        Observable.<String>create(emitter -> {
            emitDeviceId(emitter);
        }).compose(RxTransformers.ioToMainTransformer()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                traceFields.put(TraceEventField.socketConnectStatus,socketEventType);
                traceFields.put(TraceEventField.ipAddress,data);
                TraceManager.getInstance().trace(traceEvent,traceFields);
            }
        });
    }

    public static IMManagerImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private IMManagerImpl() {
    }

    /**
     * Runs when the SDK reports its init. It marks initialized and passes the device id, brand,
     * model and OS level to the SDK. It then attaches a new connection listener, turns on verbose
     * file logging in debug builds, and replays a login deferred by code 105.
     */
    private void onInitFinished(InitFlutterEvent flutterEvent) {
            initialized = true;
            logger.log("IM 执行init完成 版本号%s", flutterEvent.getVersion());

            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setDeviceId(DeviceUtils.getDeviceId());//设置手机的ID
            deviceInfo.setAppVersion("6.59.0.11");
            deviceInfo.setBrand(Build.BRAND);
            deviceInfo.setModel(Build.MODEL);
            deviceInfo.setOs("Android" + Build.VERSION.SDK_INT);//系统的版本
            MimoSdk.getInstance().init(deviceInfo);//设置deviceInfo给sdk，deviceInfo为自定义类
            //设置SDK和手机服务器的联接状态监听器
            MimoSdk.getInstance().addEventListener(new ConnectionStateListener());
            if (DebugUtil.isDebug()){
                MimoSdk.getInstance().setLogLevel("LOG_LEVEL_VERBOSE");
                MimoSdk.getInstance().enableFileLogging("LOG_LEVEL_VERBOSE", AppStorage.mimoPath);
            }
            if (pendingRelogin) {
                // Uses the latest stored id and token with the deferred caller's callback, so that
                // caller hears the result. Because initialized is now true, a further 105 retries
                // at once instead of deferring again.
                loginIm(targetUserId, loginToken, pendingLoginCallback);
                pendingRelogin = false;
                pendingLoginCallback = null;
                logger.log("IM init 完成时 已尝试过登录 需要恢复登录");
            }
    }

    /**
     * Stores the target id and token first so a repeated or deferred login uses them. It then
     * resolves the server host off the main thread, registers this as message listener, and
     * connects to the resolved address followed by the im_dns_port setting.
     */
    public void loginIm(final String userIdCopy, final String tokenCopy, final ResultCallback resultCallback) {
        //获取到域名后,向SDK传入用户ID和Token,连接服务器
        targetUserId = userIdCopy;
        loginToken = tokenCopy;
        Observable.<String>create(emitter -> {
            fetchDeviceId(emitter);
        }).compose(RxTransformers.ioToMainTransformer()).doOnError(throwable -> {
            if (resultCallback != null) {
                resultCallback.onError(-1, String.valueOf(throwable.getMessage()));
            }
        }).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                logger.log("获取DNS IP %s",data);
                MimoSdk.getInstance().addMessageListener(IMManagerImpl.this);
                MimoSdk.getInstance().connect(userIdCopy, tokenCopy, data + AppConfig.Companion.getInstance().getString("im_dns_port") ,ShowmeConstants.Server.baseUrl,
                        (code, message) -> {
                    logger.log("IM 登录结果 %s %s ", code, message);
                    // Codes 0 and 104 both count as logged in. Code 105 means the SDK was not
                    // initialized, and the login is retried now or after init. Any other code
                    // shows a toast and reports the error.
                    if (code == 0) {
                        loggedInUserId = userIdCopy;
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                    }else if (code == 104){
                        loggedInUserId = userIdCopy;
                        if (resultCallback != null) {
                            resultCallback.onSuccess();
                        }
                    }else if (code == 105){//"Not init"
                        if (initialized) {
                            logger.log("IM 登录的时候，登录失败，原因init未完成，此时已init完成，重新执行登录");
                            //立即登录
                            loginIm(targetUserId,loginToken,resultCallback);
                        } else {
                            pendingRelogin = true;
                            pendingLoginCallback = resultCallback;
                            logger.log("IM 登录的时候，init未完成，等待init后重登录");
                        }
                    } else {
                        ToastUtils2.show("IM login fail :"+code+message);
                        if (resultCallback != null) {
                            resultCallback.onError(code, message);
                        }
                    }
                });
            }
        });

    }

    /**
     * Clears user, token and block state, then detaches the message listener and logs the SDK out.
     * connectionListener is kept.
     */
    public void logout() {//登出
        targetUserId = null;
        loggedInUserId = null;
        loginToken = null;
        blocked = false;
        MimoSdk.getInstance().removeMessageListener(this);
        MimoSdk.getInstance().logout();
    }

    /**
     * leaveRoom is always issued on the UI thread, posting there when called from another thread.
     * Both paths only log the result.
     */
    public void quitGroup(String groupId) {//退出群
        if (TaskScheduler.isMainThread()) {
            MimoSdk.getInstance().leaveRoom(groupId, (code, message) -> {
                onQuitGroupResult(groupId,code,message);
            });
        } else {
            TaskScheduler.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    MimoSdk.getInstance().leaveRoom(groupId, (code, message) -> {
                        logger.log("quitGroup groupId = %s,code %s , message %s", groupId,code, message);
                    });
                }
            });
        }
    }

    /**
     * The debug test injection runs before the block check, so it fires even when blocked. When
     * blocked, resultCallback gets UserBlock (-10001) with an empty message and nothing is sent.
     */
    public void sendGroupTextMsg(String groupId, final String msg, final ResultCallback resultCallback) {//发公屏
        injectTestMessage(msg);
        if (blocked) {
            logger.log("sendGroupTextMsg is block");
            resultCallback.onError(IMErrorCode.UserBlock.getCode(), "");
            return;
        }
        //IM群发送TEXT消息
        MimoSdk.getInstance().sendRoomMessage(groupId,msg,(code, message) -> {
            onSendGroupTextResult(resultCallback,code,message);
        });
    }

    /**
     * Follows the same block rule as group text: UserBlock with an empty message and no send.
     * resultCallback must be non-null.
     */
    public void sendP2PTextMsg(String userId, final String msg, final ResultCallback resultCallback) {
        //发送P2P消息
        if (blocked) {
            logger.log("sendP2PTextMsg is block");
            resultCallback.onError(IMErrorCode.UserBlock.getCode(), "");
            return;
        }
        MimoSdk.getInstance().sendP2PMessage(userId,msg,(code,message) -> {
            onSendP2PTextResult(resultCallback,code,message);
        });
    }

    public void setConnectionListener(IMConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    @Override
    public void onData(ErrorMessage errorMessage) {
            logger.log("receiveErrorMessage " + errorMessage.getCode() + errorMessage.getMessage());
    }

    @Override
    public void onSettingChanged(String type, String  message, String description ) {
        logger.log("IM接收crashReport " + type + " " + message);
        ApplicationUtils.reportCrash(type, message,description);

    }

    @Override
    public void onFail(RoomMessage roomMessage) {
        roomLogger.log("receiveRoomMessage from room: " + roomMessage.getRoomId());
        UriNavigatorKt.open(AppContext.getContext(), "showme://get_room_id",(roomId) -> {
            return onRoomIdResult(roomMessage,roomId);
        });
    }

    @Override
    public void onDone(PeerMessage peerMessage) {
        dispatchMessage(peerMessage);
    }

    @Override
    public boolean init(Context appContext) {
        logger.log("IM 监听init状态");
        MimoSdk.getInstance().addCrashListener(this);
        MimoSdk.getInstance().addInitListener(flutterEvent -> {
            onInitFinished(flutterEvent);
        });
        MimoSdk.getInstance().addCallListener((result) -> onSocketConnectStatus(result));
        return true;
    }

    /**
     * Logs out whenever a target or logged-in id is set and differs from userId, then reports
     * whether userId is the logged-in user. For example, with both ids "A", "A" gives true and "B"
     * logs out and gives false. Right after loginIm("A") and before its first connect succeeds,
     * "A" gives false without logging out.
     */
    public boolean isCurrentUser(String userId) {
        if (!TextUtils.isEmpty(targetUserId) && !TextUtils.equals(userId, targetUserId)
                || !TextUtils.isEmpty(loggedInUserId) && !TextUtils.equals(userId, loggedInUserId)) {
            logger.log("目标用户 %s 当前用户 %s 不一致，主动退出", userId, targetUserId);
            logout();
        }
        return TextUtils.equals(userId, loggedInUserId);
    }

    /**
     * When blocked, callback gets UserBlock at once and no join happens, so callback must be
     * non-null on that path. Otherwise onJoinGroupResult handles the SDK result.
     */
    public void joinGroup(String groupId, ResultCallback callback) {
        Logger.debug(logTag,"joinGroup,groupId="+groupId);
        logger.log("Try join group : %s , block %s",groupId,blocked);
        if (blocked){
            callback.onError(IMErrorCode.UserBlock.getCode(),"");
            return;
        }
        MimoSdk.getInstance().joinRoom(groupId,(code,message) -> {
            onJoinGroupResult(groupId,callback,code,message);
        });
    }

}
