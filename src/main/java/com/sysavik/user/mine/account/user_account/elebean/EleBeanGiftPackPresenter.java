package com.sysavik.user.mine.account.user_account.elebean;

import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponse;
import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponseInfo;

import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

/**
 * Loads gift pack entries page by page, using the id of the last received item as the cursor for
 * the next request.
 */
public class EleBeanGiftPackPresenter extends ItemListPresenter<EleBeanGiftPackResponseInfo,EleBeanGiftPackView>{

    private int showType;
    private String lastId = "";

    public EleBeanGiftPackPresenter(int showType) {
        this.showType = showType;
    }

    @Override
    public void loadPage(int page) {
        // A request with page 0 starts over, so the cursor is cleared before it is sent.
        if (page == 0) {
            lastId = "";
        }
        // Sends page, a fixed size of 20, showType and the current cursor.
        ApiClient.getHttpService().eleBeanGiftPack(page, getPageSize(), showType, lastId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<EleBeanGiftPackResponse>() {
                    @Override
                    protected void onSuccess(EleBeanGiftPackResponse data) {
                        List<EleBeanGiftPackResponseInfo> infos = (List<EleBeanGiftPackResponseInfo>) data.data;
                        // An empty or null page leaves the cursor unchanged, so a repeated request
                        // asks from the same point.
                        if (infos != null && infos.size() > 0) {
                            lastId = infos.get(infos.size() - 1).getId();
                        }
                        // Receives the same page the request was made with, so the view can
                        // tell a fresh load from an appended page.
                        view.updateItems(page, infos);
                    }
                }.setBaseView(view));
    }

    @Override
    public int getPageSize() {
        // Fixed request size of 20 items for every call.
        return 20;
    }
}
