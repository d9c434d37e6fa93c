/*
 * Loads one anchor's overview over HTTP and passes its detail both to the shared profile cache and
 * to the attached dialog; on failure the dialog is told to show a network error. The request runs
 * off the main thread and delivers on it, and it is tied to the `presenter` object's lifecycle so
 * results stop arriving once that object is gone.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import com.sysavik.lib_common.bean.CyvaLiaOverViewRes;
import com.sysavik.lib_common.view.dialog.PresenterHolder;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.rx.BaseObserver;

import app.rx.RxTransformers;

import io.reactivex.disposables.Disposable;

import app.video.ApiClient;

public class CyvaLiaOverviewPresenter extends PresenterHolder<LiveRoomDialogCyvaLiaOverView> {

    public void loadOverview(String anchorId) {
        ApiClient.getHttpService()
                .getCyvaLiaOverview(anchorId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(presenter.bindToLifecycle())
                .subscribe(new BaseObserver<CyvaLiaOverViewRes>() {
                    @Override
                    protected void onSuccess(CyvaLiaOverViewRes cyvaLiaOverViewRes) {
                        // The cache is updated with the current medal detail before the dialog is
                        // notified, so by the time onOverviewLoaded runs the cache already holds
                        // the new value.
                        UserProfileCache.getInstance().upsertCyvaLia(cyvaLiaOverViewRes.getDetail().getCurrentMedalDetail());
                        presenter.onOverviewLoaded(cyvaLiaOverViewRes.getDetail());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and only then is the
                        // dialog asked to show its network error.
                        super.onError(e);
                        presenter.showNetworkError();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }
                });
    }
}
