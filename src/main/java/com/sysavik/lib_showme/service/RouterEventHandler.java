package com.sysavik.lib_showme.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.NotifyMessageDetailsResponse;
import com.sysavik.lib_common.bean.ReqNotifyMessageDetails;
import com.sysavik.lib_common.bean.RouterEvent;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_common.util.AppForegroundUtils;
import log.Logger;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import event.ShowcaseEvent;
import app.rx.BaseObserver;
import app.rx.RxTransformers;
import org.greenrobot.eventbus.EventBus;
import net.weltevo.runtime.Router;
import router.RouterHolder;
import activity.ActivityStack;
import activity.AppContext;
import app.video.ApiClient;
import ui.toast.ToastUtils2;

import java.util.ArrayList;

public class RouterEventHandler {

    public static RouterEventHandler getInstance() {
        return ServiceLocator.get(RouterEventHandler.class);
    }

    /**
     * Fetches the video by id and plays it as a one-item list starting at index 0, with no
     * skip_from value.
     */
    private void openVideoById(String videoId) {
        ShowMeNavigator.getInstance().loadSingleVideo(videoId, new BaseObserver<VideoSingle>() {
            @Override
            protected void onSuccess(VideoSingle videoSingle) {
                // The response arrives after the request completes. If no activity is on the stack
                // by then, there is nothing to navigate from, so the result is dropped.
                if (ActivityStack.getInstance().getTopActivity() == null) return;

                // A removed video shows a toast instead of opening the player.
                if (videoSingle.detail.removed) {
                    ToastUtils2.show(AppContext.get().getResources().getString(R.string.video_deleted));
                    return;
                }

                ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
                videoInfoList.add(videoSingle.detail);
                ShowMeNavigator.getInstance().playVideos(videoInfoList, 0, null);
            }
        });
    }

    /**
     * Builds a one-item live list from a placeholder entity that carries only the id and an empty
     * avatar. The open is tagged with push entry labels.
     */
    private void openLiveShowById(String liveShowId) {
        ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
        allLiveShowPlayback.add(LiveShowEntity.createTemp(liveShowId, ""));
        ShowMeNavigator.getInstance().openLiveRoomListWithTracking(allLiveShowPlayback, 0, "点击Push", "push");
    }

    private void openShowcase(String id) {
        EventBus.getDefault().post(new ShowcaseEvent(id));
    }

    private void openSystemMessage(String msgId) {

        ReqNotifyMessageDetails req = new ReqNotifyMessageDetails();
        req.setMsgId(msgId);
        ApiClient.getHttpService().getNotifyMessageDetail(req).compose(RxTransformers
                .<NotifyMessageDetailsResponse>ioToMainTransformer())
                .subscribe(new BaseObserver<NotifyMessageDetailsResponse>() {
                    @Override
                    protected void onSuccess(NotifyMessageDetailsResponse notifyMessageDetailsResponse) {
                        // Same guard as for videos: the details screen opens only if an activity
                        // is still on the stack when the response arrives.
                        if (ActivityStack.getInstance().getTopActivity() == null) return;

                        RouterHolder.getInstance()
                                .build("/message/system_msg")
                                .withSerializable("object", notifyMessageDetailsResponse.getDetail())
                                .navigation();
                    }
                }.setShowErrorToast(false));
    }

    /**
     * videoType is passed to the comments screen as skip_from. Both kinds of comment events and
     * both kinds of reply events use it: "CLIP" for short videos and "RECORDED_LIVE" for playback.
     */
    private void openCommentsList(String videoType, RouterEvent routerEvent) {

        if (TextUtils.isEmpty(routerEvent.getRedirectContent())) {
            Logger.error("[RouterFilter] skipToCommendLis RedirectContent is Empty");
            return;
        }

        // Content must be exactly "refId,commentId". For example, "123,456" gives refId 123 and
        // commentId 456. "123" and "1,2,3" are rejected. "123," is also rejected, because split
        // drops the trailing empty part and leaves length 1.
        String[] params = routerEvent.getRedirectContent().split(",");
        if (params.length != 2) {
            Logger.error("[RouterFilter] skipToCommendLis params isn't 2");
            return;
        }


        RouterHolder.getInstance()
                .build("/comments_list/activity")
                .withString("skip_from", videoType)
                .withString("refId", params[0])
                .withString("commentId", params[1])
                .navigation();
    }

