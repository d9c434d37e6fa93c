/*
 * Loads pages of balance records filtered by the show type given at construction, and returns each
 * page's items to the view.
 */
package com.sysavik.user.mine.account.detail;

import com.sysavik.lib_common.bean.BalanceDetail;
import com.sysavik.lib_common.bean.BalanceQuery;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class BalanceDetailPresenter extends ItemListPresenter<BalanceDetail, BalanceDetailView> {
    private String showType;

    /**
     * showType is sent unchanged as the query filter, for example INCOME or OUTCOME from the
     * activity.
     */
    public BalanceDetailPresenter(String showType) {
        this.showType = showType;
    }

    @Override
    public void loadPage(int page) {
        // Asks for the given page with the page size from getPageSize, which is 20 items per page.
        ApiClient.getHttpService().balanceQuery(page, getPageSize(), this.showType).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<BalanceQuery>() {
            @Override
            protected void onSuccess(BalanceQuery balanceQuery) {
                // The same page number goes back with the items so the list view can place them as
                // that page.
                BalanceDetailPresenter.this.view.updateItems(page, balanceQuery.getItems());
            }
        }.setBaseView(this.view));
    }

    @Override
    public int getPageSize() {
        return 20;
    }
}
