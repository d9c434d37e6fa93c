/*
 * Fetches guild pages of ten from the HTTP service, either the full list or a keyword query, sorts
 * each page and passes it to the view along with its page number. The fragment calls
 * loadAssociation2 or searchAssociation directly, which is why the inherited loadPage is left
 * empty. Each request is bound to the view's lifecycle and reports through a BaseObserver given
 * the view via setBaseView.
 */
package com.sysavik.user.center.signing.choice;

import com.sysavik.lib_common.bean.GuildEntity;
import com.sysavik.lib_common.bean.GuildList;

import java.util.Collections;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

import app.video.ApiClient;

public class GuildListPresenter extends ItemListPresenter<GuildEntity, GuildListView> {

    @Override
    public void loadPage(int page) {
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void loadAssociation2(final int page) {
        ApiClient.getHttpService().loadAssociation(page, getPageSize()).compose(RxTransformers.ioToMainTransformer()).compose(view.bindToLifecycle()).subscribe(new BaseObserver<GuildList>() {

            @Override
            protected void onSuccess(GuildList data) {
                // Sorting uses GuildEntity's natural order within this page only, so order is not
                // kept across page boundaries.
                if (!data.items.isEmpty()) {
                    Collections.sort(data.items);
                }
                GuildListPresenter.this.view.updateItems(page, data.getItems());
            }
        }.setBaseView(view));
    }

    public void searchAssociation(final int page, String keyword) {
        // Same flow as loadAssociation2, but the keyword is passed to queryAssociation. It is the
        // keyword read when the page was requested.
        ApiClient.getHttpService().queryAssociation(page, getPageSize(), keyword).compose(RxTransformers.ioToMainTransformer()).compose(view.bindToLifecycle()).subscribe(new BaseObserver<GuildList>() {
            @Override
            protected void onSuccess(GuildList data) {
                if (!data.items.isEmpty()) {
                    Collections.sort(data.items);
                }
                GuildListPresenter.this.view.updateItems(page, data.getItems());
            }
        }.setBaseView(view));
    }
}
