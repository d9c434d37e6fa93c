/*
 * Sends the search screen's three network requests and forwards each successful response to the
 * SearchView. Every call uses the same chain: the request from ApiClient's HTTP service, the
 * thread transformer, a binding to the view's lifecycle, then a BaseObserver whose onSuccess
 * passes the result on. Only success is handled here; anything else is left to BaseObserver.
 */
package com.sysavik.module_main.search;

import com.sysavik.lib_common.bean.HotWordResponse;
import com.sysavik.lib_common.bean.SearchQueryReq;
import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_showme.service.SearchHistoryManager;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

public class SearchPresenter extends BasePresenter<SearchView> {

    public void queryHotWords(String region) {
        ApiClient.getHttpService().hotwordQuery(region)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<HotWordResponse>() {
                    @Override
                    protected void onSuccess(HotWordResponse hotWordResponse) {
                        view.showHotWords(hotWordResponse);
                    }
                });
    }

    public void searchDefaultRegion(String country) {
        // Default suggestions use a recommend query with the region set as country, and they go to
        // showSuggestions rather than showSearchResult.
        SearchQueryReq searchQueryReq = SearchHistoryManager.buildRecommendQuery();
        searchQueryReq.setCountry(country);
        ApiClient.getHttpService().searchQuery(searchQueryReq)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<SearchResponse>() {
                    @Override
                    protected void onSuccess(SearchResponse searchResponse) {
                        view.showSuggestions(searchResponse);
                    }
                });
    }

    public void searchWithRegion(SearchQueryReq queryReq, String country) {
        // Sets the country on the caller's own query object, so the request the activity stores
        // carries the region as well.
        queryReq.setCountry(country);
        ApiClient.getHttpService().searchQuery(queryReq)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindToLifecycle())
                .subscribe(new BaseObserver<SearchResponse>() {
                    @Override
                    protected void onSuccess(SearchResponse searchResponse) {
                        view.showSearchResult(searchResponse);
                    }
                });
    }
}
