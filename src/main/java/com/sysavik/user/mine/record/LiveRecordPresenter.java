/*
 * Loads one page of history for a record type through the HTTP service, running the request on I/O
 * and delivering the result on the main thread. The response is handed to the view together with
 * the page it was asked for, and the subscription is tied to the view's lifecycle.
 */
package com.sysavik.user.mine.record;

import com.sysavik.lib_common.bean.LiveCodeHistoryResponse;
import com.sysavik.lib_common.bean.LiveCodeItem;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class LiveRecordPresenter extends ItemListPresenter<LiveCodeItem, RecordListView> {

    public LiveRecordPresenter(int recordType) {
        this.recordType = recordType;
    }

    /**
     * The initializer runs before the constructor body, so the value passed to the constructor is
     * the one kept.
     */
    private int recordType = 0;//0,直播录制，1派对记录

    /**
     * Requests the given page, getPageSize items long.
     */
    @Override
    public void loadPage(int page) {
        ApiClient.getHttpService().getLiveCodeHistory(page, getPageSize(),recordType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LiveCodeHistoryResponse>() {
                    @Override
                    protected void onSuccess(LiveCodeHistoryResponse response) {
                        view.onHistoryLoaded(page, response);
                    }
                }.setBaseView(view));
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
