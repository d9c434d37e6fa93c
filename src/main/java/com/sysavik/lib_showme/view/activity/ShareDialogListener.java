/*
 * Listener for page-requested share dialogs: picking a channel traces the share through the owning
 * activity with the link label, while the friend and action callbacks do nothing.
 */
package com.sysavik.lib_showme.view.activity;

import com.sysavik.lib_common.view.dialog.share.ShareDialog;

class ShareDialogListener implements ShareDialog.OnShareDialogListener{

    JsBridgeListener listener;

    ShareDialogListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChannelSelected(String channelName) {
        listener.activity.traceShare("分享链接");
    }
    @Override public void onFriendSelected(String channelName) { }
    @Override public void onAction(String action) { }
}
