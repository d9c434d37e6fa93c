/*
 * A singleton that queues incoming message JSON onto one background HandlerThread. There it works
 * out each message's type and hands the message to the listener registered for its group type.
 * postMessage marks messages for checking by MessageFilter; postRawMessage bypasses it. Both go to
 * the same looper, so messages are handled one at a time in the order posted, off the caller's
 * thread. Batch messages are split into their elements, and each element goes through the same
 * processing again.
 */
package jaltanix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType;
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import log.Logger;
import com.sysavik.lib_common.util.ListUtils;

/**
 * <pre>
 *     desc   : 消息接收
 * </pre>
 */
public class MessageCenter {


    private final String tag = "IMMessageProcessor";
    private Handler handler;

    private AtomicLong receivedCount = new AtomicLong(0);
    private AtomicLong processedCount = new AtomicLong(0);

    
    /**
     * Holds one listener per group type; registering the same type again replaces the old
     * listener. It is a concurrent map because registration can happen on any thread while the
     * looper thread reads it.
     */
    private ConcurrentHashMap<String, MessageListener> listeners = new ConcurrentHashMap<>();

    public interface MessageListener {
        void onMessage(MessageTypeDTO messageType, String message);
    }


    /**
     * Holder idiom: the instance, and with it the thread, is created on the first getInstance
     * call. JVM class initialization makes that creation happen once.
     */
    private static class ProcessorHolder {
        private static MessageCenter instance = new MessageCenter();
    }
    
    public static MessageCenter getInstance() {
        return ProcessorHolder.instance;
    }

    private MessageCenter() {

        // The thread must be started before getLooper, which returns null for a thread that is not
        // running.
        HandlerThread handlerThread = new HandlerThread(tag);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {

                super.handleMessage(msg);
                // Message code 0 marks filtered messages and 1 marks raw ones. Any other code is
                // ignored.
                switch (msg.what) {
                    case 0:
                        processMessage((String) msg.obj, true);
                        break;
                    case 1:
                        processMessage((String) msg.obj, false);
                        break;
                }


            }
        };
    }

    private void processMessage(String message, boolean flag) {
        MessageTypeDTO messageType = MessageCache.parseMessageType(message);
        // Messages whose parsed type reports empty are logged and dropped before the filter or any
        // listener sees them.
        if (messageType.isEmpty()) {
            Logger.info(tag, "processMessage: emptyType" + message);
            return;
        }

        // Only filtered posts are checked. The flag is passed down when a batch is split, so each
        // element is checked on its own.
        if (flag && MessageFilter.instance.isFiltered(messageType,message)) return;

        // Listeners are looked up by group type. A message with no registered listener is dropped
        // silently, even if it is a batch.
        MessageListener listener = listeners.get(messageType.getGroupType());
        if (listener != null) {
            if (TextUtils.equals(messageType.getSubType(), RoomInteractionNotificationSubType.Gift_Batch.name())
                || TextUtils.equals(messageType.getSubType(), RoomInteractionNotificationSubType.Props_Batch.name())
                ||  TextUtils.equals(messageType.getSubType(), RoomInteractionNotificationSubType.Gift_Batch_Show.name()) ) {
                // 批量消息拆分为单条逐个处理
                List<String> elements = MessageCache.getElements(message);
                // Each element is parsed for its own type and may go to a different listener. The
                // batch wrapper itself is never delivered.
                if (!ListUtils.isEmpty(elements)) {
                    for (String element : elements) {
                        processMessage(element, flag);
                    }
                }
            } else {
                listener.onMessage(messageType, message);
            }
        }
    }

    public void postMessage(String message) {
        // The string travels as Message.obj; handleMessage casts it back.
        handler.sendMessage(Message.obtain(handler, 0, message));
    }

    public void postRawMessage(String message) {
        handler.sendMessage(Message.obtain(handler, 1, message));
    }

    /**
     * ConcurrentHashMap rejects null keys and values with NullPointerException.
     */
    public void registerListener(String imType, MessageListener listener){
        listeners.put(imType, listener);
    }

}
