/*
 * Adds a message queue to BaseActivity: the send methods post to a static Handler that holds the
 * activity only weakly, so pending messages don't keep it alive. Each message reaches onUiMessage
 * unless the activity was collected or is reported destroyed, and onDestroy clears all pending
 * messages and callbacks.
 */
package com.sysavik.lib_common.view.baseview;

import android.os.Handler;
import android.os.Message;

import com.sysavik.lib_common.util.InputUtil;

import java.lang.ref.WeakReference;

/**
 * activity基类
 */
public abstract class BaseUIActivity<P extends BasePresenter> extends BaseActivity<P> {
    private Handler handler;
    public BaseUIActivity() {
        // Handler() binds to the constructing thread's Looper, so messages are handled on that
        // thread; it is never null afterwards.
        handler = new ActivityHandler(this);
    }

    protected void removeAllMessages() {
        handler.removeCallbacksAndMessages(null);
    }

    protected void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    protected void sendMessageDelayed(Message message, long delay) {
        handler.sendMessageDelayed(message, delay);
    }

    protected void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    protected void sendEmptyMessageDelayed(int what, long delay) {
        handler.sendEmptyMessageDelayed(what, delay);
    }

    private static class ActivityHandler extends Handler {
        private final WeakReference<BaseUIActivity> activityRef;

        public ActivityHandler(BaseUIActivity reference) {
            activityRef = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseUIActivity baseActivity = activityRef.get();
            // Messages arriving after the activity is gone or destroyed are dropped silently.
            if (baseActivity == null || InputUtil.isActivityDestroyed(baseActivity)) {
                return;
            }
            baseActivity.onUiMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            removeAllMessages();
        }
    }

    public void onUiMessage(Message msg) {

    }

}
