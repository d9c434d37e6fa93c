/*
 * Static entry points for showing a toast from any thread. Each one reduces to text, gravity and a
 * foreground flag, which showMessage packs into a Message for a main-looper handler. The handler
 * builds a ToastDelegate, applies the position and text, and shows it.
 */
package ui.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.util.TextFormatUtils;

import activity.AppContext;
import com.sysavik.lib_common.util.AppConfig;

public class ToastUtils2 {
    /**
     * Bound to the main looper, so toast views are built on the main thread whichever thread
     * posted the message.
     */
    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String text = (String) msg.obj;
            ToastDelegate delegate = ToastDelegate.create(AppContext.getContext(), text, Toast.LENGTH_SHORT);
            // arg2 becomes the position argument: a true flag arrives as 1 (no offset) and a false
            // flag as 0 (quarter-height offset).
            delegate.setPosition(AppContext.getContext(), msg.arg1, msg.arg2);
            delegate.setText(text);
            delegate.show();
        }
    };

    private static void showMessage(String text, int gravity, boolean checkForeground) {
        // Message.obtain takes a message from the pool; obj carries the text, arg1 the gravity and
        // arg2 the flag as 1 or 0.
        Message message = Message.obtain();
        message.obj = text;
        message.arg1 = gravity;
        if (checkForeground) {
            message.arg2 = 1;
        } else {
            message.arg2 = 0;
        }
        handler.sendMessage(message);
    }

    public static void showDebug(CharSequence text) {
        if (text == null) {
            return;
        }

        // Debug toasts are shown and logged only when AppConfig.isDebuggable() is set.
        if (AppConfig.isDebuggable()) {
            // Goes through show, so the debug text is also passed through TextFormatUtils before
            // display.
            show(text.toString());
            DebugMgr.getInstance().log("测试", text.toString());
        }
    }

    /*
     * 用Resources的值直接显示
     */
    public static void showResource(@StringRes int stringId) {
        showResourceFlagged(stringId, false);
    }

    public static void showResourceFlagged(@StringRes int stringId, boolean checkForeground) {
        showMessage(AppContext.getContext().getResources().getString(stringId), Gravity.CENTER, checkForeground);
    }

    /*
     * 居中显示
     */
    public static void show(CharSequence text) {
        showFiltered(text, false);
    }

    public static void showWithGravity(CharSequence text, int gravity) {
        showWithGravityFlagged(text, gravity, false);
    }

    public static void showWithGravityFlagged(CharSequence text, int gravity, boolean checkForeground) {
        if (text == null) {
            return;
        }

        // Unlike showFiltered, this path passes the text on unformatted.
        showMessage(text.toString(), gravity, checkForeground);
    }

    public static void showFiltered(CharSequence text, boolean checkForeground) {
        if (text == null) {
            return;
        }

        // Always centred; show and showDebug reach this method, and it is the only one here that
        // applies TextFormatUtils.format.
        showMessage(TextFormatUtils.format(text.toString()), Gravity.CENTER, checkForeground);
    }
}
