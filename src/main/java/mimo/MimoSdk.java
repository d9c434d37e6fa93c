/*
 * Public facade over the IM plugin: request methods forward unchanged to MimoPlugin.getInstance(),
 * and listener methods forward to MimoListeners. Request methods therefore throw until
 * MimoPlugin.registerWith2 has run, while listeners can be added beforehand because MimoListeners
 * does not depend on the plugin.
 */
package mimo;

import callback.CallListener;
import callback.InitListener;
import callback.SettingChangeListener;
import callback.ViewCallback;
import entity.DeviceInfo;

public class MimoSdk {
    /**
     * Created lazily with double-checked locking; the facade holds no state of its own.
     */
    private static MimoSdk instance;

    private MimoSdk() {}

    public static MimoSdk getInstance(){
        if(instance == null){
            synchronized (MimoSdk.class){
                if(instance == null){
                    instance = new MimoSdk();
                }
            }
        }
        return instance;
    }



    /**
     * MimoPlugin keeps the callback until Flutter answers with a matching callbackHandle, then
     * calls it once with the code and message.
     */
    public void connect(String uid, String token, String domain, String host, ResultCallback resultCallback){
        MimoPlugin.getInstance().connect(uid, token, domain, host, resultCallback);
    }

    // 加入房间
    public void joinRoom(String roomId,  ResultCallback resultCallback){
        MimoPlugin.getInstance().joinRoom(roomId, resultCallback);
    }

    // 退出房间
    public void leaveRoom(String roomId, ResultCallback resultCallback){
        MimoPlugin.getInstance().leaveRoom(roomId, resultCallback);
    }

    // 登出
    public void logout(){
        MimoPlugin.getInstance().logout();
    }

    // 发送P2P消息
    public void sendP2PMessage(String target, String content, ResultCallback resultCallback){
        MimoPlugin.getInstance().sendP2PMessage(target, content, resultCallback);
    }

    // 发送房间消息
    public void sendRoomMessage(String roomId, String content, ResultCallback resultCallback){
        MimoPlugin.getInstance().sendRoomMessage(roomId, content, resultCallback);
    }




    /**
     * 上报设备信息
     */
    public void init(DeviceInfo deviceInfo){
        // Sends device details without any callback.
        MimoPlugin.getInstance().init(deviceInfo);
    }

    /**
     * Event listeners receive connection, token and block events from each notifyIMEvent call.
     */
    public void addEventListener(IMEventListener eventListener){
        MimoListeners.getInstance().addEventListener(eventListener);
    }

    public void addCallListener(CallListener callListener){
        MimoListeners.getInstance().addCallListener(callListener);
    }

    /**
     * The listener is stored as a crash listener and receives the exception type, message and
     * stack through onSettingChanged.
     */
    public void addCrashListener(SettingChangeListener settingChangeListener){
        MimoListeners.getInstance().addCrashListener(settingChangeListener);
    }

    public void addInitListener(InitListener initListener){
        MimoListeners.getInstance().addInitListener(initListener);
    }

    /**
     * Message listeners receive error, peer and room messages; this is the only listener kind that
     * removeMessageListener can take out again.
     */
    public void addMessageListener(ViewCallback viewCallback){
        MimoListeners.getInstance().addMessageListener(viewCallback);
    }

    // 删除消息监听器
    public void removeMessageListener(ViewCallback viewCallback){
        MimoListeners.getInstance().removeMessageListener(viewCallback);
    }

    // 设置日志限制
    public void setLogLevel(String logLevel){
        MimoPlugin.getInstance().setLogLevel(logLevel);
    }

    // 开启文件日志
    public void enableFileLogging(String logLevel, String logPath){
        MimoPlugin.getInstance().enableFileLogging(logLevel, logPath);
    }

}
