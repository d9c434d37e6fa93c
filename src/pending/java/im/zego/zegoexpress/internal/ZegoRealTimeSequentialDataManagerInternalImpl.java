/*
 * Bridges Java real-time sequential data managers to native managers identified by integer
 * indexes. Creation stores each new Java object in a static concurrent registry, together with its
 * native index, an optional event handler and a map of pending send callbacks keyed by data ID.
 * Instance methods look up their own entry and forward to the native call with that index, doing
 * nothing once the entry is gone. Native notifications arrive with an index, are matched against
 * the registry, and are posted to the main-thread handler. Destruction clears the handler and
 * callbacks, destroys the native manager and then drops the registry entry.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataEventHandler;
import im.zego.zegoexpress.callback.IZegoRealTimeSequentialDataSentCallback;
import im.zego.zegoexpress.utils.ZegoDebugLevel;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ZegoRealTimeSequentialDataManagerInternalImpl extends ZegoRealTimeSequentialDataManager {
    /**
     * Every handler and send callback is posted here, so user code runs on the Android main
     * thread.
     */
    public static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Registry shared by the static notification methods and every instance method; an object
     * missing from it acts as destroyed.
     */
    public static ConcurrentHashMap<ZegoRealTimeSequentialDataManager, IdxAndHandler> idxAndEventHandler = new ConcurrentHashMap<>();

    public static ZegoRealTimeSequentialDataManager createRealTimeSequentialDataManager(String streamID) {
        // A non-negative result is a usable index (0 included); a negative one means creation
        // failed and null is returned.
        int managerIndex = createRealTimeSequentialDataManagerJni(streamID);
        if (managerIndex >= 0) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "createRealTimeSequentialDataManager", 0);

            ZegoRealTimeSequentialDataManager obj = new ZegoRealTimeSequentialDataManagerInternalImpl();
            IdxAndHandler v = new IdxAndHandler(managerIndex);
            // The callback map is created up front so sendRealTimeSequentialData can store into it
            // without a null check.
            v.dataSentCallbackHashMap = new ConcurrentHashMap<>();
            idxAndEventHandler.put(obj, v);
            return obj;
        }

        ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "createRealTimeSequentialDataManager", 1009031);
        return null;
    }

    /**
     * Matching is by reference, and only the first match is handled; a manager not in the registry
     * is ignored without logging.
     */
    public static void destroyRealTimeSequentialDataManager(ZegoRealTimeSequentialDataManager dataManager) {
        Iterator<Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler>> iterator = idxAndEventHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry = iterator.next();
            if (entry.getKey() != dataManager) {
                continue;
            }

            // With the handler cleared first, a receive notification for this index that arrives
            // mid-destroy finds null and posts nothing.
            entry.getValue().eventHandler = null;

            Iterator<Map.Entry<Integer, IZegoRealTimeSequentialDataSentCallback>> iterator2 = entry.getValue().dataSentCallbackHashMap.entrySet().iterator();
            while (iterator2.hasNext()) {
                iterator2.next();
                iterator2.remove();
            }
            // Nulling the map makes onRealTimeSequentialDataSent stop for this index, so sends
            // still pending never report back.
            entry.getValue().dataSentCallbackHashMap = null;

            int result = destroyRealTimeSequentialDataManagerJni(entry.getValue().managerIndex);

            // After removal, getIndex returns 0 and every other instance method becomes a no-op
            // for this object.
            iterator.remove();
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "destroyRealTimeSequentialDataManager", result);
            break;
        }
    }

    /**
     * Scans for the first entry with this index; at most one callback is posted per notification.
     */
    public static void onRealTimeSequentialDataSent(int managerIndex, int errorCode, int dataID) {
        for (Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry : idxAndEventHandler.entrySet()) {
            if (entry.getValue().managerIndex != managerIndex) {
                continue;
            }

            // The callback is taken out of the map when it is delivered, since it is one-shot.
            // A manager being destroyed has no callback map left, so the scan ends.
            ConcurrentHashMap<Integer, IZegoRealTimeSequentialDataSentCallback> callbackMap = entry.getValue().dataSentCallbackHashMap;
            if (callbackMap == null) {
                break;
            }
            IZegoRealTimeSequentialDataSentCallback sendCallback = callbackMap.remove(dataID);
            // No stored callback means the sender passed null or the ID was already delivered, so
            // nothing is posted.
            if (sendCallback == null) {
                break;
            }

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendCallback.onRealTimeSequentialDataSent(errorCode);
                }
            });
        }
    }

    /**
     * The byte array and stream ID are handed to the handler as received, after the post, on the
     * main thread.
     */
    public static void onReceiveRealTimeSequentialData(int managerIndex, byte[] data, String dataSourceStream) {
        for (Map.Entry<ZegoRealTimeSequentialDataManager, IdxAndHandler> entry : idxAndEventHandler.entrySet()) {
            if (entry.getValue().managerIndex != managerIndex) {
                continue;
            }

            // The Java manager object is captured so the handler can tell which manager received
            // the data.
            ZegoRealTimeSequentialDataManager dataManager = entry.getKey();

            IZegoRealTimeSequentialDataEventHandler eventHandler = entry.getValue().eventHandler;
            if (eventHandler == null) {
                // With no handler set, the data for this index is dropped.
                break;
            }

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventHandler.onReceiveRealTimeSequentialData(dataManager, data, dataSourceStream);
                }
            });
        }
    }

    @Override
    public int getIndex() {
        // A manager absent from the registry gets 0, while the lookup is only logged when it
        // succeeds.
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "RealTimeSequentialData getIndex", 0);
            return value.managerIndex;
        }
        return 0;
    }

    @Override
    public void sendRealTimeSequentialData(byte[] data, String sendChannelID, IZegoRealTimeSequentialDataSentCallback dataSentCallback) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        // On a manager no longer in the registry, the data is not sent and the callback is never
        // called.
        if (value != null) {
            // The native layer returns an ID for this send; the callback is filed under that ID so
            // the sent notification can find it. A null callback is not stored, since
            // ConcurrentHashMap rejects null values.
            int dataID = sendRealTimeSequentialDataJni(value.managerIndex, data, sendChannelID);
            if (dataSentCallback != null) {
                value.dataSentCallbackHashMap.put(dataID, dataSentCallback);
            }
        }
    }

    @Override
    public void startBroadcasting(String streamID) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            // The native result is only logged; callers receive no status.
            int result = startBroadcastingJni(value.managerIndex, streamID);
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "RealTimeSequentialData startBroadcasting", result);
        }
    }

    @Override
    public void startSubscribing(String streamID) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            int result = startSubscribingJni(value.managerIndex, streamID);
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "RealTimeSequentialData startSubscribing", result);
        }
    }

    @Override
    public void stopBroadcasting(String streamID) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            int result = stopBroadcastingJni(value.managerIndex, streamID);
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "RealTimeSequentialData stopBroadcasting", result);
        }
    }

    @Override
    public void stopSubscribing(String streamID) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            int result = stopSubscribingJni(value.managerIndex, streamID);
            ZegoExpressEngineInternalImpl.printDebugInfo(ZegoDebugLevel.INFO, 9, "RealTimeSequentialData stopSubscribing", result);
        }
    }

    @Override
    public void setEventHandler(IZegoRealTimeSequentialDataEventHandler eventHandler) {
        IdxAndHandler value = idxAndEventHandler.get(this);
        if (value != null) {
            // Passing null stops delivery of received data, but runnables already posted still
            // call the previous handler.
            value.eventHandler = eventHandler;
        }
    }

    /**
     * Per-manager state: the native index, the handler for received data, and callbacks for sends
     * still waiting for their notification.
     */
    static class IdxAndHandler {
        int managerIndex;
        IZegoRealTimeSequentialDataEventHandler eventHandler;
        ConcurrentHashMap<Integer, IZegoRealTimeSequentialDataSentCallback> dataSentCallbackHashMap;

        IdxAndHandler(int idx) {
            managerIndex = idx;
        }
    }

    /**
     * Returns the native manager index, or a negative value on failure, as
     * createRealTimeSequentialDataManager checks.
     */
    public static native int createRealTimeSequentialDataManagerJni(String roomID);

    public static native int destroyRealTimeSequentialDataManagerJni(int idx);

    /**
     * The returned value is the data ID that keys the send callback until the sent notification
     * arrives.
     */
    public static native int sendRealTimeSequentialDataJni(int idx, byte[] data, String streamID);

    public static native int startBroadcastingJni(int idx, String streamID);

    public static native int startSubscribingJni(int idx, String streamID);

    public static native int stopBroadcastingJni(int idx, String streamID);

    public static native int stopSubscribingJni(int idx, String streamID);
}
