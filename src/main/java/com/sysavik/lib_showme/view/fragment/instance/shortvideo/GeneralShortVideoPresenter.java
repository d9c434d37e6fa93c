/*
 * Loads pages of short videos for ShortVideoView from two remote sources: the clip feed of
 * followed users and a typed "CLIP" search. Both use a fixed page size of 10. Each request is
 * moved to the main thread and bound to the view's lifecycle. Its result goes to view.updateItems
 * with the requested page number, so the view can tell a first page from a later one.
 */
package com.sysavik.lib_showme.view.fragment.instance.shortvideo;

import android.text.TextUtils;

import app.video.ApiClient;

import com.sysavik.lib_common.bean.SearchResponse;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoList;
import com.sysavik.lib_showme.service.SearchHistoryManager;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import list.ItemListPresenter;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

public class GeneralShortVideoPresenter extends ItemListPresenter<VideoInfo, ShortVideoView> {
  @Override
  public void loadPage(int page) {

  }

  public void loadFollowVideos(int page) {
    // Logged-out users get no request at all, so the view receives no update for this page.
    if (!UserProfileCache.getInstance().isLoggedIn()) return;
    ApiClient.getHttpService().focusClip(page, getPageSize())
        .compose(RxTransformers.ioToMainTransformer())
        .compose(view.bindLifecycle())
        .subscribe(
            new BaseObserver<VideoList>() {
              @Override
              protected void onSuccess(VideoList videoList) {
                GeneralShortVideoPresenter.this.view.updateItems(page, videoList.getItems());
              }
            }.setBaseView(view));
  }

  @Override
  public int getPageSize() {
    return 10;
  }

  public void searchVideos(int page, String content) {
    // An empty or null query returns without making a request.
    if (TextUtils.isEmpty(content)) return;
    ApiClient.getHttpService()
        .searchQuery(SearchHistoryManager.buildTypedQuery(content, "CLIP", page, getPageSize()))
        .compose(RxTransformers.ioToMainTransformer())
        .compose(view.bindLifecycle())
        .subscribe(
            new BaseObserver<SearchResponse>() {
              @Override
              protected void onSuccess(SearchResponse searchResponse) {
                // Starts from an empty VideoList, so a response without a detail or CLIP section
                // still calls updateItems for the page, passing the list's unset items.
                VideoList list = new VideoList();
                if (searchResponse.getDetail() != null
                    && searchResponse.getDetail().getCLIP() != null) {
                  list.setItems(searchResponse.getDetail().getCLIP().getItems());
                }
                GeneralShortVideoPresenter.this.view.updateItems(page, list.getItems());
              }
            }.setBaseView(view));
  }
}
