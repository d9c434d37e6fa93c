/*
 * Opens the Facebook link-share dialog for a ShareInfo URL and relays the dialog's outcome to a
 * ShareListener. shareToFacebook tags the URL, builds the link content, registers a new callback
 * instance on the shared CallbackManager and shows the dialog.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.app.Activity;
import android.net.Uri;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import log.Logger;

public class FacebookShareCallback implements FacebookCallback<Sharer.Result> {
    private ShareListener callback;

    private FacebookShareCallback(ShareListener callback) {
        this.callback = callback;
    }

    public static void shareToFacebook(Activity activity, ShareInfo shareInfo, ShareListener callback) {
        String finalUrl = shareInfo.getUrl();
        // Tags are appended when either parameter name is missing anywhere in the URL; for a URL u
        // with no '?', the result is u?refId=u&shareType=WEB_URL, and '&' replaces the '?' when u
        // already has a query.
        if (!finalUrl.contains("refId") || !finalUrl.contains("shareType")) {
            if (finalUrl.contains("?")) {
                finalUrl = finalUrl + "&refId=" + finalUrl + "&shareType=WEB_URL";
            } else {
                finalUrl = finalUrl + "?refId=" + finalUrl + "&shareType=WEB_URL";
            }
        }
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(finalUrl)).build();

        FacebookDialogBase shareDialog = new com.facebook.share.widget.ShareDialog(activity);
        FacebookShareCallback shareCallback = new FacebookShareCallback(callback);
        shareDialog.registerCallback(FacebookManager.getInstance().getCallbackManager(), shareCallback);
        shareDialog.show(content);
    }


    @Override
    public void onError(FacebookException error) {
        Logger.log("fb listener onError " + error.getLocalizedMessage());
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        callback.onComplete();
        Logger.log("fb listener onResult ");
    }

    @Override
    public void onCancel() {
        callback.onCancel();
        Logger.log("fb listener onCancel ");
    }
}
