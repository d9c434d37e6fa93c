/*
 * Starts a WeChat login after checking that the WeChat app is installed, using a fresh helper for
 * each attempt. The helper remembers the listener and whether the attempt is a login or a binding.
 * Successful results reach the listener on the main thread. Failures are logged and shown as a
 * toast chosen by the mode.
 */
package login.thirdparty;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.wxlogin.WxLoginCallback;
import app.wxlogin.WxLoginManager;

import com.sysavik.lib_common.bean.WxUserInfo;
import log.Logger;
import com.sysavik.user.R;

import ui.toast.ToastUtils2;

import activity.AppContext;

import wxapi.WxApiManager;

public class WeChatLoginHelper implements WxLoginCallback { //微信登录辅助类
    private SuccessListener listener;
    private int loginType;//0登录 1绑定
    private WeChatLoginHelper(SuccessListener listener, int type) {
        this.listener = listener;
        this.loginType = type;
    }

    public static void login(Activity context, SuccessListener listener, int type) {
        //检查对应的APP是否安装
        if (!WxApiManager.getInstance().getApi().isWXAppInstalled()) {
            ToastUtils2.show(context.getResources().getString(R.string.toast_install_wx));
            // Returning here means no login starts and the listener is never called.
            return;
        }
        WeChatLoginHelper helper = new WeChatLoginHelper(listener, type);
        WxLoginManager.getInstance().login(context, helper);
    }

    /**
     * Does nothing; no WeChat session is cleared.
     */
    public static void logout(Activity context) {
    }

    @Override
    public void onError(String message) {
        Logger.log("login listener onError " + message);
        switch (loginType) {
            case 0:
                // Only the login mode adds the failure message to the toast text.
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.toast_login_error) + ",reason" + ":" + message);
                break;
            case 1:
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.bind_fail));
                break;
        }
    }

    @Override
    public void onSuccess(final WxUserInfo userInfo) {
        // Posting to the main looper runs the listener on the UI thread. It is deferred until
        // already queued work finishes, even when the callback arrives on that thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(userInfo);
            }
        });
    }

    public interface SuccessListener {
        void onSuccess(WxUserInfo userInfo);
    }
}
