/*
 * Sends the chosen region to the server and, on success, tells the view through saveRegion; on
 * failure the view hears nothing.
 */
package com.sysavik.user.setting.region;

import com.sysavik.lib_common.http.BaseResponse2;
import com.sysavik.lib_common.view.baseview.BasePresenter;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class RegionPresenter extends BasePresenter<RegionView> {

    /**
     * The request ends with the view's lifecycle, so a reply after the screen closes never reaches
     * saveRegion.
     */
    public void selectRegion(String regionType) {
        ApiClient.getHttpService().updateRegion(regionType)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<BaseResponse2>() {
                    @Override
                    protected void onSuccess(BaseResponse2 response) {
                        view.saveRegion();
                    }
                });
    }
}
