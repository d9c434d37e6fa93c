/*
 * Shares a URL to Line by opening Line's message link with the URL encoded as UTF-8 text.
 */
package com.sysavik.lib_common.view.dialog.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LineShareHelper {
    public static void shareToLine(Activity activity, ShareInfo shareInfo, ShareListener callback) {
        try {
            Uri uri = Uri.parse("https://line.me/R/msg/text/?" + URLEncoder.encode(shareInfo.getUrl(), "UTF-8"));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Completion here means only that the view intent was dispatched, not that a message
            // was sent.
            callback.onComplete();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onCancel();
        }
    }
}
