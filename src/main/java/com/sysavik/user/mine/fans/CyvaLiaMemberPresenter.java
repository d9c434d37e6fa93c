/*
 * Loads the signed-in user's member list page by page through an ItemListPresenter. Each loadPage
 * asks getCyvaLiaMemberAll for the requested page, ten items at a time. It then hands the items to
 * updateItems under that same page number and passes the server's total to setTotal. The observer
 * is given the view through setBaseView.
 */
package com.sysavik.user.mine.fans;

import com.sysavik.lib_common.bean.CyvaLiaMemberAllRes;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import list.ItemListPresenter;
import app.video.ApiClient;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

public class CyvaLiaMemberPresenter extends ItemListPresenter<CyvaLiaMemberDetail, CyvaLiaMemberView> {

    @Override
    public int getPageSize() {
        // This count is sent with every request as the number of items per page.
        return 10;
    }

    @Override
    public void loadPage(final int page) {

        // The page number is the one handed in; getPageSize supplies the page size.
        ApiClient.getHttpService().getCyvaLiaMemberAll(UserProfileCache.getInstance().getUserId2(), page, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<CyvaLiaMemberAllRes>() {
                    @Override
                    protected void onSuccess(CyvaLiaMemberAllRes cyvaLiaMemberAllRes) {
                        view.updateItems(page, cyvaLiaMemberAllRes.getItems());
                        // The total comes from the same response as the items and is set after
                        // them.
                        view.setTotal(cyvaLiaMemberAllRes.getTotal());
                    }
                }.setBaseView(view));
    }

}
