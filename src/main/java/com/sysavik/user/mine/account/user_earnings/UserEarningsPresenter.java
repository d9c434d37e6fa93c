/*
 * Fetches the reception detail from the HTTP service, running the call off the main thread and
 * delivering the result on it. It applies the caller's lifecycle transformer, and on success
 * passes the response's detail to the view.
 */
package com.sysavik.user.mine.account.user_earnings;

import com.sysavik.lib_common.bean.ReceptionResponse;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.trello.rxlifecycle2.LifecycleTransformer;

import app.video.ApiClient;

public class UserEarningsPresenter extends BasePresenter<UserEarningsView> {

    /**
     * callback is the caller's lifecycle transformer, such as the activity's bindToLifecycle().
     */
    public void loadReceptionDetail(LifecycleTransformer<ReceptionResponse> callback){
        ApiClient.getHttpService().receptionDetail()
                .compose(RxTransformers.ioToMainTransformer())
                .compose(callback)
                .subscribe(new BaseObserver<ReceptionResponse>() {
                    @Override
                    protected void onSuccess(ReceptionResponse response) {
                        view.showReceptionDetail(response.getDetail());
                    }
                });
    }
}
