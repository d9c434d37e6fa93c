/*
 * Dispatches one share to a platform helper chosen by the channel string, logging the ShareInfo as
 * JSON first. Each known channel first passes through prepareInviteUrl, which for invite shares
 * records a tracking event and rewrites the ShareInfo's URL in place. The listener's onStart then
 * fires at a channel-specific point, and this method does not fire it for the two WeChat channels.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sysavik.lib_common.service.traceservice.sender.SensorSender;
import log.Logger;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_common.util.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareManager {
    public static ShareManager getInstance() {
        return ServiceLocator.get(ShareManager.class);
    }

    public void share(Activity activity,
                      String channel,
                      ShareInfo shareInfo,
                      ShareListener callback) {
        Gson gson = new Gson();
        String json = gson.toJson(shareInfo);
        Logger.logTagged("share", json);

        // Channel strings must match ShareItem's channel values exactly; any other channel, such
        // as "COPY" or "DELETE", falls through with nothing shared and no callback.
        switch (channel) {
            case "Line":
                // Line's helper reports its result before returning, so onStart runs first.
                prepareInviteUrl(shareInfo);
                callback.onStart();
                LineShareHelper.shareToLine(activity, shareInfo, callback);
                break;
            // For Facebook and Twitter, onStart runs after the helper returns.
            case "Facebook":
                prepareInviteUrl(shareInfo);
                FacebookShareCallback.shareToFacebook(activity, shareInfo, callback);
                callback.onStart();
                break;
            case "Twitter":
                prepareInviteUrl(shareInfo);
                TwitterShareHelper.shareWithImage(activity, shareInfo, callback);
                callback.onStart();
                break;
            case "Wechat":
                prepareInviteUrl(shareInfo);
                WeChatShareHelper.getInstance().shareToFriend(activity, shareInfo, callback);
                break;
            case "Wechat_Moments":
                prepareInviteUrl(shareInfo);
                WeChatShareHelper.getInstance().shareToTimeline(activity, shareInfo, callback);
                break;
        }

    }

    private void prepareInviteUrl(ShareInfo shareInfo) {
        // Only "inviteShare" is changed: the URL gains isThirdParty=true through UrlUtils before
        // the helper reads it, and because the object belongs to the caller, later reads of getUrl
        // see the new value.
        if (shareInfo.getShareType() != null && shareInfo.getShareType().equals("inviteShare")) {
            trackInviteShare();
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("isThirdParty", "true");
            String finalUrl = UrlUtils.appendParams(shareInfo.getUrl(), paramMap);
            shareInfo.setUrl(finalUrl);
        }
    }


    public void trackInviteShare() {
        // Reports the invite click with the stored user id, an empty target and isInternalShare
        // set to false, serialized as JSON.
        Map shareMap = new HashMap<>();
        shareMap.put("accessor_id", SpUtil.get("user_id", ""));
        shareMap.put("targetId", "");
        shareMap.put("isInternalShare", "false");
        ServiceLocator.get(SensorSender.class).IMsend("SportsMeetClickInviteShareTarget", JSON.toJSONString(shareMap));
    }

}
