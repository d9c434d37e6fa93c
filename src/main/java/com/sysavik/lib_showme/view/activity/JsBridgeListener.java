/*
 * Receives the calls a page makes through the custom web view's JavaScript bridge and turns each
 * one into an action in the hosting WebViewActivity or in the wider app. These actions include
 * routing to other screens, posting gift events on the bus, showing the share dialog, saving
 * images, copying to the clipboard and tracing clicks. The listener keeps the activity it was
 * built for and reads that activity's toolbar, web view, logger and share-dialog field when a call
 * arrives, not at construction. Calls that change views are posted with runOnUiThread, and the
 * rest run on the calling thread. The two login-gated entries build a join point from static
 * descriptors prepared at class load, then pick a route from the cached login state.
 */
package com.sysavik.lib_showme.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.response.js.JSResponseShearPlate;
import com.sysavik.lib_common.bean.response.js.JSResponseTransparentBgColor;
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.LanguageCacheUtil;
import com.sysavik.lib_common.util.SpUtil;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.ShowMeNavigator;
import com.sysavik.lib_showme.service.profile.ProfileFlagStore;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import region.RegionManager;

import org.aspectj.runtime.reflect.Factory;

import app.aspect.LoginCheckAspect;

import rxbus.EventBus;

import app.json.JsonUtil;

import router.RouterHolder;

import ui.toast.ToastUtils2;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

class JsBridgeListener extends CustomWebView.DefaultJsBridgeListener {




    /**
     * Owning activity; the view, logger and share-dialog accesses in this class go through it.
     */
    final WebViewActivity activity;

    /**
     * Static join-point descriptor for onLogin, filled in once by initSignatures at class load and
     * reused on every call.
     */
    private static JoinPoint.StaticPart onLoginSignature;
    /**
     * 充值
     */
    private static JoinPoint.StaticPart enterRechargeSignature;

