/*
 * Gets the result of a login: a filled user record or an error message.
 */
package app.wxlogin;

import com.sysavik.lib_common.bean.WxUserInfo;

public interface WxLoginCallback {
    void onSuccess(WxUserInfo wxUserInfo);

    void onError(String text);
}
