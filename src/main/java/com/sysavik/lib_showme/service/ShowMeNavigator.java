/*
 * Central navigation for videos, live rooms and web pages. The lists to play are stored in
 * PendingDataStore first, and then a route is opened by path with the start index, so the opened
 * screen reads the list from there. Every live-room open builds a LiveRoomRouteBuilder around a
 * "/live_show/pull" postcard. It can add tracking labels or run a caller's configurator, and then
 * passes through navigateToLiveRoom, where an optional interceptor decides whether navigation
 * happens. Single videos are fetched by id first, and VideoPlayCallback then plays them. Dispatch
 * methods map action, notification, home item and resource types onto these paths.
 */
package com.sysavik.lib_showme.service;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.sysavik.lib_common.bean.BasicUserEntity;
import com.sysavik.lib_common.bean.ComponentAction;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.NotifyMessageDetails;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.VideoSingle;
import com.sysavik.lib_common.bean.response.home.Item;
import com.sysavik.lib_common.util.ServiceLocator;
import com.sysavik.lib_showme.im.event.imnotification.resource.staticresource.StaticResourceResource;
import com.sysavik.lib_showme.service.liveroom.LiveRoomRouteBuilder;

import app.rx.BaseObserver;
import app.rx.RxTransformers;
import router.RouterHolder;
import app.video.ApiClient;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ShowMeNavigator {

    public static ShowMeNavigator getInstance() {
        return ServiceLocator.get(ShowMeNavigator.class);
    }

    /**
     * When set, every live-room open is handed to this function with the target show and an action
     * that performs the navigation. Navigation happens only if the interceptor runs that action.
     * The target can be null when the index was out of range.
     */
    @Nullable
    public Function2<LiveShowEntity, Function0<Unit>, Unit> liveShowInterceptor = null;

    public void loadSingleVideo(String id, BaseObserver<VideoSingle> callback) {
        ApiClient.getHttpService().videoLoadSingle(id).compose(RxTransformers.<VideoSingle>ioToMainTransformer()).subscribe(callback);
    }

    /**
     * Plays the fetched video as a one-item list at index 0, forwarding skipFrom. It is an inner
     * class, so each instance is bound to a ShowMeNavigator.
     */
    class VideoPlayCallback extends BaseObserver<VideoSingle> {
        private String skipFrom;

        VideoPlayCallback(String skipFrom) {
            this.skipFrom = skipFrom;
        }

        @Override
        protected void onSuccess(VideoSingle videoSingle) {
            ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
            videoInfoList.add(videoSingle.detail);
            ShowMeNavigator.this.playVideos(videoInfoList, 0, skipFrom);
        }
    }

    public void playVideos(ArrayList<VideoInfo> videos, int videoIndex, String skipFrom) {
        // setVideoList returns true as written, so the route always opens. The list is stored by
        // reference, and the player reads that same object.
        if (PendingDataStore.getInstance().setVideoList(videos)) {
            RouterHolder.getInstance()
                    .build("/short_video/play")
                    .withInt("video_position", videoIndex)
                    .withString("skip_from", skipFrom)
                    .navigation();
        }
    }

    public void playVideosFromMyVideo(boolean isFormMyVideo, ArrayList<VideoInfo> videoList, int position, String skipFrom) {
        if (PendingDataStore.getInstance().setVideoList(videoList)) {
            RouterHolder.getInstance()
                    .build("/short_video/play")
                    .withBoolean("is_form_my_video", isFormMyVideo)
                    .withInt("video_position", position)
                    .withString("skip_from", skipFrom)
                    .navigation();
        }
    }

    public void openLiveRoomForUser(BasicUserEntity basicProfile) {
        ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
        // A placeholder entity is built from the user id and avatar, and the live room loads from
        // that.
        allLiveShowPlayback.add(LiveShowEntity.createTemp(basicProfile.getUserId(), basicProfile.getAvatar()));

        openLiveRoomList(allLiveShowPlayback, 0);
    }

    public void openLiveRoomForUserWithSource(BasicUserEntity basicProfile, String entryWay, String entryPoint) {
        ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
        allLiveShowPlayback.add(LiveShowEntity.createTemp(basicProfile.getUserId(), basicProfile.getAvatar()));

        openLiveRoomListWithTracking(allLiveShowPlayback, 0, entryWay, entryPoint);
    }

    public void openLiveRoomForUserWithConfig(BasicUserEntity basicProfile, Function1<LiveRoomRouteBuilder, Unit> configurator) {
        ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
        allLiveShowPlayback.add(LiveShowEntity.createTemp(basicProfile.getUserId(), basicProfile.getAvatar()));

        openLiveRoomListWithConfig(allLiveShowPlayback, 0, configurator);
    }

    /**
     * builder.getPc() is read only when navigation runs, so configuration applied to the builder
     * before this call is included.
     */
    public void navigateToLiveRoom(LiveRoomRouteBuilder builder, @Nullable LiveShowEntity targetLiveShow) {
        if (liveShowInterceptor != null) {
            Function0<Unit> navigateAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    builder.getPc().navigation();
                    return null;
                }
            };
            liveShowInterceptor.invoke(targetLiveShow, navigateAction);
        } else {
            builder.getPc().navigation();
        }
    }

    public void openLiveRoomById(String liveId, Function1<LiveRoomRouteBuilder, Unit> configurator) {
        LiveShowEntity targetLiveShow = LiveShowEntity.createTemp(liveId, "");
        ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
        allLiveShowPlayback.add(targetLiveShow);

        // The one-item list is stored before navigating so the opened screen finds it at position
        // 0. The configurator runs before navigateToLiveRoom, so its settings reach the postcard.
        PendingDataStore.getInstance().setLiveShowList(allLiveShowPlayback);

        FirstFrameTimer.INSTANCE.mark(true, "");

        Postcard postcard = RouterHolder.getInstance()
                .build("/live_show/pull")
                .withInt("live_room_position", 0);
        LiveRoomRouteBuilder builder = new LiveRoomRouteBuilder(postcard);
        configurator.invoke(builder);
        navigateToLiveRoom(builder, targetLiveShow);
    }

    public void openLiveRoomList(ArrayList<LiveShowEntity> allLiveShowPlayback, int livePlaybackIndex) {
        PendingDataStore.getInstance().setLiveShowList(allLiveShowPlayback);

        FirstFrameTimer.INSTANCE.mark(true, "");

        Postcard postcard = RouterHolder.getInstance()
                .build("/live_show/pull")
                .withInt("live_room_position", livePlaybackIndex);
        LiveRoomRouteBuilder builder = new LiveRoomRouteBuilder(postcard);
        LiveShowEntity targetLiveShow = null;
        // The postcard always carries the given index. The target passed to the interceptor is
        // taken only when the index is inside the list. For example, index 0 in a one-item list
        // gives that item, and index 3 gives null.
        if (livePlaybackIndex >= 0 && livePlaybackIndex < allLiveShowPlayback.size()) {
            targetLiveShow = allLiveShowPlayback.get(livePlaybackIndex);
        }
        navigateToLiveRoom(builder, targetLiveShow);
    }

    public void openLiveRoomListWithTracking(ArrayList<LiveShowEntity> allLiveShowPlayback, int livePlaybackIndex, String entryWay, String entryPoint) {
        PendingDataStore.getInstance().setLiveShowList(allLiveShowPlayback);

        FirstFrameTimer.INSTANCE.mark(true, "");

        Postcard postcard = RouterHolder.getInstance()
                .build("/live_show/pull")
                .withInt("live_room_position", livePlaybackIndex);
        LiveRoomRouteBuilder builder = new LiveRoomRouteBuilder(postcard);
        // Tracking labels are set on the builder before navigation, so they travel with the route.
        builder.withEntryWay(entryWay);
        builder.withEntryPoint(entryPoint);
        LiveShowEntity targetLiveShow = null;
        if (livePlaybackIndex >= 0 && livePlaybackIndex < allLiveShowPlayback.size()) {
            targetLiveShow = allLiveShowPlayback.get(livePlaybackIndex);
        }
        navigateToLiveRoom(builder, targetLiveShow);
    }

    public void openLiveRoomListWithConfig(ArrayList<LiveShowEntity> allLiveShowPlayback, int livePlaybackIndex, Function1<LiveRoomRouteBuilder, Unit> configurator) {
        PendingDataStore.getInstance().setLiveShowList(allLiveShowPlayback);

        FirstFrameTimer.INSTANCE.mark(true, "");

        Postcard postcard = RouterHolder.getInstance()
                .build("/live_show/pull")
                .withInt("live_room_position", livePlaybackIndex);
        LiveRoomRouteBuilder builder = new LiveRoomRouteBuilder(postcard);
        // The caller's configurator runs after the list is stored and the index is set, and before
        // the target is chosen and navigation happens.
        configurator.invoke(builder);
        LiveShowEntity targetLiveShow = null;
        if (livePlaybackIndex >= 0 && livePlaybackIndex < allLiveShowPlayback.size()) {
            targetLiveShow = allLiveShowPlayback.get(livePlaybackIndex);
        }
        navigateToLiveRoom(builder, targetLiveShow);
    }

    public void routeComponentAction(ComponentAction action, String skipFrom, String entryWay, String entryPoint) {
        String targetType = action.getType();
        // The type must not be null, because switching on a null String throws. Types other than
        // "LIVE", "SHORT_VIDEO" and "H5" do nothing. The target field holds the live id, the video
        // id or the URL, depending on the type.
        switch (targetType) {
            case "LIVE": {
                ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
                allLiveShowPlayback.add(LiveShowEntity.createTemp(action.getTarget(), ""));

                openLiveRoomListWithTracking(allLiveShowPlayback, 0, entryWay, entryPoint);
                break;
            }
            case "SHORT_VIDEO": {
                loadSingleVideo(action.getTarget(), new VideoPlayCallback(skipFrom));
                break;
            }
            case "H5": {
                openWebActivity(action.getTarget());
                break;
            }
        }
    }

    public void routeComponentActionWithConfig(ComponentAction action, String skipFrom, Function1<LiveRoomRouteBuilder, Unit> configurator) {
        String targetType = action.getType();
        switch (targetType) {
            case "LIVE": {
                ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
                allLiveShowPlayback.add(LiveShowEntity.createTemp(action.getTarget(), ""));

                openLiveRoomListWithConfig(allLiveShowPlayback, 0, configurator);
                break;
            }
            case "SHORT_VIDEO": {
                loadSingleVideo(action.getTarget(), new VideoPlayCallback(skipFrom));
                break;
            }
            case "H5": {
                openWebActivity(action.getTarget());
                break;
            }
        }
    }

    public void routeNotification(NotifyMessageDetails detail, String skipFrom) {

        // Notification types are routed like component actions, but web pages use "WEB_URL" and
        // live rooms are tagged with system-message tracking labels.
        switch (detail.getRedirectType()) {
            case "LIVE": {
                ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
                allLiveShowPlayback.add(LiveShowEntity.createTemp(detail.getRedirectContent(), ""));
                openLiveRoomListWithTracking(allLiveShowPlayback, 0, "点击系统消息", "系统消息");
                break;
            }
            case "SHORT_VIDEO": {
                loadSingleVideo(detail.getRedirectContent(), new VideoPlayCallback(skipFrom));
                break;
            }
            case "WEB_URL": {
                openWebActivity(detail.getRedirectContent());
                break;
            }
        }
    }

    public void routeHomeItem(Item item, String skipFrom) {

        if (item.getAction() != null) {
            // Home items use lowercase action names: "live", "video" and "url". A null action or
            // any other value opens nothing.
            switch (item.getAction()) {
                case "live": {
                    ArrayList<LiveShowEntity> allLiveShowPlayback = new ArrayList<>();
                    allLiveShowPlayback.add(LiveShowEntity.createTemp(item.getTarget(), ""));

                    openLiveRoomListWithConfig(allLiveShowPlayback, 0, new Function1<LiveRoomRouteBuilder, Unit>() {
                        @Override
                        public Unit invoke(LiveRoomRouteBuilder builder) {
                            // The entry point is the parent component's name, or an empty string
                            // when the item has no parent.
                            builder.withEntryWay("点击banner")
                                    .withEntryPoint(item.getParentComponent() != null ? item.getParentComponent().getName() : "")
                                    .withLiveRoomFrom("banner");
                            return Unit.INSTANCE;
                        }
                    });
                    break;
                }
                case "video": {
                    loadSingleVideo(item.getTarget(), new VideoPlayCallback(skipFrom));
                    break;
                }
                case "url": {
                    openWebActivity(item.getTarget());
                    break;
                }
            }
        }
    }

    public void routeStaticResource(StaticResourceResource resource, String skipFrom) {
        if (resource == null) {
            return;
        }

        // Only CLIP resources are routed. They use VideoRemovedCallback, so a removed clip shows a
        // toast instead of the player.
        switch (resource.getResourceType()) {
            case CLIP:
                loadSingleVideo(resource.getRefId(), new VideoRemovedCallback(this, skipFrom));
                break;
        }
    }

    public void openWebActivity(String url) {
        RouterHolder.getInstance()
                .build("/web/activity")
                .withString("url", url)
                .navigation();
    }
}
