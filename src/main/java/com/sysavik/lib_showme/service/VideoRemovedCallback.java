/*
 * Plays a fetched video like VideoPlayCallback, unless the response marks it removed, in which
 * case a toast is shown. Because VideoPlayCallback is an inner class, the constructor supplies its
 * enclosing navigator through navigator.super.
 */
package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_showme.R;

import ui.toast.ToastUtils2;
import activity.AppContext;

class VideoRemovedCallback extends ShowMeNavigator.VideoPlayCallback {
    VideoRemovedCallback(ShowMeNavigator navigator, String skipFrom) {
        navigator.super(skipFrom);
    }

    @Override
    protected void onSuccess(VideoSingle videoSingle) {
        if (videoSingle.detail.removed) {
            ToastUtils2.show(AppContext.get().getResources().getString(R.string.video_deleted));
            return;
        }
        super.onSuccess(videoSingle);
    }
}
