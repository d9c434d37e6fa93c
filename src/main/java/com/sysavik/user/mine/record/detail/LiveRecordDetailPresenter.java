/*
 * Fetches the detail of one host session by its code and passes it to the view: getLiveCodeDetail
 * handles live sessions and getPartyCodeDetail handles party sessions. Both run the request on the
 * IO thread, deliver the result on the main thread and stop with the view's lifecycle.
 */
package com.sysavik.user.mine.record.detail;

import com.sysavik.lib_common.bean.LiveCodeDetailResponse;
import com.sysavik.lib_common.bean.PartyCodeDetailResponse;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

/** One live (or party) session of the host's records. */
public class LiveRecordDetailPresenter extends BasePresenter<LiveRecordDetailView> {

    /**
     * Only a success reaches the view; failures go to BaseObserver, so showLiveDetail is not
     * called on error.
     */
    public void getLiveCodeDetail(String liveCode) {
        ApiClient.getHttpService().getLiveCodLoad(liveCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<LiveCodeDetailResponse>() {
                    @Override
                    protected void onSuccess(LiveCodeDetailResponse response) {
                        view.showLiveDetail(response.getDetail());
                    }
                });
    }

    /**
     * Works like getLiveCodeDetail but uses the party endpoint; its argument keeps the name
     * liveCode.
     */
    public void getPartyCodeDetail(String liveCode) {
        ApiClient.getHttpService().getPartyCodLoad(liveCode)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<PartyCodeDetailResponse>() {
                    @Override
                    protected void onSuccess(PartyCodeDetailResponse response) {
                        view.showPartyDetail(response.getDetail());
                    }
                });
    }
}
