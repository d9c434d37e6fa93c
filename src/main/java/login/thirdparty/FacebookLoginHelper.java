/*
 * Starts a Facebook login through the shared login manager, creating a fresh helper for each
 * attempt. The helper carries the caller's listener and whether the attempt is a login or an
 * account binding. On success the user info goes straight to the listener. On failure the error is
 * logged and a toast chosen by the mode is shown.
 */
package login.thirdparty;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.sysavik.lib_common.bean.FbUserInfo;
import log.Logger;
import com.sysavik.user.R;

import fblogin.FbLoginCallback;
import fblogin.FbLoginManager;

import ui.toast.ToastUtils2;

import activity.AppContext;

public class FacebookLoginHelper implements FbLoginCallback {   //Facebook登录辅助类
    private SuccessListener listener;
    private int loginType;//0登录1绑定
    private FacebookLoginHelper(SuccessListener listener, int type) {
        this.listener = listener;
        this.loginType = type;
    }

    public static void login(Activity context, SuccessListener listener, CallbackManager callbackManager, int type) {
        // A new helper for each call keeps each attempt's listener and mode separate from any
        // other attempt.
        FacebookLoginHelper helper = new FacebookLoginHelper(listener, type);
        FbLoginManager.getInstance().login(context, callbackManager, helper);
    }

    public static void logout(Activity context) {
        FbLoginManager.getInstance().logout();
    }


    @Override
    public void onError(String message) {
        Logger.log("login listener onError " + message);
        // Any type other than 0 or 1 only logs the error and shows no toast.
        switch (loginType) {
            case 0:
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.toast_login_error));
                break;
            case 1:
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.bind_fail));
                break;
        }
    }

    @Override
    public void onSuccess(FbUserInfo userInfo) {
        listener.onSuccess(userInfo);
    }

    public interface SuccessListener {
        void onSuccess(FbUserInfo userInfo);
    }
}
