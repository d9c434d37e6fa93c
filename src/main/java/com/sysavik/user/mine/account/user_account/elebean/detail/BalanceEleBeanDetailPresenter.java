/*
 * Loads bean detail records page by page for one show type and hands each page to the list view.
 * Paging uses both a page number and a cursor. The id of the last record received is kept between
 * calls and sent with the next request, and a page 0 request clears it.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import com.sysavik.lib_common.bean.BalanceEleBeanDetail;
import com.sysavik.lib_common.bean.response.BalanceEleBeanQuery;

import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class BalanceEleBeanDetailPresenter extends ItemListPresenter<BalanceEleBeanDetail, BalanceEleBeanDetailView> {

    private int showType;
    /**
     * Cursor for the next request, holding the id of the last record of the latest non-empty page.
     */
    private String lastId = "";

    public BalanceEleBeanDetailPresenter(int showType) {
        this.showType = showType;
    }

    @Override
    public void loadPage(int page) {
        // A request with page 0 starts over, so the cursor is cleared before it is sent.
        if (page == 0) {
            lastId = "";
        }
        ApiClient.getHttpService().balanceEleBeanQuery(page, getPageSize(), showType, lastId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<BalanceEleBeanQuery>() {
                    @Override
                    protected void onSuccess(BalanceEleBeanQuery data) {
                        List<BalanceEleBeanDetail> infos = data.data;
                        if (infos != null && infos.size() > 0) {
                            // An empty or null page leaves the cursor as it was, while a page of
                            // 20 records sets it to the id of the 20th.
                            lastId = infos.get(infos.size() - 1).getId();
                        }
                        // Receives the request's page so the view can tell a fresh load
                        // from an appended page.
                        view.updateItems(page, data.data);
                    }
                }.setBaseView(view));
    }

    @Override
    public int getPageSize() {
        // Sent as the requested size with every page request.
        return 20;
    }
}
