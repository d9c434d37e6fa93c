/*
 * Presenter for the live grid that fetches one page of either followed live shows or search hits.
 * It passes them to the view's updateItems along with the same page value it was given. Both
 * requests use getPageSize (10) as the page size and register the view with their BaseObserver.
 */
package com.sysavik.lib_showme.view.fragment.instance.live;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.LiveShowItems;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_showme.service.SearchHistoryManager;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import app.video.ApiClient;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

import list.ItemListPresenter;

public class GeneralLivePresenter extends ItemListPresenter<LiveShowEntity, GeneralLiveView> {


    // Also used as the page size of the requests below.
    @Override
    public int getPageSize() {
        return 10;
    }

    /**
     * Left empty; the fragment's loadPage calls followAnchor or searchLives directly.
     */
    @Override
    public void loadPage(int page) {

    }


    /**
     * Logged-out users get no request and so no updateItems call. The argument is sent as
     * focusLiveShow's first parameter and echoed back to updateItems; the fragment passes its page
     * position here.
     */
    public void followAnchor(int anchorId) {
        if (!UserProfileCache.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getHttpService()
                .focusLiveShow(anchorId, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<LiveShowItems>() {
                    @Override
                    protected void onSuccess(LiveShowItems items) {
                        view.updateItems(anchorId,items.getItems());
                    }
                }.setBaseView(view));
    }

    public void searchLives(int from, String query) {
        // An empty or null query sends nothing.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        ApiClient.getHttpService()
                .searchQuery(SearchHistoryManager.buildTypedQuery(query, "LIVE_SHOW", from, getPageSize()))
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.<SearchResponse>bindToLifecycle())
                .subscribe(new BaseObserver<SearchResponse>() {
                    @Override
                    protected void onSuccess(SearchResponse searchResponse) {
                        // A response that lacks detail or its LIVE part still reaches updateItems,
                        // with the items of a fresh LiveShowItems.
                        LiveShowItems items = new LiveShowItems();
                        if (searchResponse.getDetail()!= null && searchResponse.getDetail().getLIVE() != null) {
                            items.setItems(searchResponse.getDetail().getLIVE().getItems());
                        }
                        view.updateItems(from, items.getItems());
                    }
                }.setBaseView(view));
    }


}