    public void handleRouterEvent(RouterEvent routerEvent) {
        if (routerEvent == null) {
            return;
        }
        
        // Only the exact string "true" demands login. A null or any other value lets the event
        // continue.
        if (routerEvent.getIsNeedLogin() != null && routerEvent.getIsNeedLogin().equals("true") && !UserProfileCache
                .getInstance()
                .isLoggedIn()) {
            RouterHolder
                    .getInstance()
                    .build("/login/activity")
                    .withSerializable("RouterMsg", routerEvent)
                    .navigation();
            return;
        }

        try {
            // A null redirect content makes startsWith throw. The exception is swallowed, so the
            // event still falls through to the redirectType dispatch below.
            if (routerEvent
                    .getRedirectContent()
                    .startsWith("showme://")) {
                new Router(routerEvent
                        .getRedirectContent(), ActivityStack
                        .getInstance()
                        .getTopActivity()).open();
                // The link has been handled, so redirectType is not consulted.
                return;
            }
        }
        catch (Exception e) {
        }


        String redirectType = routerEvent.getRedirectType();

        // With no redirectType, nothing happens once the link check has passed.
        if (TextUtils.isEmpty(redirectType)) {
            return;
        }

        if (TextUtils.equals(redirectType, "LIVE")) {
            openLiveShowById(routerEvent.getRedirectContent());
        }
        else if (TextUtils.equals(redirectType, "SHORT_VIDEO")) {
            openVideoById(routerEvent.getRedirectContent());
        }
        else if (TextUtils.equals(redirectType, "PLAYBACK_VIDEO")) {
            // playback videos are not routed
        }
        else if (TextUtils.equals(redirectType, "WEB_URL")) {
            ShowMeNavigator.getInstance().openWebActivity(routerEvent.getRedirectContent());
        }
        else if (TextUtils.equals(redirectType, "SYS_MSG")) {
            // 系统消息
            openSystemMessage(routerEvent.getRedirectContent());
        }
        else if (TextUtils.equals(redirectType, "SHOWCASE")) {
            // showcase
            openShowcase(routerEvent.getRedirectContent());
        }
        else if (UserProfileCache.getInstance().isLoggedIn()) {

            if (TextUtils.equals(redirectType, "SHORT_VIDEO_COMMENT")) {
                // 短视频评论
                openCommentsList("CLIP", routerEvent);

            }
            else if (TextUtils.equals(redirectType, "PLAYBACK_VIDEO_COMMENT")) {
                // 回看评论
                openCommentsList("RECORDED_LIVE", routerEvent);

            }
            else if (TextUtils.equals(redirectType, "SHORT_VIDEO_COMMENT_REPLY")) {
                // 短视频评论回复
                openCommentsList("CLIP", routerEvent);

            }
            else if (TextUtils.equals(redirectType, "PLAYBACK_VIDEO_COMMENT_REPLY")) {
                // 回看评论回复
                openCommentsList("RECORDED_LIVE", routerEvent);

            }
            else if (TextUtils.equals(redirectType, "FOLLOW")) {
                // 关注回粉
                RouterHolder.getInstance().build("/message/follow/activity").navigation();

            }
            else if (TextUtils.equals(redirectType, "SHORT_VIDEO_LIKE")) {
                // 短视频点赞
                RouterHolder.getInstance().build("/message/praise/activity").navigation();

            }
            else if (TextUtils.equals(redirectType, "PLAYBACK_VIDEO_LIKE")) {
                // 回看视频点赞
                RouterHolder.getInstance().build("/message/praise/activity").navigation();

            }
            else if (TextUtils.equals(redirectType, "COMMENT_LIKE")) {
                // 评论点赞
                RouterHolder.getInstance().build("/message/praise/activity").navigation();

            }
        }
        else {
            // The whole event is passed to the login screen under "RouterMsg".
            RouterHolder
                    .getInstance()
                    .build("/login/activity")
                    .withSerializable("RouterMsg", routerEvent)
                    .navigation();
            return;
        }
    }

    /**
     * Acts only when the app is in the background and an activity is still on the stack. That
     * activity's task is then moved to the front.
     */
    public void bringAppToFront() {
        if (!AppForegroundUtils.isForeground(AppContext.get()) && ActivityStack.getInstance().getTopActivity() != null) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            am.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
        }
    }
}
