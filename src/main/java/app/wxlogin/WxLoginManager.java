/*
 * Runs a WeChat login in steps. login stores the callback and sends an auth request through the
 * SDK. The reply arrives later as a WxRespEvent on the EventBus. On success, the auth code is
 * traded for a token over HTTP, the token is used to fetch the user profile, and both replies are
 * merged into a WxUserInfo that is handed to the stored callback. The single shared instance holds
 * only one callback, so a new login call replaces the earlier caller's callback.
 */
package app.wxlogin;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.sysavik.lib_common.bean.WxUserInfo;
import log.Logger;
import com.sysavik.user.third_part.wxapi.entity.WxTokenResponse;
import com.sysavik.user.third_part.wxapi.entity.WxUserInfoResponse;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.json.JsonUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;

import wxapi.WxApiManager;
import wxapi.WxRespEvent;

public class WxLoginManager {

    /**
     * Null until the first login call, which is why onEvent returns early before then. After that
     * it is only ever replaced, never cleared.
     */
    private WxLoginCallback callback;
    private OkHttpClient client;

    private static WxLoginManager instance;

    private WxLoginManager() {
        client = new OkHttpClient();
        // Without this registration, onEvent would never get the SDK's auth reply.
        EventBus.getDefault().register(this);
    }

    public static WxLoginManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each making an instance.
        if (instance == null) {
            synchronized (WxApiManager.class) {
                if (instance == null) {
                    instance = new WxLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取accessToken
     */
    private void requestAccessToken(SendAuth.Resp resp) {
        // The one-time auth code from the SDK reply goes into the token request's query string.
        String code = resp.code;
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        Request request = new Request.Builder().url(url).get().build();
        // OkHttp runs this call in the background, so these callbacks and the callback calls they
        // make run on OkHttp worker threads, not the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("WxAPI", e.getLocalizedMessage());
                callback.onError(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                // An empty body ends the flow with onError, and no profile request is made.
                if (TextUtils.isEmpty(text)) {
                    Logger.log("WxAPI", "wx access_token response is null");
                    callback.onError("wx access_token response is null");
                    return;
                }
                Logger.log("WxAPI", "wx access_token response received");
                // Parses the token reply and goes straight on to the profile request.
                WxTokenResponse wxTokenResponse = JsonUtil.fromJson(text, WxTokenResponse.class);
                fetchUserInfo(wxTokenResponse);
            }
        });
    }

    private void dispatchUserInfo(WxUserInfoResponse wxUserInfoResponse, WxTokenResponse tokenResponse) {
        // An empty openid counts as failure even when the profile parsed. The openid, token,
        // expiry, scope and refresh token come from the token reply; the other fields come from
        // the profile.
        if (TextUtils.isEmpty(tokenResponse.getOpenid())) {
            callback.onError("wx user_info open_id is null");
            return;
        }
        WxUserInfo wxUserInfo = new WxUserInfo();
        wxUserInfo.setToken(tokenResponse.getAccess_token());
        wxUserInfo.setCity(wxUserInfoResponse.getCity());
        wxUserInfo.setCountry(wxUserInfoResponse.getCountry());
        wxUserInfo.setExpiresIn(tokenResponse.getExpires_in());
        wxUserInfo.setHeadImgUrl(wxUserInfoResponse.getHeadimgurl());
        wxUserInfo.setNickname(wxUserInfoResponse.getNickname());
        wxUserInfo.setOpenId(tokenResponse.getOpenid());
        wxUserInfo.setProvince(wxUserInfoResponse.getProvince());
        wxUserInfo.setScope(tokenResponse.getScope());
        // Maps the sex code: 1 gives MALE, 2 gives FEMALE, and any other value, such as 0, gives
        // NONE.
        switch (wxUserInfoResponse.getSex()) {
            case 1:
                wxUserInfo.setSex("MALE");
                break;
            case 2:
                wxUserInfo.setSex("FEMALE");
                break;
            default:
                wxUserInfo.setSex("NONE");
                break;
        }
        wxUserInfo.setType("Wechat");
        wxUserInfo.setUnionId(wxUserInfoResponse.getUnionid());
        wxUserInfo.setRefreshToken(tokenResponse.getRefresh_token());
        callback.onSuccess(wxUserInfo);
    }

    public void login(Activity context, WxLoginCallback callback) {
        this.callback = callback;
        SendAuth.Req req = new SendAuth.Req();
        // The scope that is actually granted comes back in the token reply and is copied into the
        // result.
        req.scope = "snsapi_userinfo";
        // Only sends the request; the outcome arrives later through onEvent.
        WxApiManager.getInstance().getApi().sendReq(req);
    }


    /**
     * 获取用户信息
     */
    public void fetchUserInfo(WxTokenResponse wxTokenResponse) {
        String token = wxTokenResponse.getAccess_token();
        String openid = wxTokenResponse.getOpenid();
        // The token and openid from the first step go into the profile URL unchanged.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openid;
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.log("WxAPI", e.getLocalizedMessage());
                callback.onError(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200 ends with onError. The response is closed here because
                // its body is never read.
                if (response.code() != 200) {
                    Logger.log("WxAPI", "wx user_info response code is " + response.code());
                    callback.onError("wx user_info response code is " + response.code());
                    response.close();
                    return;
                }
                String text = response.body().string();
                if (TextUtils.isEmpty(text)) {
                    Logger.log("WxAPI", "wx user_info response is null");
                    callback.onError("wx user_info response is null");
                    return;
                }
                Logger.log("WxAPI", text);
                WxUserInfoResponse wxUserInfoResponse = JsonUtil.fromJson(text, WxUserInfoResponse.class);
                // Both replies are passed on so the result can combine token fields with profile
                // fields.
                dispatchUserInfo(wxUserInfoResponse, wxTokenResponse);
            }
        });
    }

    /**
     * 微信登录回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxRespEvent baseResp) {
        if (callback == null) {
            return;
        }
        // Events whose reply is not an auth reply are ignored.
        if (baseResp.getResp() instanceof SendAuth.Resp) {
            int errCode = baseResp.getResp().errCode;
            // A denial, a cancel or any other code reports the SDK's error text; only ERR_OK moves
            // on to the token exchange.
            switch (errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Logger.logMessage("wx login listener denied ");
                    callback.onError(baseResp.getResp().errStr);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Logger.logMessage("wx login listener cancel ");
                    callback.onError(baseResp.getResp().errStr);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    requestAccessToken((SendAuth.Resp) baseResp.getResp());
                    break;
                default:
                    callback.onError(baseResp.getResp().errStr);
            }
        }
    }
}
