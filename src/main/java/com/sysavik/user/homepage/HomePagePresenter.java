/*
 * Issues profile and blocking requests through the HTTP service and reports profile results to the
 * attached HomePageView. Each request goes through RxTransformers.ioToMainTransformer and
 * view.bindToLifecycle before a BaseObserver subscribes to it.
 */
package com.sysavik.user.homepage;

import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.SimpleUserEntityRes;
import com.sysavik.lib_common.http.BaseResponse2;
import log.Logger;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import ui.toast.ToastUtils2;

import app.video.ApiClient;

public class HomePagePresenter extends BasePresenter<HomePageView> {

    /**
     * 加载用户信息
     */
    public void loadProfile(String userId) {
        // An anonymous id sends no request and calls neither showProfile nor showLoadError, so the
        // view gets no answer.
        if (BasicUserEntity.isAnonymous(userId)) {
            ToastUtils2.showDebug("查询了匿名用户");
            return;
        }
        ApiClient.getHttpService().profileLoad(userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<SimpleUserEntityRes>() {
                    @Override
                    protected void onSuccess(SimpleUserEntityRes baseResponse) {
                        SimpleUserEntity profile = baseResponse.getDetail();
                        // A response without a detail is ignored, so the view receives neither
                        // callback.
                        if (profile != null) {
                            view.showProfile(profile);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // BaseObserver's own error handling runs first, then the view switches to
                        // its error state.
                        super.onError(t);
                        view.showLoadError();
                    }
                });
    }

    public void addToBlacklist(String userId) {
        // No anonymous-id check here, and the view is never told the result: success only logs,
        // and failures go to BaseObserver alone. The observer has automatic loading display turned
        // on.
        ApiClient.getHttpService().addBlocking(userId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 baseResponse) {
                        Logger.log("拉黑成功");
                    }
                }.setAutoShowLoading(true));
    }
}
