/*
 * Serves pages of reply notifications from the local notification cache, keyed by a time cursor
 * and a page size of 10, and checks a video over the network before letting the view open its
 * comment list. The activity calls loadComments directly, which is why loadPage is empty.
 */
package com.sysavik.communicate.message.activity.comments;

import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.CommentRequests;

import app.rx.BaseObserver;
import app.rx.RxTransformers;

import im.notification.ImNotificationCache;

import list.ItemListPresenter;

import activity.AppContext;

import app.video.ApiClient;

import ui.toast.ToastUtils2;

public class CommentsPresenter extends ItemListPresenter<ImNotificationEntity,CommentsView> {
    public void loadComments(long timeStamp){
        // The cache key combines the cursor timestamp with the page size, so each call returns at
        // most one page of 10 replies older than the cursor.
        CommentRequests.CacheKey cacheKey = new CommentRequests.CacheKey(timeStamp, getPageSize());
        List<ImNotificationEntity> result = ImNotificationCache.getInstance().loadReplies(cacheKey);
        // On a null result the view gets an empty list instead, so it receives one callback.
        if(result == null){
            ((CommentsView)view).onDataLoaded(timeStamp,new ArrayList<ImNotificationEntity>());
        } else {
            ((CommentsView)view).onDataLoaded(timeStamp,result);
        }
    }

    /**
     * Left empty because paging is driven by timestamps through loadComments, not by page numbers.
     */
    @Override
    public void loadPage(int page) {
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    public void openVideoOfComment(String refId, int position) {
        // The request runs off the main thread, delivers on the main thread, and is bound to the
        // view's lifecycle.
        ApiClient.getHttpService()
                .videoLoadSingle(refId)
                .compose(RxTransformers.ioToMainTransformer())
                .compose(((CommentsView)view).bindToLifecycle())
                .subscribe(new BaseObserver<VideoSingle>() {
                    @Override
                    protected void onSuccess(VideoSingle videoSingleEntity) {
                        // A removed video only shows a toast, and the view is never told to
                        // navigate.
                        if(videoSingleEntity.detail.removed){
                            ToastUtils2.show(AppContext.getInstance().getResources().getString(R.string.video_deleted));
                            return;
                        }
                        ((CommentsView)CommentsPresenter.this.view).onCommentClick(position,videoSingleEntity.detail.user.getUserId());
                    }
                });
    }
}
