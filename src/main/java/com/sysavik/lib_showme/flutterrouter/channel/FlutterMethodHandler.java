/*
 * Bridges Flutter method-channel calls to native Android work. onMethodCall reads the method name
 * and its arguments, then hands them to a private handler or to FlutterToNativeHandler. A handler
 * may answer at once from config, preferences, caches or display metrics. It may post an EventBus
 * event, open a native page through routing, or run work through an Rx pipeline and answer from
 * its observer. The draft-cover path runs from getVideoDraftCover through filterDraftCovers to
 * saveDraftCover, which writes a JPEG into a cache folder that keeps only the latest cover.
 */
package com.sysavik.lib_showme.flutterrouter.channel;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.event.AddFriendRequestEvent;
import app.event.MessageNumberEvent;
import app.event.RelationChangeEvent;
import app.event.UpdateCacheEleBeanCoinEvent;
import app.event.UpdateUserInfo2DBEvent;
import app.rx.BaseObserver;
import app.rx.RxTransformers;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.sysavik.lib_common.bean.MediaPreviewData;
import com.sysavik.lib_common.bean.MediaPreviewData.MediaItem;
import com.sysavik.lib_common.bean.ProfileInfoUserEntity;
import com.sysavik.lib_common.bean.RouterEvent;
import com.sysavik.lib_common.bean.VersionUpdateInfo;
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService;
import com.sysavik.lib_common.service.ThemeUtils;
import com.sysavik.lib_common.service.chatservice.IChatRouteService;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.square.network.bean.PostPraiseInfo;
import com.sysavik.lib_common.util.AppConfig;
import com.sysavik.lib_common.util.AppForegroundUtils;
import com.sysavik.lib_common.util.AppStorage;
import com.sysavik.lib_common.util.ApplicationUtils;
import com.sysavik.lib_common.util.DebugUtil;
import com.sysavik.lib_common.util.FileCopier;
import com.sysavik.lib_showme.greendao.entity.ImNotificationEntity;
import com.sysavik.lib_showme.greendao.entity.VideoDraft;
import com.sysavik.lib_showme.im.event.imnotification.type.StaticResourceNotificationSubType;
import com.sysavik.lib_showme.service.RouterEventHandler;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.VideoDraftCache;
import com.sysavik.lib_showme.service.feedback.FeedbackService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.square.PostPraiseCache;
import com.sysavik.lib_showme.utils.customerService.CustomerServiceUtil;

import app.crypto2.AesUtil;
import app.crypto2.RsaUtil;
import app.data.dao.CommentRequests;
import event.LogoutEvent;
import event.RefreshEvent;
import event.VersionUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import app.json.JsonUtil;
import noble.NobleLauncher;
import draft.DraftRepository;
import im.notification.ImNotificationCache;
import region.RegionManager;
import resume.ResumePlayPrefs;
import settings.PreferenceManager;
import activity.ActivityStack;
import activity.AppContext;
import app.video.ApiClient;
import account.signature.SignatureStore;
import maintab.LoginManager;
import router.RouterHolder;
import net.weltevo.runtime.Router;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Package-private singleton: it has no fields except the shared instance, so every channel call
 * runs against the same object and no state carries over between calls.
 */
class FlutterMethodHandler {

    /**
     * Assigned in the static initializer, so the instance exists as soon as the class is loaded,
     * and the private constructor stops any second instance from being made.
     */
    private static final FlutterMethodHandler instance;

    static {
        instance = new FlutterMethodHandler();
    }

    static FlutterMethodHandler getInstance() {
        return instance;
    }

    private FlutterMethodHandler() {
    }

