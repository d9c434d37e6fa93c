/*
 * Loads the withdrawals list for the cached user's id, switching threads and binding to the view's
 * lifecycle. Each successful CashResponse goes to the view together with the requested page
 * number.
 */
package com.sysavik.user.mine.account.withdrawals;

import com.sysavik.lib_common.bean.CashInfo;
import com.sysavik.lib_common.bean.CashResponse;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class WithdrawalsPresenter extends ItemListPresenter<CashInfo, WithdrawalsView> {



    @Override
    public int getPageSize() {
        return 0;
    }


    @Override
    public void loadPage(int page) {

        // The request carries only the user id. page is used only when handing the result to the
        // view.
        ApiClient.getHttpService().getWithdrawalsList(UserProfileCache.getInstance().getUserId2())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CashResponse>() {
                    @Override
                    protected void onSuccess(CashResponse response) {
                        view.showCashPage(page,response);
                    }
                }.setBaseView(this.view));

    }
}
