/*
 * Turns the Twitter tweet composer's upload success, upload failure and cancel broadcasts into a
 * success toast, a log line only, or a failure toast, and ignores any other action.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sysavik.commonlib.R;
import log.Logger;
import ui.toast.ToastUtils2;

public class TwitterReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals handles a null action without throwing, so an intent with no action
        // matches no branch.
        if (TextUtils.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS", intent.getAction()))
        {
            //发送成功
            ToastUtils2.showResource(R.string.share_success);
            Logger.log("tw TwitterReciver success");
        }
        else if (TextUtils.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE", intent.getAction()))
        {
            //发送失败
            Logger.log("tw TwitterReciver onError");
        }
        else if (TextUtils.equals("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL", intent.getAction()))
        {
            //取消发送
            ToastUtils2.showResource(R.string.share_fail);
            Logger.log("tw TwitterReciver cancel");
        }
    }

}
