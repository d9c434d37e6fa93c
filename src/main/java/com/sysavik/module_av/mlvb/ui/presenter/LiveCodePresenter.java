/*
 * Loads a room's live code for an anchor id and shows it through the LiveCodeView that getView
 * returns. The request runs through ioToMainTransformer and then the caller's
 * LifecycleTransformer, with automatic loading display turned on.
 */
package com.sysavik.module_av.mlvb.ui.presenter;

import com.sysavik.lib_common.bean.LiveShowLiveCodeDetail;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class LiveCodePresenter extends BasePresenter<LiveCodeView> {

    /**
     * The caller's transformer is applied after the thread switch. The composed order is the HTTP
     * source, then ioToMainTransformer, then the caller's transformer.
     */
    public void loadLiveCode(String anchorId, LifecycleTransformer<LiveShowLiveCodeDetail> callback) {
        ApiClient.getHttpService().getRoomLiveCodeDetail(anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<LiveShowLiveCodeDetail>() {
                    @Override
                    protected void onSuccess(LiveShowLiveCodeDetail response) {
                        // Only the response's detail entity reaches showLiveCode.
                        LiveCodePresenter.this.<LiveCodeView>getView().showLiveCode(response.getDetail());
                    }
                }.setAutoShowLoading(true));
    }
}
