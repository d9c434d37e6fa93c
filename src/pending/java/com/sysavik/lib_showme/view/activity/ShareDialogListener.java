package com.sysavik.lib_showme.view.activity;

import com.sysavik.lib_common.view.dialog.share.ShareDialog;

class ShareDialogListener implements ShareDialog.OnShareListener{

    JsBridgeListener listener;

    ShareDialogListener(JsBridgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShareLink(String link) {
        listener.activity.traceShare("分享链接");
    }
    @Override public void onShareCancel(String link) { }
    @Override public void onShareSuccess(String link) { }
}
