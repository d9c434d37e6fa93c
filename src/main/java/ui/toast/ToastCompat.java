/*
 * Shows a Toast, and below Android 8.0 first swaps the handler inside it for a wrapper that
 * catches and logs exceptions thrown while its messages are dispatched. Reflection looks up the
 * two private fields once in the static block. Each show call then hooks only the toast it is
 * given.
 */
package ui.toast;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import log.Logger;

import java.lang.reflect.Field;

/**
 * Toast兼容处理：8.0以下的系统中替换Toast内部的Handler，拦截分发消息时抛出的异常
 */
public class ToastCompat {
    private static Field tnHandlerField;
    private static Field toastTnField;

    static {
        // If either field is missing, the error is only logged; a field left null then makes
        // hookToast throw and log, and the toast is shown unhooked.
        try {
            toastTnField = Toast.class.getDeclaredField("mTN");
            toastTnField.setAccessible(true);
            Class<?> tnClazz = toastTnField.getType();
            tnHandlerField = tnClazz.getDeclaredField("mHandler");
            tnHandlerField.setAccessible(true);
        } catch (Exception e) {
            Logger.d("ToastCompat", "static init " + e.getLocalizedMessage());
        }
    }

    private static void hookToast(Toast toast) {
        try {
            // mTN is the toast's internal object, and its mHandler field is replaced in place with
            // the wrapper.
            Object mTN = toastTnField.get(toast);
            Handler handler = (Handler) tnHandlerField.get(mTN);
            tnHandlerField.set(mTN, new HookedHandler(handler));
        } catch (Exception e) {
            Logger.d("ToastCompat", "static hook " + e.getLocalizedMessage());
        }
    }

    public static class HookedHandler extends Handler {

        private Handler wrapped;
        public HookedHandler(Handler wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Exceptions from handling, including those thrown by the wrapped handler, are
                // logged and swallowed instead of reaching the looper.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                Logger.d("ToastCompat", "dispatchMessage " + e.getLocalizedMessage());
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Forwards to the original handler, so toast behaviour is unchanged apart from the
            // catch.
            this.wrapped.handleMessage(msg);
        }
    }

    public static void showToast(Toast toast) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            toast.show();
        }else{
            hookToast(toast);
            toast.show();
        }
    }
}
