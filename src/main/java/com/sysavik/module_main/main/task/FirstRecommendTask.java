/*
 * Startup task that, on first launch only, requests recommendations and opens the first-recommend
 * screen when the result has items. Every path, including request errors and later launches,
 * passes nextTask to the callback. isFirstLaunch flips the preference as it reads it, so the
 * request runs at most once per stored preferences.
 */
package com.sysavik.module_main.main.task;

import com.sysavik.lib_common.bean.VideoList;
import com.sysavik.lib_common.util.PrefUtils;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import router.RouterHolder;
import app.video.ApiClient;

/**
 * @Description: 首次推荐
 */

public class FirstRecommendTask extends MainTask {

    /**
     * Reads "is_first" with a default of true; when true it records "is_first_install" and clears
     * "is_first". A second call therefore returns false, so execute calls it only once.
     */
    private boolean isFirstLaunch() {
        boolean isFirstLaunch = PrefUtils.getBoolean("is_first", true);
        if (isFirstLaunch) {
            PrefUtils.putBoolean("is_first_install", true);
            PrefUtils.putBoolean("is_first", false);
        }
        return isFirstLaunch;
    }

    @Override
    public void execute(final MainTask.TaskCallback callback) {
        if (isFirstLaunch()) {
            ApiClient.getHttpService().getRecommends(null)
                    .compose(RxTransformers.ioToMainTransformer())
                    .subscribe(new BaseObserver<VideoList>() {
                        @Override
                        protected void onSuccess(VideoList list) {
                            // A null or empty item list skips the screen but still continues the
                            // chain.
                            if (list.items != null && !list.items.isEmpty()) {
                                openFirstRecommend();
                            }
                            if (callback != null) {
                                callback.onComplete(nextTask);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors also hand over nextTask, so a failed request does not stall
                            // the startup chain.
                            super.onError(e);
                            if (callback != null) {
                                callback.onComplete(nextTask);
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onComplete(nextTask);
            }
        }
    }

    void openFirstRecommend() {
        RouterHolder.getInstance().build("/first_recommend/activity").navigation();
        // Sets the task's finished flag to 1 after navigation is requested.
        finished = 1;
    }
}
