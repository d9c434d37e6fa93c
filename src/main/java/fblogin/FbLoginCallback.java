package fblogin;

import com.sysavik.lib_common.bean.FbUserInfo;

/**
 * Result of a Facebook login.
 */
public interface FbLoginCallback {
    void onSuccess(FbUserInfo userInfo);

    void onError(String message);
}
