/*
 * Loads pages of a user's own clips or liked clips from two endpoints and gives each page to the
 * view together with the server's total. On page 0 of the signed-in user's own clips, a draft card
 * goes first; it is chosen from the local draft database, skipping the drafts being published.
 * Both lists are copied into new mutable lists so the card can be inserted.
 */
package com.sysavik.user.video;

import com.sysavik.lib_common.bean.IVideoItemMedia;
import com.sysavik.lib_common.bean.VideoList;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.service.VideoDraftCache;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;
import draft.DraftRepository;
import list.ItemListPresenter;
import paging.PageResult;

/** A user's clips ("production") and the clips that user liked ("like"), page by page. */
public class MyVideoListPresenter extends ItemListPresenter<IVideoItemMedia, VideoListCountView> {

    /**
     * Both endpoints ask for 20 items per page; with the draft card added, page 0 can hold 21.
     */
    @Override
    public int getPageSize() {
        return 20;
    }

    /** MyVideoListFragment loads its pages through loadProductions / loadLikes instead. */
    @Override
    public void loadPage(int page) {
    }

    /**
     * Pages count from 0, and only page 0 can get the draft card.
     */
    public void loadProductions(String targetId, int page) {
        ApiClient.getHttpService().loadSomeoneClip(targetId, page, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<VideoList>() {
                    @Override
                    protected void onSuccess(VideoList videoList) {
                        List<IVideoItemMedia> items = toItems(videoList);
                        // My own first page starts with the drafts' card (it opens the drafts screen)
                        VideoDraft draft = page == 0 && targetId != null && targetId.equals(UserProfileCache.getInstance().getUserId2()) ? firstDraft() : null;
                        if (draft != null) items.add(0, draft);
                        // The total stays the server's count, so the draft card is not included in
                        // it.
                        view.onProductionLoaded(page, new PageResult<>(videoList.getTotal(), items));
                    }
                }.setBaseView(view));
    }

    public void loadLikes(String targetId, int page) {
        ApiClient.getHttpService().loadCollectionClip(targetId, page, getPageSize())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<VideoList>() {
                    @Override
                    protected void onSuccess(VideoList videoList) {
                        view.onLikeLoaded(page, new PageResult<>(videoList.getTotal(), toItems(videoList)));
                    }
                }.setBaseView(view));
    }

    /** The first saved draft that is not being published (as the drafts screen lists them), or null. */
    private static VideoDraft firstDraft() {
        // Holds the ids of the drafts VideoDraftCache has, which are treated as being published.
        List<Object> publishing = new ArrayList<>();
        for (VideoDraft d : VideoDraftCache.getInstance().drafts) publishing.add(d.getId());
        // The repository's order decides which draft comes first; drafts whose id is in the cache
        // are skipped, and if none is left the result is null.
        for (VideoDraft d : DraftRepository.getInstance().getDrafts()) {
            if (!publishing.contains(d.getId())) return d;
        }
        return null;
    }

    private static List<IVideoItemMedia> toItems(VideoList videoList) {
        // A null item list becomes an empty page instead of failing, and the copy is mutable, so
        // the draft card can be added to it.
        return videoList.getItems() == null ? new ArrayList<>() : new ArrayList<>(videoList.getItems());
    }
}
