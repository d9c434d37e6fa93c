/*
 * Requests the grow-gift list for a scene and, when the request succeeds, passes the returned
 * items to the attached dialog through setGrowGiftList. The subscription is registered with the
 * presenter through addDisposable.
 */
package com.sysavik.lib_showme.gift;

import com.sysavik.lib_common.bean.GiftGrowListItems;
import com.sysavik.lib_common.view.dialog.CommonDialogPresenter;

import app.video.ApiClient;

import io.reactivex.disposables.Disposable;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class GiftGrowPresenter extends CommonDialogPresenter<LiveRoomDialogGiftGrowSend> {

    public void loadGrowGiftList(String scene) {
        ApiClient.getHttpService().getGrowGiftList(scene)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<GiftGrowListItems>() {

                    @Override
                    protected void onSuccess(GiftGrowListItems giftGrowList) {
                        // Only the success path touches the dialog; failures are left to
                        // BaseObserver's own handling.
                        dialog.setGrowGiftList(giftGrowList.getItems());
                    }

                    @Override
                    public void onSubscribe(Disposable c) {
                        // The base onSubscribe runs first so BaseObserver keeps its own setup, and
                        // then the Disposable is handed to the presenter.
                        super.onSubscribe(c);
                        addDisposable(c);
                    }
                });
    }
}
