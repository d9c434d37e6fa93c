/*
 * Wraps the relation endpoints as a singleton. Follow and unfollow build a request stamped with
 * the signed-in user's id, then hand FollowService a function that moves the call to io and back
 * to main and ties it to the caller's lifecycle. The two checks call the HTTP service directly. In
 * every case the caller's observer receives the result.
 */
package com.sysavik.lib_showme.service;

import com.sysavik.lib_common.bean.RelationShipItems;
import com.sysavik.lib_common.bean.RelationshipDetail;
import com.sysavik.lib_common.bean.RelationshipFollowReq;
import com.sysavik.lib_common.bean.RelationshipUnFollowReq;
import com.sysavik.lib_showme.service.followservice.FollowService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;

import app.video.ApiClient;
import app.rx.RxTransformers;
import io.reactivex.Observer;

/**
 * Follow, unfollow and relation checks for list and profile pages, bound to the caller's
 * lifecycle; follows and unfollows go through FollowService so the change is broadcast.
 */
public class RelationshipService {

    private static final RelationshipService instance = new RelationshipService();

    public static RelationshipService getInstance() {
        return instance;
    }

    /**
     * @param type   what the follow comes from ("SOCIAL_HUB", "LIVE", ...)
     * @param refId  id of that source
     * @param sensorType page name reported with the follow
     */
    public void reqRelationshipFollow(String targetId, String type, String refId, String sensorType,
                                      LifecycleTransformer<RelationshipDetail> lifecycle, Observer<RelationshipDetail> observer) {
        // The last argument is the current user's id from UserProfileCache, so the request is made
        // for whoever is signed in when this runs.
        RelationshipFollowReq req = new RelationshipFollowReq(targetId, type, refId, UserProfileCache.getInstance().getUserId2());
        // FollowService makes the call and applies the given function to its observable, composing
        // ioToMain before the lifecycle, the same order the two checks below use.
        FollowService.getInstance().follow(sensorType, req,
                observable -> observable.compose(RxTransformers.<RelationshipDetail>ioToMainTransformer()).compose(lifecycle),
                observer);
    }

    public void unfollow(String targetId, LifecycleTransformer<RelationshipDetail> lifecycle, Observer<RelationshipDetail> observer) {
        RelationshipUnFollowReq req = new RelationshipUnFollowReq(targetId, UserProfileCache.getInstance().getUserId2());
        FollowService.getInstance().unFollow(req,
                observable -> observable.compose(RxTransformers.<RelationshipDetail>ioToMainTransformer()).compose(lifecycle),
                observer);
    }

    /**
     * Read-only lookup of one relation. It bypasses FollowService because nothing changes and
     * there is no follow change to broadcast.
     */
    public void checkRelationship(String targetId, LifecycleTransformer<RelationshipDetail> lifecycle, Observer<RelationshipDetail> observer) {
        ApiClient.getHttpService().relationshipCheck(targetId)
                .compose(RxTransformers.<RelationshipDetail>ioToMainTransformer())
                .compose(lifecycle)
                .subscribe(observer);
    }

    /**
     * Batch form of checkRelationship: one request for all the ids, answered as a single
     * RelationShipItems.
     */
    public void checkRelationships(List<String> targetIds, LifecycleTransformer<RelationShipItems> lifecycle, Observer<RelationShipItems> observer) {
        ApiClient.getHttpService().relationshipCheckBatch(targetIds)
                .compose(RxTransformers.<RelationShipItems>ioToMainTransformer())
                .compose(lifecycle)
                .subscribe(observer);
    }
}
