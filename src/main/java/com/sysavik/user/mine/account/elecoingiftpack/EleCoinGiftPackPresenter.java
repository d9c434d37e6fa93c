package com.sysavik.user.mine.account.elecoingiftpack;

import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponse;
import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponseInfo;

import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

/**
 * Loads gift pack pages filtered by the given type.
 */
public class EleCoinGiftPackPresenter extends ItemListPresenter<EleCoinGiftPackResponseInfo, EleCoinGiftPackView> {
    private String type;

    public EleCoinGiftPackPresenter(String str) {
        this.type = str;
    }

    @Override
    public void setColumnCount(int i) {
        // Asks for page i with 20 items per page; the data field is cast to a raw List for
        // updateItems.
        ApiClient.getHttpService().eleCoinGiftPack(i, getColumnCount(), this.type).compose(RxTransformers.ioToMainTransformer()).compose(((EleCoinGiftPackView) this.view).bindToLifecycle()).subscribe(new BaseObserver<EleCoinGiftPackResponse>() {
            @Override
            protected void onSuccess(EleCoinGiftPackResponse eleCoinGiftPackResponse) {
                ((EleCoinGiftPackView) EleCoinGiftPackPresenter.this.view).updateItems(i, (List) eleCoinGiftPackResponse.data);
            }
        }.setBaseView(this.view));
    }

    @Override
    public int getColumnCount() {
        return 20;
    }
}
