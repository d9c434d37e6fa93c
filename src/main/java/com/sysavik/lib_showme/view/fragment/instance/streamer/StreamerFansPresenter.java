/*
 * Loads pages of users for a streamer screen from three backend calls: the streamer's fans, the
 * streamer's subscriptions, and a user-typed search. Each public loader returns early, making no
 * request, when its key string is null or empty. Otherwise it sends the request through the shared
 * io-to-main transformer and then a lifecycle transformer. On success it hands the list to the
 * view's updateItems with the same page number it was given. The fan and subscription loaders take
 * the lifecycle transformer from the caller, while search binds to the view's own lifecycle.
 */
package com.sysavik.lib_showme.view.fragment.instance.streamer;

import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.bean.SearchStreamersInfo;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.bean.SimpleUserEntityItems;
import com.sysavik.lib_showme.service.SearchHistoryManager;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import app.video.ApiClient;

import list.ItemListPresenter;

/**
 * Presenter that loads pages of users for a streamer screen: fans, subscriptions, or user search
 * results. Every request asks for getPageSize() items, which is always 10.
 */
public class StreamerFansPresenter extends ItemListPresenter<SimpleUserEntity, StreamerDetailView> {
    public void fetchFans(int page, String streamerId, LifecycleTransformer<SimpleUserEntityItems> context) {
        if (TextUtils.isEmpty(streamerId)) {
            return;
        }
        // Transformers apply in the order composed, and the RxLifecycle transformer ends the
        // stream at its lifecycle event, after which onSuccess is not called.
        ApiClient.getHttpService().relationshipFans(page, getPageSize(), streamerId).compose(RxTransformers
                .<SimpleUserEntityItems>ioToMainTransformer())
                .compose(context).subscribe(new BaseObserver<SimpleUserEntityItems>() {
            @Override
            protected void onSuccess(SimpleUserEntityItems items) {
                view.updateItems(page,items.getItems());
            }
        }.setBaseView(view));
    }

    public void searchStreamers(int page, String needle) {
        if (TextUtils.isEmpty(needle)) {
            return;
        }

        // The query carries the needle, the fixed type USER, the page and the page size.
        ApiClient.getHttpService().searchQuery(SearchHistoryManager.buildTypedQuery(needle, "USER", page, getPageSize()))
                .compose(RxTransformers.<SearchResponse>ioToMainTransformer())
                .compose(view.bindToLifecycle()).subscribe(new BaseObserver<SearchResponse>() {
            @Override
            protected void onSuccess(SearchResponse instanceInfo) {
                // The new SearchStreamersInfo is filled only when both the detail and its USER
                // section exist. Otherwise its default items still go to updateItems, so the view
                // is notified for that page either way.
                SearchStreamersInfo info = new SearchStreamersInfo();
                if (instanceInfo.getDetail() != null && instanceInfo.getDetail().getUSER() != null) {
                    info.setItems(instanceInfo.getDetail().getUSER().getItems());
                }
                view.updateItems(page,info.getItems());
            }
        }.setBaseView(view));
    }

    /**
     * Same flow as fetchFans, but against the subscriptions endpoint.
     */
    public void fetchSubscriptions(int page, String streamerId, LifecycleTransformer<SimpleUserEntityItems> context) {
        if (TextUtils.isEmpty(streamerId)) {
            return;
        }
        ApiClient.getHttpService().relationshipSubscriptions(page, getPageSize(), streamerId)
                .compose(RxTransformers.<SimpleUserEntityItems>ioToMainTransformer())
                .compose(context).subscribe(new BaseObserver<SimpleUserEntityItems>() {
            @Override
            protected void onSuccess(SimpleUserEntityItems items) {
                view.updateItems(page,items.getItems());
            }
        }.setBaseView(view));
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public void loadPage(int page) {

    }
}