    /**
     * The context goes to the base listener, while the activity is kept separately because the
     * bridge calls need WebViewActivity's fields; the activity passes itself as both.
     */
    JsBridgeListener(WebViewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void controlPendant(boolean open, int xoffset) {

    }

    /**
     * Hides the toolbar completely; if the binding left it null, the method only logs an error and
     * changes nothing.
     */
    private void hideToolBar(){
        if (activity.toolBar != null) {
            activity.toolBar.setVisibility(View.GONE);
        } else {
            activity.logger.error("toolBar is null,found in #hideAppHeader()");
        }
    }

    //打开webpage
    @Override
    public void openWebPage(String url, String closeScene) {
        // Scene "3" opens the URL in a dialog over this activity. Any other value, null included
        // since TextUtils.equals accepts null, starts a page on the /web/activity route, which is
        // the route WebViewActivity itself is registered on.
        if (TextUtils.equals(closeScene, "3")) {
            try {
                // If the route yields null or something that is not a CommonDialogRouteService,
                // the cast or the call throws, and the catch only logs the message, so nothing
                // opens.
                CommonDialogRouteService service = (CommonDialogRouteService) RouterHolder.getInstance().build("/common/dialog/webview").navigation();
                service.openDialog(url, activity);
            } catch (Exception e) {
                activity.logger.warn(e.getMessage());
            }
        } else {
            RouterHolder.getInstance().build("/web/activity")
                    .withString("url", url)
                    .navigation();
        }
    }

    @Override
    @LoginCheck
    public void enterRecharge() {
        // Builds a join point for this call from the static descriptor and hands it to
        // openAccountIfLoggedIn, which chooses between the account page and the login page.
        JoinPoint joinPoint = Factory.makeJP(enterRechargeSignature, this, this);
        openAccountIfLoggedIn(this, joinPoint, LoginCheckAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void locateGift(int giftId) {
        // Posted to the UI thread; the gift id becomes a string by concatenation, so 42 is sent as
        // "42" inside a gift-click payload.
        activity.runOnUiThread(() -> {
            GiftDialogInteraction giftClickEvent = new GiftDialogInteraction("GiftClick").setData(new GiftDialogInteraction.GiftClickInfo(giftId + "", "", true, ""));
            EventBus.getInstance().post(giftClickEvent);
        });
    }

    @Override
    public void openLiveChat() {

    }

    @Override
    public void hideAppHeader2() {
        // hideToolBar touches a view, so it is posted to the UI thread instead of running on the
        // bridge's calling thread.
        activity.runOnUiThread(() -> hideToolBar());
    }

    @Override
    public CustomWebView.SystemInfo provideSystemInfo() {
        return new CustomWebView.SystemInfo(LanguageCacheUtil.getLanguage());
    }

    @Override
    public CustomWebView.UserAuth provideUserAuth() {
        // The values are read fresh from the profile cache and region manager on each call, so a
        // page that asks after a login or logout gets the current id, token, region and nickname.
        return new CustomWebView.UserAuth(
                UserProfileCache.getInstance().getUserId2(),
                UserProfileCache.getInstance().getToken(),
                RegionManager.getManager().getRegion(),
                UserProfileCache.getInstance().getNickname());
    }

    @LoginCheck
    @Override
    public void onLogin() {
        // Same pattern as enterRecharge, but with the onLogin descriptor and openLoginIfNeeded.
        JoinPoint joinPoint = Factory.makeJP(onLoginSignature, this, this);
        openLoginIfNeeded(this, joinPoint, LoginCheckAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * A logged-in user goes to handleLoggedIn. Otherwise the login screen opens, unless
     * ProfileFlagStore reports locked, in which case the call returns with no visible effect.
     */
    private static final void openLoginIfNeeded(JsBridgeListener yourClass, JoinPoint joinPoint, LoginCheckAspect aspect, ProceedingJoinPoint annotation) {
        if (UserProfileCache.getInstance().isLoggedIn()) {
            handleLoggedIn(yourClass, annotation);
        } else {
            if (ProfileFlagStore.getInstance().isLocked()) return;
            RouterHolder.getInstance().build("/login/activity").navigation();
        }
    }

    /**
     * Runs for a user who is already logged in; its body is empty, so onLogin then has no effect.
     */
    private static final void handleLoggedIn(JsBridgeListener yourClass, JoinPoint joinPoint) {

    }



    /**
     * Mirrors openLoginIfNeeded: a logged-in user gets the account page, a logged-out user gets
     * the login page, and a locked profile flag suppresses the login page.
     */
    private static final void openAccountIfLoggedIn(JsBridgeListener yourClass, JoinPoint joinPoint, LoginCheckAspect aspect, ProceedingJoinPoint annotation) {
        if (UserProfileCache.getInstance().isLoggedIn()) {
            openAccountPage(yourClass, annotation);
        } else {
            if (ProfileFlagStore.getInstance().isLocked()) return;
            RouterHolder.getInstance().build("/login/activity").navigation();
        }
    }

    private static final void openAccountPage(JsBridgeListener yourClass, JoinPoint joinPoint) {
        RouterHolder.getInstance().build("/account/activity").navigation();
    }


    /**
     * Creates the method-execution descriptors for onLogin and enterRecharge; both must be set
     * before either method runs, because each call passes its descriptor to Factory.makeJP.
     */
    private static void initSignatures() {
        Factory factory = new Factory("WebViewActivity.java", JsBridgeListener.class);
        onLoginSignature = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onLogin",
                        "com.sysavik.lib_showme.view.activity.WebViewActivity$2",
                        "",
                        "",
                        "",
                        "void"
                ),
                275
        );
        enterRechargeSignature = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "enterRecharge",
                        "com.sysavik.lib_showme.view.activity.WebViewActivity$2",
                        "",
                        "",
                        "",
                        "void"
                ),
                279
        );
    }

    static {
        // Runs at class load, so the descriptors exist before any instance can receive a bridge
        // call.
        initSignatures();
    }

    private void finishSelf(){
        activity.finish();
    }


    @Override
    public void sensorsTrack2(String eventName, String extInfo) {
        //点击之后打点
        try {
            // A failure in resolving or casting the trace service, or in the trace call itself, is
            // logged as a warning and swallowed, so the page does not see the exception.
            TraceRouteService traceService = (TraceRouteService) RouterHolder.getInstance().build("/trace/gameunion").navigation();
            traceService.tracePendantClick(eventName, extInfo);
        } catch (Exception e) {
            activity.logger.warn(e.getMessage());
        }
    }

    /**
     * Ignores the request while the activity's dialog is already showing, so repeated share calls
     * do not stack dialogs. Otherwise a fresh dialog replaces the field, with a
     * ShareDialogListener that traces the chosen channel. The parameter order here is title then
     * url, the reverse of share2.
     */
    private void showShareDialogInternal(String title, String url, String desc, String imageURL, String type) {
        DebugMgr.getInstance().log("Web", "网页分享 title:%s url:%s desc:%s imageURL:%s type:%s", title, url, desc, imageURL, type);
        if (activity.shareDialog == null || !activity.shareDialog.isShowing()) {
            activity.shareDialog = new ShareDialog(activity);
            activity.shareDialog.setListener(new ShareDialogListener(this));
            activity.shareDialog.showShare(new ShareInfo(title, url, desc, imageURL, type));
        }
    }

    private void saveWebImageInternal(String imageURL) {
        DebugMgr.getInstance().log("Web", "网页保存图片 imageURL:%s", imageURL);
        activity.saveImage(imageURL);
    }

    @Override
    public void share2(String url, String title, String desc, String imageURL, String type) {
        activity.runOnUiThread(() -> {
            showShareDialogInternal(title, url, desc, imageURL, type);
        });
    }

    @Override
    public void dailySignIn2() {
        // The base implementation runs first; then the time from ServerTimeService, not the device
        // clock, is formatted and stored under SIGN_IN_DATE.
        super.dailySignIn2();
        SpUtil.putString("SIGN_IN_DATE", DateUtils3.formatDate(ServerTimeService.getInstance().getServerTime()));
    }

    @Override
    public void openGiftPanel2() {
        activity.runOnUiThread(() -> {
            // Same event name as locateGift, but with no gift data attached.
            GiftDialogInteraction giftClickEvent = new GiftDialogInteraction("GiftClick");
            EventBus.getInstance().post(giftClickEvent);
        });
    }

    @Override
    public void saveImage2(String imageURL) {
        activity.runOnUiThread(() -> {
            saveWebImageInternal(imageURL);
        });
    }

    @Override
    public void enterLiveRoom2(String liveId, String liveTitle, Boolean isLive, String eventTag, String source) {
        activity.runOnUiThread(() -> {
            ArrayList<LiveShowEntity> list = new ArrayList<LiveShowEntity>();
            // Wraps the single live id in a temporary entity and opens a one-item room list at
            // index 0, passing the event tag and source through for tracking.
            LiveShowEntity liveShowEntity = LiveShowEntity.createTemp(liveId, liveTitle, isLive);
            list.add(liveShowEntity);
            ShowMeNavigator.getInstance().openLiveRoomListWithTracking(list, 0, eventTag, source);
        });
    }

    @Override
    public void goHomePage2(String targetUserId) {
        activity.runOnUiThread(() -> {
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", targetUserId).navigation();
        });
    }


    @Override
    public void closeWeb2() {
        // Finishing is posted to the UI thread like the other calls that change views.
        activity.runOnUiThread(() -> finishSelf());
    }

    @Override
    public void enterClip2(String clipId, String clipTitle, String clipCover) {
        // Unlike enterLiveRoom2, this runs on the calling thread without runOnUiThread; it builds
        // a one-item playlist and starts at index 0 with null as the third argument.
        ArrayList<VideoInfo> list = new ArrayList<>();
        VideoInfo videoInfo = VideoInfo.createTemp(clipId, clipTitle, clipCover);
        list.add(videoInfo);
        ShowMeNavigator.getInstance().playVideos(list, 0, null);
    }

    @Override
    public void universalDataSend2(String type, String jsonData) {
        // Dispatches on the message type, and unknown types are ignored; a null type throws
        // NullPointerException from the string switch. For transparentBgColor, only the exact
        // string "true" clears the web view background, so "True" or a parse that returns null
        // leaves it unchanged.
        switch (type) {
            case "transparentBgColor":
                JSResponseTransparentBgColor jsResponseTransparentBgColor = JsonUtil.fromJson(jsonData, JSResponseTransparentBgColor.class);
                if (jsResponseTransparentBgColor!=null){
                    if ("true".equals(jsResponseTransparentBgColor.isTransparentBgColor())){
                        activity.mWebView.setWebViewBgColor(Color.TRANSPARENT);
                    }
                }
                break;
            case "shearPlate":
                JSResponseShearPlate jsResponseShearPlate = JsonUtil.fromJson(jsonData, JSResponseShearPlate.class);
                if (jsResponseShearPlate != null && jsResponseShearPlate.getContent() != null) {
                    // Copies the content as plain text and shows a success toast; a null parse
                    // result, null content or a missing clipboard service ends the case silently.
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cm != null) {
                        ClipData mClipData = ClipData.newPlainText("copy from showme", jsResponseShearPlate.getContent());
                        cm.setPrimaryClip(mClipData);
                        ToastUtils2.show(activity.getResources().getString(R.string.copy_success));
                    }
                }
                break;
            default:
                break;
        }
    }
}
