/*
 * Loads pages of coin gift pack entries for the type given at construction. The data of each page
 * goes to the view's updateItems together with its page number.
 */
package com.sysavik.user.mine.account.elecoingiftpack;

import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponse;
import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponseInfo;

import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class EleCoinGiftPackPresenter extends ItemListPresenter<EleCoinGiftPackResponseInfo, EleCoinGiftPackView> {
    private String type;

    /**
     * type is sent unchanged as the request's filter for every page.
     */
    public EleCoinGiftPackPresenter(String type) {
        this.type = type;
    }

    @Override
    public void loadPage(int page) {
        // Asks for the given page with 20 items per page; the data field is cast to a raw List for
        // updateItems.
        ApiClient.getHttpService().eleCoinGiftPack(page, getPageSize(), this.type).compose(RxTransformers.ioToMainTransformer()).compose(this.view.bindToLifecycle()).subscribe(new BaseObserver<EleCoinGiftPackResponse>() {
            @Override
            protected void onSuccess(EleCoinGiftPackResponse eleCoinGiftPackResponse) {
                EleCoinGiftPackPresenter.this.view.updateItems(page, (List) eleCoinGiftPackResponse.data);
            }
        }.setBaseView(this.view));
    }

    @Override
    public int getPageSize() {
        // Same page size as BalanceDetailPresenter; it is passed as the request's page size.
        return 20;
    }
}
