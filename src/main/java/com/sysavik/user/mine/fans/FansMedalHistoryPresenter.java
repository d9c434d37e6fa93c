/*
 * Pages through the fans medal change history, twenty records per request, with no user id sent.
 * Each result's items go to updateItems under the page that was requested.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.FansMedalHistory;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import list.ItemListPresenter;
import list.ItemListView;
import app.video.ApiClient;

public class FansMedalHistoryPresenter extends ItemListPresenter<FansMedalHistory.ItemsBean, ItemListView<FansMedalHistory.ItemsBean>>{

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void loadPage(final int page) {
        ApiClient.getHttpService().getMedalHistory(page, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<FansMedalHistory>() {
                    @Override
                    protected void onSuccess(FansMedalHistory letterMessageSummary) {
                        // The page is captured from loadPage, so out-of-order replies still land
                        // under their own page.
                        view.updateItems(page, letterMessageSummary.items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then showErrorStatus is called for
                        // any error that reaches onError.
                        super.onError(e);
                        view.showErrorStatus();
                    }
                });
    }
}
