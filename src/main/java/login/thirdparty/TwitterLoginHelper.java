/*
 * Starts a Twitter login through the shared login manager and, on success, turns the session into
 * a user info bean for the listener. The mode, 0 for login and 1 for binding, only decides which
 * failure toast appears.
 */
package login.thirdparty;

import android.app.Activity;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.TwitterSession;
import com.sysavik.lib_common.bean.TwUserInfo;
import log.Logger;
import com.sysavik.user.R;

import twlogin.TwLoginCallback;
import twlogin.TwLoginManager;

import ui.toast.ToastUtils2;

import activity.AppContext;

public class TwitterLoginHelper implements TwLoginCallback {  //Twitter登录辅助类
    private SuccessListener listener;
    private int loginType;//0登录1绑定
    private TwitterLoginHelper(SuccessListener listener, int type) {
        this.listener = listener;
        this.loginType = type;
    }

    public static void login(Activity context, SuccessListener listener, int type) {
        TwitterLoginHelper helper = new TwitterLoginHelper(listener, type);
        TwLoginManager.getInstance().login(context, helper);
    }

    /**
     * Does nothing; no session is cleared here.
     */
    public static void logout(Activity context) {
    }

    @Override
    public void onSuccess(Result<User> result, Result<TwitterSession> session) {
        // Every field comes from the session, not from the user result. The icon URL is left empty
        // and the type is fixed to "Twitter".
        TwUserInfo twUserBean = new TwUserInfo();
        twUserBean.setToken(String.valueOf(session.data.getAuthToken().token));
        twUserBean.setAccessTokenSecret(String.valueOf(session.data.getAuthToken().secret));
        // Concatenating with an empty string turns the numeric user id into text.
        twUserBean.setUid("" + session.data.getUserId());
        twUserBean.setType("Twitter");
        twUserBean.setName(session.data.getUserName());
        twUserBean.setIconUrl("");
        listener.onSuccess(twUserBean);
    }

    @Override
    public void onError(com.twitter.sdk.android.core.TwitterException e) {
        Logger.e("login listener onError twitter " + e.getLocalizedMessage());
        // Any mode other than 0 or 1 is only logged.
        switch (loginType) {
            case 0:
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.toast_login_error));
                break;
            case 1:
                ToastUtils2.show(AppContext.get().getResources().getString(R.string.bind_fail));
                break;
        }
    }

    public interface SuccessListener {
        void onSuccess(TwUserInfo userInfo);
    }
}
