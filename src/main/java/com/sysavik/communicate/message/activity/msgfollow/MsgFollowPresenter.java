/*
 * Loads pages of follow notifications from ImNotificationCache, fills in each user's current
 * relationship from RelationshipService and hands the page to the view. It also follows or
 * unfollows a user and reports a successful result through MsgFollowView.updateRelationship.
 * Loading is started by the activity with a last-event time, while the int-paged loadPage here
 * does nothing. Network calls are bound to the view's lifecycle.
 */
package com.sysavik.communicate.message.activity.msgfollow;

import android.text.TextUtils;

import app.rx.BaseObserver;

import app.data.dao.CommentRequests;

import com.sysavik.lib_common.bean.RelationShipItems;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.im.event.imnotification.event.staticresource.UserSubscriptionNotificationEvent;
import com.sysavik.lib_showme.service.RelationshipService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.widget.RelationshipImageView;

import java.util.ArrayList;
import java.util.List;

import app.profile.RelationType;

import list.ItemListPresenter;

import im.notification.ImNotificationCache;

public class MsgFollowPresenter extends ItemListPresenter<ImNotificationEntity, MsgFollowView> {

    public void loadNotifications(long lastEventTime){
        // The cache key pairs the paging time with a fixed page size of 10 from getPageSize.
        CommentRequests.CacheKey cacheKey = new CommentRequests.CacheKey(lastEventTime,getPageSize());
        // A null page from the cache ends this load with an empty list.
        if(ImNotificationCache.getInstance().loadSubscriptions(cacheKey) == null) {
            view.onDataLoaded(lastEventTime, new ArrayList<>());
            return;
        }
        // The cache is queried again here once the first query has returned a page.
        List<ImNotificationEntity>cached = ImNotificationCache.getInstance().loadSubscriptions(cacheKey);
        List<ImNotificationEntity>result = new ArrayList<>();
                // An empty page skips the network call and reports an empty list.
                if(cached.size() > 0) {
                    List<String>userIds = new ArrayList<>();
                    for(ImNotificationEntity imNotificationEntity:cached){
                        // One user id per entity, in list order; the matching below assumes the
                        // response keeps that order.
                        userIds.add(imNotificationEntity.mUserSubscriptionNotificationEvent.getUser().getUserId());
                    }

                    RelationshipService.getInstance().checkRelationships(userIds,view.bindToLifecycle(),new BaseObserver<RelationShipItems>(){
                        @Override
                        protected void onSuccess(RelationShipItems response) {
                                // Two-pointer match, where j advances only on a match. Example:
                                // cached ids A,B,C and response A,C: A matches at j=0, B fails
                                // against C, and C matches at j=1, so B keeps its old type. With a
                                // response of C,A, only C matches and A keeps its old type.
                                int j = 0;
                            //两者需要id匹配当某些id不在关系列表中
                            for(int i = 0; i < cached.size();i++) {
                                if(j < response.getItems().size()){
                                    if(TextUtils.equals(response.getItems().get(j).getKey(), cached.get(i).mUserSubscriptionNotificationEvent.getUser().getUserId())){
                                        cached.get(i).mUserSubscriptionNotificationEvent.setRelationType(response.getItems().get(j).getValue());
                                        result.add(cached.get(i));
                                        j++;
                                    }
                                }
                            }
                                // The whole cached page is delivered, and entries without a
                                // matching item keep their previous relation type.
                                view.onDataLoaded(lastEventTime, cached);
                        }
                    }.setBaseView(view));
                }else {
                    view.onDataLoaded(lastEventTime, new ArrayList<>());
                }

    }

    public void changeRelationship(RelationType relationType, UserSubscriptionNotificationEvent userSubscriptionNotificationEvent, RelationshipImageView relationshipView){
        // NotYet means not following, so the click follows; any other type leads to an unfollow.
        if ( RelationType.NotYet == relationType) {

            // Besides the target user id, the follow request sends a source tag, the current
            // user's id and a page label.
            RelationshipService.getInstance().reqRelationshipFollow(userSubscriptionNotificationEvent.getUser().getUserId(), "SOCIAL_HUB", UserProfileCache.getInstance().getUserId2(), "关注消息列表页", view.bindToLifecycle(), new BaseObserver<RelationshipDetail>() {
                @Override
                protected void onSuccess(RelationshipDetail response) {
                    // Only a successful response updates the event and the icon; otherwise both
                    // stay unchanged.
                    if (response.isSuccess()) {
                        view.updateRelationship(relationType, relationshipView, userSubscriptionNotificationEvent, response);
                    }
                }
            }.setAutoShowLoading(true));
        } else {
            RelationshipService.getInstance().unfollow(userSubscriptionNotificationEvent.getUser().getUserId(), view.bindToLifecycle(), new BaseObserver<RelationshipDetail>() {
                @Override
                protected void onSuccess(RelationshipDetail response) {
                    if (response.isSuccess()) {
                        view.updateRelationship(relationType, relationshipView, userSubscriptionNotificationEvent, response);
                    }
                }
            }.setAutoShowLoading(true));
        }
    }
    @Override
    public int getPageSize() {
        // This page size goes into the cache key in loadNotifications.
        return 10;
    }

    @Override
    public void loadPage(int page) {

    }
}
