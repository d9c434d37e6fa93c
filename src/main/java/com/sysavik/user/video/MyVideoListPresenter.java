package com.sysavik.user.video;

import com.sysavik.lib_common.bean.IVideoItemMedia;
import com.sysavik.lib_common.bean.VideoList;

import java.util.ArrayList;
import java.util.List;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import app.video.ApiClient;
import list.ItemListPresenter;
import paging.PageResult;

/** A user's clips ("production") and the clips that user liked ("like"), page by page. */
public class MyVideoListPresenter extends ItemListPresenter<IVideoItemMedia, VideoListCountView> {

    @Override
    public int getColumnCount() {
        return 20;
    }

    /** MyVideoListFragment loads its pages through loadProductions / loadLikes instead. */
    @Override
    public void setColumnCount(int page) {
    }

    public void loadProductions(String targetId, int page) {
        ApiClient.getHttpService().loadSomeoneClip(targetId, page, getColumnCount())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<VideoList>() {
                    @Override
                    protected void onSuccess(VideoList videoList) {
                        view.onProductionLoaded(page, new PageResult<>(videoList.getTotal(), toItems(videoList)));
                    }
                }.setBaseView(view));
    }

    public void loadLikes(String targetId, int page) {
        ApiClient.getHttpService().loadCollectionClip(targetId, page, getColumnCount())
                .compose(RxTransformers.ioToMainTransformer())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<VideoList>() {
                    @Override
                    protected void onSuccess(VideoList videoList) {
                        view.onLikeLoaded(page, new PageResult<>(videoList.getTotal(), toItems(videoList)));
                    }
                }.setBaseView(view));
    }

    private static List<IVideoItemMedia> toItems(VideoList videoList) {
        return videoList.getItems() == null ? new ArrayList<>() : new ArrayList<>(videoList.getItems());
    }
}
