/*
 * Shows toast text by adding a view directly to the window of the top activity. Instances share a
 * static queue of requests and a static last-show time. The constructor enqueues a request, and
 * scheduleNext delays message 10000 until the previous toast's time has passed. processMessage
 * then takes the oldest request, adds its view, and posts 10001 to remove it after durationMillis.
 */
package ui.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

import java.util.LinkedList;
import java.util.Queue;

import activity.ActivityStack;

/**
 * 显示到Activity的Window
 */
public class WindowToast {
    /**
     * One queued message; duration is carried, but the display time comes from durationMillis.
     */
    static class ToastRequest {
        CharSequence text;
        int duration;

        ToastRequest(CharSequence text, int duration) {
            this.text = text;
            this.duration = duration;
        }

        @Override
        public String toString() {
            return text + " " + duration;
        }
    }

    /**
     * Sends every message posted through an instance's handler to that instance's processMessage.
     */
    static class ToastHandler extends Handler {
        final WindowToast owner;

        ToastHandler(WindowToast owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WindowToast toast = owner;
            if (toast != null) {
                toast.processMessage(msg);
            }
        }
    }

    // 待显示的Toast队列
    private static Queue<ToastRequest> pendingQueue = new LinkedList<>();
    private WindowManager windowManager;
    private Toast toast;
    private TextView messageView;
    private View toastView;
    private Handler handler;
    //记录上一次toast的显示时间
    private static long lastShowTime;
    /**
     * Starts at 2000 ms, which is the value scheduleNext uses; processMessage lowers it to 1500 ms
     * for the display itself.
     */
    private Long durationMillis = 2 * 1000L;
    private WindowManager.LayoutParams layoutParams;

    private WindowToast(CharSequence durationText, int duration) {
        handler = new ToastHandler(this);
        // The request joins the queue shared by every instance, so whichever instance next handles
        // 10000 shows the oldest request, not necessarily this one.
        pendingQueue.add(new ToastRequest(durationText, duration));
    }

    public static WindowToast create(String durationText, int duration) {
        return new WindowToast(durationText, duration);
    }

    public void dismiss() {
        try {
            // Pending messages are removed first so that a queued 10000 or 10001 does not run
            // after teardown; any exception from removal is ignored, and the fields are still
            // cleared.
            handler.removeCallbacksAndMessages(null);
            windowManager.removeView(toastView);
        } catch (Exception ignored) {
        }
        toast = null;
        toastView = null;
        // With the handler cleared, a later scheduleNext on this instance posts nothing.
        handler = null;
        messageView = null;
    }

    public void processMessage(Message message) {
        switch (message.what) {
            case 10000: {
                ToastRequest request = null;
                // An empty queue leaves request null, so nothing is shown, but 10001 is still
                // posted.
                if (pendingQueue.size() > 0) {
                    request = pendingQueue.poll();
                    Activity mainActivity = ActivityStack.getInstance().getTopActivity();
                    // With no live top activity, every pending request is dropped, not only this
                    // one.
                    if (mainActivity == null || (mainActivity != null && mainActivity.isDestroyed())) {
                        //当前Activity不可用时清空队列并关闭
                        pendingQueue.clear();
                        dismiss();
                        return;
                    }
                }
                if (request != null) {
                    windowManager = (WindowManager) ActivityStack.getInstance().getTopActivity().getSystemService(Context.WINDOW_SERVICE);
                    durationMillis = 1500L;

                    // The Toast only hosts the inflated layout; its view is added to the window
                    // below, and the Toast itself is never shown.
                    toast = Toast.makeText(ActivityStack.getInstance().getTopActivity(), request.text, Toast.LENGTH_SHORT);

                    LayoutInflater inflater = LayoutInflater.from(ActivityStack.getInstance().getTopActivity());
                    View toastRoot = inflater.inflate(R.layout.toast, null, false);
                    messageView = toastRoot.findViewById(R.id.message);
                    toast.setView(toastRoot);
                    toastView = toast.getView();

                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    layoutParams = params;

                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.format = PixelFormat.TRANSLUCENT;
                    params.windowAnimations = -1;
                    params.setTitle("ZToastGlobal");
                    // Not focusable or touchable, so input passes through to the activity;
                    // keep-screen-on holds the display on while the view is attached.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    // Example: on a 2000 px tall screen the view sits 500 px above the bottom
                    // edge.
                    params.y = ScreenUtils.getScreenHeight() / 4;
                    windowManager.addView(toastView, layoutParams);
                    if (messageView != null) {
                        messageView.setText(request.text);
                    }
                }
                // Removal runs durationMillis after this point, which is 1500 ms once a request
                // has been shown.
                handler.sendEmptyMessageDelayed(10001, durationMillis);
            }
            break;
            case 10001:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setGravity(int gravity, int position) {
        if (layoutParams != null){
            // Takes effect only once processMessage has built layoutParams, and horizontal
            // centring is always kept.
            layoutParams.gravity = gravity | Gravity.CENTER_HORIZONTAL;
            // y changes only for TOP: position 0 sets it to a quarter of the screen height and 1
            // sets it to 0.
            if (gravity == Gravity.TOP) {
                if (position == 0) {
                    layoutParams.y = ScreenUtils.getScreenHeight() / 4;
                } else if (position == 1) {
                    layoutParams.y = 0;
                }
            }
        }
    }

    public void setText(CharSequence text) {
        if (toast != null) {
            if (messageView != null) {
                messageView.setText(text);
            }
        }
    }

    /**
     * 用于保证toast在末尾显示，该toast已经显示，设置距离显示的延时
     */
    public void scheduleNext() {

        Long offset = 0L;
        // A lastShowTime below 1 means nothing has been scheduled yet, so the first toast shows
        // with no delay.
        if (lastShowTime < 1) {
            lastShowTime = SystemClock.uptimeMillis();
        } else {
            long currentTime = SystemClock.uptimeMillis();
            if (currentTime - lastShowTime <= durationMillis) {
                // Example with durationMillis 2000: last 10000 ms and now 10500 ms give offset
                // 1500 and a new lastShowTime of 12000, so the next toast starts when this one's
                // slot ends.
                offset = durationMillis - (currentTime - lastShowTime);
            }
            // The planned start time is stored rather than the current time, so toasts requested
            // in a burst line up back to back.
            lastShowTime = currentTime + offset;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(10000, offset);
        }
    }
}
