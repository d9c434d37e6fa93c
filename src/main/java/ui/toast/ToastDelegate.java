/*
 * Picks how one message is shown: a WindowToast when the app is not in the foreground, otherwise a
 * system Toast using the custom toast layout. The other methods branch on which of the two was
 * built, so callers use create, optionally setPosition and setText, and then show.
 */
package ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.AppForegroundUtils;
import com.sysavik.lib_common.util.ScreenUtils;

/**
 * Toast实现的委托，用来处理应用内全局的Toast以及位置摆放
 */
public class ToastDelegate {
    /**
     * Holds either a WindowToast or a Toast, and each method checks which one with instanceof.
     */
    private Object toastImpl;
    /**
     * Set only on the system Toast path; setText reads it only there.
     */
    private TextView messageView;

    private ToastDelegate(Context context, String durationText, int duration) {
        if (!AppForegroundUtils.isForeground(context.getApplicationContext())) {
            toastImpl = WindowToast.create(durationText, duration);
        } else {
            // The layout's message view gets the same text, and the toast is centred with a y
            // offset of screen height / 4, e.g. 500 px on a 2000 px tall screen.
            toastImpl = Toast.makeText(context.getApplicationContext(), durationText, duration);
            Context appContext = context.getApplicationContext();
            LayoutInflater inflater = LayoutInflater.from(appContext);
            View toastRoot = inflater.inflate(R.layout.toast, null, false);
            messageView = toastRoot.findViewById(R.id.message);
            messageView.setText(durationText);
            ((Toast) toastImpl).setView(toastRoot);
            ((Toast)toastImpl).setGravity(Gravity.CENTER, 0, ScreenUtils.getScreenHeight() / 4);
        }
    }

    public static ToastDelegate create(Context context, String durationText, int duration) {
        return new ToastDelegate(context, durationText, duration);
    }

    /**
     * 设置Toast的位置
     * @param position 1: 不加margin, 0: 向下加margin
     */
    public void setPosition(Context context, int gravity, int position) {
        if (toastImpl instanceof WindowToast) {
            WindowToast toast = (WindowToast) toastImpl;
            // WindowToast changes its y offset only when the gravity is TOP.
            toast.setGravity(gravity, position);
        } else if (toastImpl instanceof Toast) {
            // Position 0 restores the quarter-height offset and 1 removes it; any other value
            // leaves the toast's gravity as it was.
            if (position == 0) {
                ((Toast) toastImpl).setGravity(gravity, 0, ScreenUtils.getScreenHeight() / 4);
            } else if (position == 1) {
                ((Toast) toastImpl).setGravity(gravity, 0, 0);
            }
        }
    }

    public void setText(CharSequence text) {
        if (toastImpl instanceof WindowToast) {
            WindowToast toast = (WindowToast) toastImpl;
            toast.setText(text);
        } else if (toastImpl instanceof Toast) {
            messageView.setText(text);
        }
    }

    public void show() {
        if (toastImpl instanceof WindowToast) {
            final WindowToast toast = (WindowToast) toastImpl;
            toast.scheduleNext();
        } else if (toastImpl instanceof Toast) {
            // Goes through ToastCompat so that versions below Android 8.0 get the
            // exception-catching handler.
            ToastCompat.showToast((Toast) toastImpl);
        }
    }
}
