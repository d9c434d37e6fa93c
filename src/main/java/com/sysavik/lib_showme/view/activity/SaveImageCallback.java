/*
 * Observer for the image-save request: on success it shows the saved-image toast and asks the
 * activity to trace the share with the poster label; no other outcome is handled here.
 */
package com.sysavik.lib_showme.view.activity;

import com.sysavik.lib_showme.R;

import app.rx.BaseObserver;

import okhttp3.ResponseBody;

import ui.toast.ToastUtils2;

class SaveImageCallback extends BaseObserver<ResponseBody> {


    final WebViewActivity activity;

    SaveImageCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ResponseBody result) {
        ToastUtils2.showResource(R.string.save_image_success);
        activity.traceShare("分享海报");
    }
}