    /**
     * Switches on the method name and passes arguments read by key; any name without a case, and a
     * null or empty name, gets notImplemented. Cases that forward result to FlutterToNativeHandler
     * leave the reply to that class.
     */
    public void onMethodCall(MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        // TextUtils.isEmpty covers both null and "", so the switch below never receives a null
        // string, which would throw a NullPointerException in a string switch.
        if (TextUtils.isEmpty(method)) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "getBaseUrl":
                getBaseUrl(result);
                break;
            case "getHttpHeader":
                getHttpHeader(result);
                break;
            case "getEvnName":
                getEvnName(result);
                break;
            case "getBuildNumber":
                getBuildNumber(result);
                break;
            case "getBranchName":
                getBranchName(result);
                break;
            case "getLanguage":
                getLanguage(result);
                break;
            case "getRegion":
                getRegion(result);
                break;
            case "getScreenWidth":
                getScreenWidth(result);
                break;
            case "getSystemTime":
                getSystemTime(result);
                break;
            case "getVideoDraftCover":
                getVideoDraftCover(result);
                break;
            case "getNotificationMessage":
                getNotificationMessage(result, call);
                break;
            case "getUnreadMessageNumber":
                getUnreadMessageNumber(result);
                break;
            case "clearNotificationMessage":
                clearNotificationMessage(result, call);
                break;
            case "deleteNotificationMessage":
                deleteNotificationMessage(result, call);
                break;
            case "isChatWhiteList":
                isChatWhiteList(result);
                break;
            case "setLanguage":
                setLanguage(result, call.argument("language"));
                break;
            case "setOption":
                setOption(result, call);
                break;
            case "setRegion":
                setRegion(result, call.argument("region"));
                break;
            case "getProfileInfoFromNative":
                getProfileInfoFromNative(result);
                break;
            case "saveProfileInfoToNative":
                saveProfileInfoToNative(result, call.argument("profile"));
                break;
            case "getMyEleCoinAndBean":
                // The result object is handed over rather than answered here, so whether and when
                // Flutter gets a reply depends on FlutterToNativeHandler.
                FlutterToNativeHandler.onGetMyEleCoinAndBean(result);
                break;
            case "updateCacheEleBeanCoin":
                updateCacheEleBeanCoin(result, call);
                break;
            case "isPausePlayInBackground":
                isPausePlayInBackground(result);
                break;
            case "setUnreadSystemMessageNumber":
                setUnreadSystemMessageNumber(result, call);
                break;
            case "logout":
                logout(result);
                break;
            case "tokenInvalidate":
                tokenInvalidate();
                break;
            case "keyInvalidate":
                keyInvalidate();
                break;
            case "isShowUSRegion":
                FlutterToNativeHandler.getUsRegion(result);
                break;
            case "getAppBottomBarHeight":
                FlutterToNativeHandler.sendD50Dp(result);
                break;
            case "openPrivateChat":
                openPrivateChat(call.argument("targetId"), call.argument("nickname"));
                break;
            case "reqRelationShip":
                // All five relationship arguments are read by name and passed unchanged, together
                // with result, so the reply comes from FlutterToNativeHandler.
                FlutterToNativeHandler.reqRelationShip(call.argument("targetId"), call.argument("type"), call.argument("sensorType"), call.argument("sourceType"), call.argument("refId"), result);
                break;
            case "getSpInfo":
                FlutterToNativeHandler.getSpInfo(result, call);
                break;
            case "encryptAES":
                encryptAES(result, call.argument("params"));
                break;
            case "decryptAES":
                decryptAES(result, call.argument("params"));
                break;
            case "encryptRSA":
                encryptRSA(result, call.argument("params"));
                break;
            case "decryptRSA":
                decryptRSA(result, call.argument("params"));
                break;
            case "openSetting":
                openSetting(result);
                break;
            case "openPostDetail":
                openPostDetail(call);
                break;
            case "openPostImageGallery":
                openPostImageGallery(call);
                break;
            case "openPostVideoGallery":
                openPostVideoGallery(call);
                break;
            case "openWebDialog":
                openWebDialog(result, call.argument("url"));
                break;
            case "notifyUpdateTheme":
                // Replying before notifyUpdateTheme means Flutter already has its answer if the
                // theme change then finishes every activity and restarts the main page.
                result.success(true);
                notifyUpdateTheme(call.argument("themeName"));
                break;
            case "getBaseH5Url":
                getBaseH5Url(result);
                break;
            case "updateRelationship":
                updateRelationship(call.argument("targetId"), call.argument("type"));
                break;
            case "updateUserInfo2DB":
                updateUserInfo2DB(call.argument("userId"), call.argument("nickname"), call.argument("avatar"));
                // The reply does not wait for any EventBus subscriber; true only means the event
                // was posted.
                result.success(true);
                break;
            case "addFriendRequest":
                addFriendRequest(call.argument("content"), call.argument("peerUid"));
                result.success(true);
                break;
            case "postException":
                postException(call.argument("exception_message"), call.argument("exception_stack"));
                break;
            case "sendRouterEvent":
                sendRouterEvent(call.argument("router_event"));
                // sendRouterEvent silently drops JSON that fails to parse, yet the call still
                // answers true.
                result.success(true);
                break;
            case "postLinkClick":
                postLinkClick(call.argument("routeUrl"));
                break;
            case "versionInvalidate":
                versionInvalidate(call.argument("msg"), call.argument("appUrl"));
                break;
            case "traceEvent":
                traceEvent(call.argument("trace_event_type"), call.argument("trace_event_params"));
                break;
            case "submitFeedback":
                submitFeedback(result, call);
                break;
            case "updatePostPraiseInfo":
                updatePostPraiseInfo(call);
                break;
            case "openFeedbackCustomerServicePage":
                openFeedbackCustomerServicePage(result, call);
                break;
            case "getCountryCode":
                getCountryCode(result);
                break;
            case "getNoblePageUrl":
                getNoblePageUrl(result);
                break;
            case "jumpNoblePage":
                jumpNoblePage(result, call);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    //region ---------handler start----------------------------------------------------------------

    private void getBaseUrl(MethodChannel.Result result) {
        // Reads the "base_url" key from the shared AppConfig holder, so Flutter requests use the
        // same host as native ones.
        result.success(AppConfig.Holder.getInstance().getString("base_url"));
    }

    private void getHttpHeader(MethodChannel.Result result) {
        // Passes the native common header map, letting Flutter requests carry the same headers as
        // native API calls.
        result.success(ApiClient.getCommonHeaders());
    }

    private void getEvnName(MethodChannel.Result result) {
        result.success(AppConfig.getEnvironmentName());
    }

    private void getBuildNumber(MethodChannel.Result result) {
        // Debug builds always report -1; other builds report the fixed number compiled into this
        // line.
        result.success(DebugUtil.isDebug() ? -1 : 3828);
    }

    private void getBranchName(MethodChannel.Result result) {
        // A constant compiled into the class; it does not read git or build metadata at runtime.
        result.success("origin/release/6.59.0");
    }

    private void getLanguage(MethodChannel.Result result) {
        result.success(PreferenceManager.getInstance().getDefaultLang());
    }

    private void getRegion(MethodChannel.Result result) {
        result.success(RegionManager.getManager().getRegion());
    }

    private void getScreenWidth(MethodChannel.Result result) {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        // Converts the physical width to density-independent units by dividing by density: for
        // example 1080 px at density 2.75 gives about 392.7, sent to Flutter as a float.
        result.success(dm.widthPixels / dm.density);
    }

    private void getSystemTime(MethodChannel.Result result) {
        result.success(ServerTimeService.getInstance().getServerTime());
    }

    private void getVideoDraftCover(MethodChannel.Result result) {

        // Observable.just evaluates getDrafts() right away on the calling thread; only flatMap and
        // the observer run under the transformer's scheduling.
        Observable.just(DraftRepository.getInstance().getDrafts())
                .flatMap(this::filterDraftCovers)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // An empty path means no draft remained after filtering or the JPEG write
                        // failed; it is turned into null so Flutter sees null rather than "".
                        if (s.isEmpty()) {
                            s = null;
                        }
                        result.success(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Any exception, including one thrown from filterDraftCovers or
                        // saveDraftCover, ends here and reaches Flutter as error code "-1" with
                        // the exception message.
                        super.onError(t);
                        t.printStackTrace();
                        result.error("-1", "getVideoDraftCover Exception " + t.getMessage(), null);
                    }
                });
    }

    /**
     * Loads one page of notifications for "Subscription", "Like" or "Reply". Any other type leaves
     * the list empty, so Flutter gets "[]".
     */
    private void getNotificationMessage(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        String type = call.argument("type");
        int eventTime = call.argument("eventTime");
        int pageSize = call.argument("pageSize");

        // eventTime and pageSize together form the paging key, so the same pair always asks the
        // cache for the same page.
        CommentRequests.CacheKey cacheKey = new CommentRequests.CacheKey(eventTime, pageSize);
        List<ImNotificationEntity> entityList = new ArrayList<>();
        if ("Subscription".equals(type))
            entityList = ImNotificationCache.getInstance().loadSubscriptions(cacheKey);
        else if ("Like".equals(type))
            entityList = ImNotificationCache.getInstance().loadLikes(cacheKey);
        else if ("Reply".equals(type))
            entityList = ImNotificationCache.getInstance().loadReplies(cacheKey);

        // A null from a loader is replaced by an empty list so Gson writes "[]" rather than
        // "null".
        if (entityList == null) {
            entityList = new ArrayList<>();
        }

        result.success(new Gson().toJson(entityList));
    }

    private void getUnreadMessageNumber(@NonNull MethodChannel.Result result) {
        // Builds one JSON object with the three unread counts, e.g.
        // {"like":3,"reply":0,"subscription":5}; HashMap does not fix the key order.
        Map<String, Integer> map = new HashMap<>();
        map.put("subscription", ImNotificationCache.getInstance().countUnreadSubscription());
        map.put("like", ImNotificationCache.getInstance().countUnreadLike());
        map.put("reply", ImNotificationCache.getInstance().countUnreadReply());
        result.success(new Gson().toJson(map));
    }


    private void clearNotificationMessage(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        String type = call.argument("type");
        // The Flutter type string is parsed into a notification subtype before the cache refresh,
        // and the call answers with an empty string.
        ImNotificationCache.getInstance().refreshByType(StaticResourceNotificationSubType.parse(type));
        result.success("");
    }

    private void deleteNotificationMessage(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        String id = call.argument("id");
        // Removes a single notification by its id, then answers with an empty string.
        ImNotificationCache.getInstance().deleteByKey(id);
        result.success("");
    }

    private void isChatWhiteList(MethodChannel.Result result) {
        // Always true; nothing is looked up.
        result.success(true);
    }

    private void setLanguage(@NonNull MethodChannel.Result result, String language) {
        // Stores the language first and then echoes the same value back, so Flutter receives the
        // string it sent.
        PreferenceManager.getInstance().saveLanguage(language);
        result.success(language);
    }

    private void setOption(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // Stores the value under the given group and key; the three arguments are passed through
        // without checks, and the call answers with an empty string.
        PreferenceManager.getInstance().saveOption(call.argument("group"), call.argument("key"), call.argument("value"));
        result.success("");
    }

    private void getProfileInfoFromNative(@NonNull MethodChannel.Result result) {
        // Logged-in users get the full profile serialized by JsonUtil; otherwise only a userId
        // object is built by concatenation, e.g. id abc gives {"userId":"abc"}.
        if (UserProfileCache.getInstance().isLoggedIn()) {
            result.success(JsonUtil.toJson(UserProfileCache.getInstance().getProfileOrNull()));
        } else {
            result.success("{\"userId\":\"" + UserProfileCache.getInstance().getUserId2() + "\"}");
        }
    }

    private void saveProfileInfoToNative(@NonNull MethodChannel.Result result, String jsonData) {
        // The JSON from Flutter is parsed into a profile entity and merged into the native cache,
        // keeping both sides in step.
        ProfileInfoUserEntity profileInfoUserEntity = JsonUtil.fromJson(jsonData, ProfileInfoUserEntity.class);
        UserProfileCache.getInstance().updateFromProfile(profileInfoUserEntity);
        result.success("");
    }

    private void getCountryCode(MethodChannel.Result result) {
        // Answers with the country held by RegionManager, next to the separate region value used
        // by getRegion and setRegion.
        result.success(RegionManager.getManager().getCountry());
    }
    private void getBaseH5Url(MethodChannel.Result result) {
        // Same lookup as getBaseUrl but with the "h5_base_url" key.
        result.success(AppConfig.Holder.getInstance().getString("h5_base_url"));
    }

    private void getNoblePageUrl(MethodChannel.Result result) {
        // Reads "noble_page_url" from AppConfig; jumpNoblePage opens that page natively instead.
        result.success(AppConfig.Holder.getInstance().getString("noble_page_url"));
    }

    private void setRegion(@NonNull MethodChannel.Result result, String region) {
        // Saves the region and echoes it back, mirroring setLanguage.
        RegionManager.getManager().saveRegion(region);
        result.success(region);
    }

    private void updateCacheEleBeanCoin(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // Replies before posting, so Flutter never waits on event subscribers.
        result.success("");
        EventBus.getDefault().post(new UpdateCacheEleBeanCoinEvent(
            toLongOrNull(call.argument("eleCoin")),
            toLongOrNull(call.argument("eleBean"))
        ));
    }

    /**
     * Flutter's standard codec decodes small integers as Integer and large ones as Long, so the
     * value is cast through Number: Integer 5 becomes 5L, and null stays null.
     */
    private static Long toLongOrNull(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }

    private void isPausePlayInBackground(MethodChannel.Result result) {
        // Answers with the resume-foreground preference boxed as a Boolean; this handler does no
        // other logic.
        result.success(Boolean.valueOf(ResumePlayPrefs.INSTANCE.isResumeForegroundEnabled()));
    }

    private void setUnreadSystemMessageNumber(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // The argument is boxed and may be null when absent; it is passed to LoginManager as is.
        Integer number = call.argument("number");
        LoginManager.getInstance().setUnreadCount(number);
        result.success("");
        // Posted after the count is stored so listeners read the new value.
        EventBus.getDefault().post(new MessageNumberEvent());
    }

    private void logout(@NonNull MethodChannel.Result result) {
        // A MethodChannel.Result may be answered only once, so the flag makes sure only the first
        // callback that fires replies, even if the logout flow calls more than one.
        AtomicBoolean called = new AtomicBoolean(false);
        UserProfileCache.getInstance().logoutWithCallbacks(
                () -> {
                    // The first two callbacks do the same thing: clear the activity stack, open
                    // "/main/activity", then answer true.
                    ActivityStack.getInstance().finishAll();
                    RouterHolder.getInstance().build("/main/activity").navigation();
                    if (!called.getAndSet(true)) {
                        result.success(true);
                    }
                    return null;
                },
                () -> {
                    ActivityStack.getInstance().finishAll();
                    RouterHolder.getInstance().build("/main/activity").navigation();
                    if (!called.getAndSet(true)) {
                        result.success(true);
                    }
                    return null;
                },
                () -> {
                    // The third callback answers false and does not navigate.
                    if (!called.getAndSet(true)) {
                        result.success(false);
                    }
                    return null;
                }
        );
    }

    private void tokenInvalidate() {
        // Posts RefreshEvent for native listeners and writes a debug log line; this case sends no
        // reply.
        EventBus.getDefault().post(new RefreshEvent());
        DebugMgr.getInstance().log("登录", "Flutter，接口访问10000，用户被踢下线");
    }

    private void keyInvalidate() {
        // Unlike tokenInvalidate, this posts LogoutEvent.
        EventBus.getDefault().post(new LogoutEvent());
        DebugMgr.getInstance().log("密文", "Flutter，Key不可用，加密接口访问失败：");
    }

    private void openPrivateChat(String peerUid, String targetName) {
        // The chat service is looked up through the router and cast; only the peer uid is passed
        // on.
        IChatRouteService chatRouteService = (IChatRouteService) RouterHolder.getInstance().build("/chat/route").navigation();
        chatRouteService.openPrivateChat(peerUid);
    }

    private void openSetting(@NonNull MethodChannel.Result result) {
        // Opens the system app-details settings screen for this app and answers true right away,
        // without waiting for the user.
        com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings();
        result.success(true);
    }

    private void openPostDetail(@NonNull MethodCall call) {
        String contentId = call.argument("id");
        String openDialogType = call.argument("openDialogType");
        Map<String, String> params = new HashMap<>();
        params.put("id", contentId);
        params.put("openDialogType", openDialogType);
        // A fixed Chinese entry-point label is sent with the post id and dialog type as routing
        // params.
        String entryPoint = "个人中心";
        params.put("entryPoint", entryPoint);
        // The page is opened from the current top activity of the stack.
        new Router("showme://post_detail_page", ActivityStack.getInstance().getTopActivity()).withParams(params).open();
    }

    private void openPostImageGallery(@NonNull MethodCall call) {
        // Defaults to the first image when Flutter sends no index.
        int index = 0;
        if (call.hasArgument("index")) {
            index = (Integer) call.argument("index");
        }
        List<String> imgPaths = new ArrayList<>();
        String listStr = call.argument("listStr");
        try {
            // Paths arrive as one space-separated string, e.g. "a.jpg b.jpg" gives two entries. A
            // null string throws here, is caught, and leaves the list empty.
            imgPaths.addAll(Arrays.asList(listStr.split(" ")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With no paths the preview is not opened and Flutter gets no reply.
        if (imgPaths.isEmpty()) return;
        Map<String, String> params = new HashMap<>();
        String entryPoint = "个人中心";
        // The preview data is serialized to JSON and passed as the single "previewJson" route
        // param.
        params.put("previewJson", GsonUtils.toJson(new MediaPreviewData(1, imgPaths, index, false, "", "", "", entryPoint, null)));
        new Router("showme://square_media_preview", ActivityStack.getInstance().getTopActivity()).withParams(params).open();
    }

    private void openPostVideoGallery(@NonNull MethodCall call) {
        List<MediaItem> mediaItemList = new ArrayList<>();
        String postId = call.argument("clipId");
        String userId = call.argument("authorId");
        String userName = call.argument("authorNickname");
        try {
            // appId arrives as an int; it is widened to Long, e.g. 1400 becomes 1400L, and it
            // defaults to 0 when absent. Any cast or constructor failure is caught and leaves the
            // list empty.
            MediaItem item = new MediaItem(
                    call.argument("firstFrame"),
                    call.argument("playType"),
                    call.argument("videoUrl"),
                    call.argument("durationSecond"),
                    Long.valueOf(call.argument("appId") != null ? ((int) call.argument("appId")) : 0),
                    call.argument("fileId"),
                    call.argument("playSign"),
                    call.argument("payStatus"),
                    call.argument("eleCoin"),
                    postId
            );
            mediaItemList.add(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // If building the item failed, nothing is opened.
        if (mediaItemList.isEmpty()) return;
        Map<String, String> params = new HashMap<>();
        String entryPoint = "个人中心";
        // Uses the same preview route as the image gallery but passes the single video item with
        // its post and author details instead of image paths.
        params.put("previewJson", GsonUtils.toJson(new MediaPreviewData(2,
                null, 0, false, postId, userId, userName, entryPoint, mediaItemList)));
        new Router("showme://square_media_preview", ActivityStack.getInstance().getTopActivity()).withParams(params).open();
    }

    private void openWebDialog(@NonNull MethodChannel.Result result, String url) {
        // The web dialog service is found through the router and shows the URL over the top
        // activity; true is sent once the dialog has been asked to open.
        CommonDialogRouteService commonDialogRouteService = (CommonDialogRouteService) RouterHolder.getInstance().build("/common/dialog/webview").navigation();
        commonDialogRouteService.openDialog(url, ActivityStack.getInstance().getTopActivity());
        result.success(true);
    }

    private void notifyUpdateTheme(String themeName) {
        // saveTheme reports whether the stored theme changed. Only then are all activities
        // finished and the main page rebuilt; saving the same theme again does nothing visible.
        boolean changed = ThemeUtils.saveTheme(themeName);
        if (changed) {
            // 如果需要跳转到主页面
            ActivityStack.getInstance().finishAll();
            RouterHolder.getInstance().build("/main/activity").navigation();
        }
    }

    private void updateRelationship(String targetUserId, String type) {
        // The event is built by its own build() method before posting, so subscribers receive the
        // built form.
        EventBus.getDefault().post(
                new RelationChangeEvent(targetUserId, type).build()
        );
    }

    private void updateUserInfo2DB(String uid, String nickName, String headImgUrl) {
        // Only posts an event; any database write is done by its subscribers.
        EventBus.getDefault().post(
                new UpdateUserInfo2DBEvent(uid, nickName, headImgUrl)
        );
    }

    private void addFriendRequest(String content, String peerUid) {
        EventBus.getDefault().post(
                new AddFriendRequestEvent(content, peerUid)
        );
    }

    private void postException(String exceptionMessage, String exceptionStack) {
        // Forwards Flutter's error text and stack under the fixed label "Flutter Exception"; no
        // reply is sent.
        ApplicationUtils.logException("Flutter Exception", exceptionMessage, exceptionStack);
    }

    private void sendRouterEvent(String routerEventJson) {
        // JsonUtil may give null for bad or null JSON, and such events are skipped.
        RouterEvent routerEvent = JsonUtil.fromJson(routerEventJson, RouterEvent.class);
        if (routerEvent != null) {
            RouterEventHandler.getInstance().handleRouterEvent(routerEvent);
        }
    }

    private void postLinkClick(String route) {
        // Opens whatever route string Flutter sends from the top activity; there is no lookup
        // table here.
        new net.weltevo.runtime.Router(route, ActivityStack.getInstance().getTopActivity()).open();
    }

    private void versionInvalidate(String message, String appUrl) {
        // Wraps the message and download URL in update info for the native update prompt, then
        // logs.
        EventBus.getDefault().post(new VersionUpdateEvent(new VersionUpdateInfo(message, appUrl)));
        DebugMgr.getInstance().log("密文", "Flutter，version 过低，需要升级：");
    }

    private void traceEvent(String traceEvent, Map<String, String> traceEventParams) {
        // Enum.valueOf needs the exact constant name; an unknown name throws
        // IllegalArgumentException and a null throws NullPointerException, both before anything is
        // traced.
        TraceEvent event = TraceEvent.valueOf(traceEvent);
        Map<TraceEventField, String> eventParams = new HashMap<>();
        // Absent params give an empty field map; each key goes through TraceEventField.valueOf, so
        // one unknown key stops the whole trace.
        if (traceEventParams != null) {
            for (String fieldName : traceEventParams.keySet()) {
                TraceEventField field = TraceEventField.valueOf(fieldName);
                eventParams.put(field, traceEventParams.get(fieldName));
            }
        }
        TraceManager.getInstance().trace(event, eventParams);
    }

    private void submitFeedback(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // Arguments are cast directly; the call answers true as soon as submitFeedback returns,
        // without waiting for its outcome.
        FeedbackService.INSTANCE.submitFeedback(
                (String) call.argument("content"),
                (Long) call.argument("questionUtc"),
                (String) call.argument("contact"),
                (String) call.argument("imgPath")
        );
        result.success(true);
    }

    private void updatePostPraiseInfo(@NonNull MethodCall call) {
        // Absent "like" or "likeNum" arguments default to false and 0; likeNum goes through Number
        // so both Integer and Long work.
        boolean like = false;
        long likeNum = 0;
        String contentId = call.argument("contentId");
        String contentUserId = call.argument("contentUserId");
        if (call.hasArgument("like")) {
            like = (boolean) call.argument("like");
        }
        if (call.hasArgument("likeNum")) {
            likeNum = ((Number) call.argument("likeNum")).longValue();
        }
        // The current time is stored with the praise state, and the cache is updated without
        // sending Flutter a reply.
        PostPraiseInfo postPraiseInfo = new PostPraiseInfo(contentId, contentUserId, like, likeNum, System.currentTimeMillis(), true);
        PostPraiseCache.INSTANCE.updatePraiseInfo(postPraiseInfo);
    }

    private void openFeedbackCustomerServicePage(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // Opens the customer-service page and answers true; the call's arguments are not read.
        CustomerServiceUtil.openPage();
        result.success(true);
    }

    private void jumpNoblePage(@NonNull MethodChannel.Result result, @NonNull MethodCall call) {
        // Passes the noble type and anchor id straight to the launcher, then answers with an empty
        // string.
        NobleLauncher.open((String) call.argument("nobleType"), (String) call.argument("anchorId"));
        result.success("");
    }
    private void decryptAES(@NonNull MethodChannel.Result result, String value) {
        // Exceptions thrown inside the create lambda are sent by RxJava to onError, so a bad key
        // or input reaches Flutter as a "-1" error. The AES key comes from getAkSignature.
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(AesUtil.decryptAesBase64(SignatureStore.getInstance().getAkSignature(), value));
        })
        .compose(RxTransformers.ioToMainTransformer())
        .subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                result.success(s);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                result.error("-1", "decryptAES Exception " + t.getMessage(), null);
            }
        });
    }

    private void decryptRSA(@NonNull MethodChannel.Result result, String value) {
        // RSA decryption uses getPkSignature, while encryptRSA uses getSkSignature.
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(RsaUtil.decryptRsaBase64(SignatureStore.getInstance().getPkSignature(), value));
        })
        .compose(RxTransformers.ioToMainTransformer())
        .subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                result.success(s);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                result.error("-1", "decryptRSA Exception " + t.getMessage(), null);
            }
        });
    }

    private void encryptAES(@NonNull MethodChannel.Result result, String value) {
        // Uses the same AES key source as decryptAES, so text encrypted here can be decrypted by
        // that call.
        Observable.create((ObservableEmitter<String> emitter) -> {
            emitter.onNext(AesUtil.encryptAesBase64(SignatureStore.getInstance().getAkSignature(), value));
        })
        .compose(RxTransformers.ioToMainTransformer())
        .subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                result.success(s);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                result.error("-1", "encryptAES Exception " + t.getMessage(), null);
            }
        });
    }

    private void encryptRSA(@NonNull MethodChannel.Result result, String value) {
        Observable.create((ObservableEmitter<String> emitter) -> {
            // Same pipeline as the other crypto calls, with getSkSignature as the key source.
            emitter.onNext(RsaUtil.encryptRsaBase64(SignatureStore.getInstance().getSkSignature(), value));
        })
        .compose(RxTransformers.ioToMainTransformer())
        .subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                result.success(s);
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.printStackTrace();
                result.error("-1", "encryptRSA Exception " + t.getMessage(), null);
            }
        });
    }

    //endregion -------handler end -----------------------------------------------------------------

    //region ---------logics start----------------------------------------------------------------

    // Extracts the first frame of the video as a JPEG cover, keeping only the latest cover in the folder
    private String saveDraftCover(String videoCutPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // release runs in finally, so the retriever is freed even if setDataSource throws; a
            // failure in release itself is only printed.
            retriever.setDataSource(videoCutPath);
            // Without a time argument the retriever picks a representative frame.
            bitmap = retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // mkdirs is called on every call and does nothing if the folder already exists.
        File file = new File(AppStorage.externalCachePath + "/draft_cover");
        file.mkdirs();
        boolean needWriteFile = true;
        // The cover is named after the video file, e.g. /x/cut_01.mp4 gives
        // draft_cover/cut_01.jpg.
        File outImage = new File(file, FileCopier.getFileNameNoExtension(videoCutPath) + ".jpg");
        List<File> subFileList = FileCopier.listFiles(file.getAbsolutePath());
        // Every file except the target cover is deleted, and an existing target is kept and not
        // rewritten.
        for (File subFile : subFileList) {
            if (outImage.getAbsolutePath().equals(subFile.getAbsolutePath())) {
                needWriteFile = false;
            } else {
                subFile.delete();
            }
        }
        if (needWriteFile) {
            try (FileOutputStream out = new FileOutputStream(outImage)) {
                // JPEG at quality 50; try-with-resources closes the stream even if compress
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
            } catch (Exception exception) {
                exception.printStackTrace();
                // An empty path signals failure to getVideoDraftCover, which turns it into null.
                return "";
            }
        }
        return outImage.getAbsolutePath();
    }

    /**
     * Removes, in place, every draft whose id is held by VideoDraftCache, then makes a cover for
     * the first one left: drafts [A, B, C] with B cached become [A, C], and A's cover is made.
     */
    private ObservableSource<String> filterDraftCovers(@NonNull List<VideoDraft> drafts) throws Exception {
        List<String> onCacheDraftIds = new ArrayList<>();
        for (VideoDraft draft : VideoDraftCache.getInstance().drafts) {
            onCacheDraftIds.add(draft.getId());
        }
        // Walks backwards so a removal never shifts an index not yet visited.
        for (int i = drafts.size() - 1; i >= 0; i--) {
            VideoDraft draft = drafts.get(i);
            if (onCacheDraftIds.contains(draft.getId())) {
                drafts.remove(i);
            }
        }
        // No draft left gives "", which reaches Flutter as null.
        String path = drafts.isEmpty() ? "" : saveDraftCover(drafts.get(0).getVideoCutPath());
        return Observable.just(path);
    }

    public void reset() {
    }

    public void release() {

    }

    //endregion -------logics end -----------------------------------------------------------------
}
