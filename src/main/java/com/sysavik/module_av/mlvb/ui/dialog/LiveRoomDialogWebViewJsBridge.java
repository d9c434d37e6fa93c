/*
 * Receives calls from the page inside LiveRoomDialogWebView and turns them into app actions. Most
 * callbacks post interaction events on the rxbus EventBus from the activity's UI thread, gift
 * requests go to the dialog's VMSportsMeet, and open, share and close requests drive routes,
 * dialogs and the host dialog. It also gives the page its header sizes scaled to a 320-unit width,
 * the language, and the user's auth data. It reads and writes the dialog's package-level fields
 * directly, so most callbacks depend on setup having bound an activity.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.aspect.LoginCheckAspect;

import rxbus.EventBus;

import com.sysavik.lib_common.aop.login.LoginCheck;
import com.sysavik.lib_common.bean.VideoInfo;
import com.sysavik.lib_common.bean.response.js.JSResponseShearPlate;
import com.sysavik.lib_common.bean.response.js.JSResponseTransparentBgColor;
import com.sysavik.lib_common.service.CommonDialogRouteService.CommonDialogRouteService;
import com.sysavik.lib_common.service.debugservice.DebugMgr;
import com.sysavik.lib_common.service.traceservice.TraceRouteService;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.interaction.CommonDialogInteraction;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.module_av.mlvb.ui.interaction.ImageInteraction;

import region.RegionManager;

import app.json.JsonUtil;

import ui.toast.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 房间内的网页,webDialog(小网页),web(全屏网页)
class LiveRoomDialogWebViewJsBridge extends CustomWebView.DefaultJsBridgeListener {
    /**
     * The host dialog, whose activity, view model, web view and buttons this bridge uses.
     */
    final LiveRoomDialogWebView dialog;
    /**
     * The dialog's context, used only to read the status bar height.
     */
    final Context displayContext;

    LiveRoomDialogWebViewJsBridge(LiveRoomDialogWebView dialog, Context activityContext, Context displayContext) {
        super(activityContext);
        this.dialog = dialog;
        this.displayContext = displayContext;
    }

    @Override
    public void onEnterLiveRoom(String uid, String stream_id, Boolean isFans, String bizId, String quick) {
        // Posting from the UI thread makes subscribers run there whatever thread the call came in
        // on; most callbacks below follow this pattern.
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new CommonInteraction("RoomClick").setData(new CommonInteraction.LabeledOption(uid, stream_id, isFans, bizId, quick)));
        });
    }

    @Override
    public void onEnterClip(String title, String desc, String url) {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new CommonInteraction("ClipClick").setData(VideoInfo.createTemp(title, desc, url)));
        });
    }


    @Override
    public void onHomePage(String uid) {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new CommonInteraction("UserHomePageClick").setData(uid));
        });
    }

    @Override
    public void LocateGift(int number) {
        dialog.activity.runOnUiThread(() -> {
            // The gift number is sent as a string id with empty extra fields.
            EventBus.getInstance().post(new GiftDialogInteraction("GiftClick").setData(new GiftDialogInteraction.GiftClickInfo("" + number, "", true, "")));
        });
    }

    @Override
    public void openLiveChatDialog() {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new ImageInteraction("ShowChatInput"));
        });
    }

    @Override
    public void share2(String url, String title, String desc, String imageURL, String type) {
        dialog.activity.runOnUiThread(() -> showShareDialog(title, url, desc, imageURL, type));
    }


    @Override
    public void wishGiftSend2(int giftId, int wishId, boolean supportGift) {
        // The view model is called directly, without switching to the UI thread.
        dialog.viewModel.sendWishGift(giftId, wishId, supportGift);
    }

    @Override
    public void wishGiftSendWithExtra(int giftId, int wishId, boolean supportGift, String extra) {
        dialog.viewModel.sendGift(giftId, wishId, supportGift, extra);
    }


    @Override
    public void openGiftPanel() {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new GiftDialogInteraction("GiftClick"));
        });
    }

    @Override
    public void enterRecharge() {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new CommonDialogInteraction("GoToAccount"));
        });
    }

    @Override
    public void controlPendant(boolean open, int height) {

    }

    @Override
    public void openUserCard(String uid) {
        dialog.activity.runOnUiThread(() -> {
            EventBus.getInstance().post(new CommonDialogInteraction("UserCardClick").setData(uid));
        });
    }

    @Override
    public void hideAppHeader2() {
        super.hideAppHeader2();
        // The flag takes effect on later page-start and title callbacks, which keep the back
        // button hidden from then on.
        dialog.hideBackButton = true;
    }


    @Override
    public void closeWeb2() {
        dialog.activity.runOnUiThread(this::dismissDialog);
    }


    /**
     * A new share dialog is built only when none exists or the last one has closed, so requests
     * while one is open are ignored.
     */
    private void showShareDialog(String title, String url, String subTitle, String pic, String popupTo) {
        DebugMgr.getInstance().log("Web", "网页分享 title:%s url:%s desc:%s imageURL:%s type:%s", title, url, subTitle, pic, popupTo);
        if (dialog.shareDialog == null || !dialog.shareDialog.isShowing()) {
            dialog.shareDialog = new ShareDialog(dialog.activity);
            dialog.shareDialog.setListener(new ShareDialog.OnShareDialogListener() {
                @Override
                public void onChannelSelected(String key) {

                    // Each selected channel is reported under the same fixed label, not the
                    // channel key.
                    dialog.reportShare("分享链接");
                }

                @Override
                public void onFriendSelected(String key) {

                }

                @Override
                public void onAction(String key) {

                }
            });
            dialog.shareDialog.showShare(new ShareInfo(title, url, subTitle, pic, popupTo));
        }

    }

    /**
     * Type "1" opens the full-screen web activity route, and "2" asks the room for a web dialog.
     * Type "6" asks for the same dialog as "fulldialog", and "3" opens the common web dialog
     * service on the host activity. Any other type is ignored.
     */
    @Override
    public void openWebView2(String url, String type) {
        if (TextUtils.equals(type, "1")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/web/activity")
                    .withString("url", url)
                    .navigation();
        } else if (TextUtils.equals(type, "2")) {//房间内网页ok，不退出房间
            EventBus.getInstance().post(new CommonDialogInteraction("WebDialog").setData(url));
        } else if (TextUtils.equals(type, "6")) {
            EventBus.getInstance().post(((CommonDialogInteraction) new CommonDialogInteraction("WebDialog").setData(url)).setType("fulldialog"));
        } else if (TextUtils.equals(type, "3")) {
            // A failed route lookup or cast is logged instead of propagating to the page.
            try {
                ((CommonDialogRouteService) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/common/dialog/webview")
                        .navigation()).openDialog(url, dialog.activity);
            } catch (Exception e) {
                dialog.logger.error(e.getMessage());
            }
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    @Override
    public CustomWebView.AppHeaderInfo provideAppHeaderInfo() {
        // Sizes are scaled to a 320-unit-wide page. For example, on a 1080-pixel-wide screen a
        // 144-pixel header becomes 144 * 320 / 1080 = 42.67, truncated to 42.
        float baseSize = 320 / (float) ScreenUtils.getScreenWidth();

        int cHeight = (int) (ScreenUtils.getAppHeaderHeight() * baseSize);
        int stateBarHeight = (int) (ScreenUtils.getStatusBarHeight(displayContext) * baseSize);
        return new CustomWebView.AppHeaderInfo(0, cHeight, stateBarHeight);
    }


    @Override
    public CustomWebView.SystemInfo provideSystemInfo() {
        return new CustomWebView.SystemInfo(LanguageUtil.getLanguage());
    }


    @Override
    public CustomWebView.UserAuth provideUserAuth() {
        // Gives the page the current user id, token, region and nickname.
        return new CustomWebView.UserAuth(UserProfileCache.getInstance().getUserId2(), UserProfileCache.getInstance().getToken(), RegionManager.getManager().getRegion(), UserProfileCache.getInstance().getNickname());
    }

    @Override
    public void sensorsTrack2(String typeName, String clickButtonName) {
        try {
            // The tracking service is found by route; any failure is caught and logged.
            TraceRouteService traceRouteService = (TraceRouteService) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/trace/gameunion").navigation();
            traceRouteService.tracePendantClick(typeName, clickButtonName);
        } catch (Exception e) {
            dialog.logger.error(e.getMessage());
        }
    }

    private void hideCloseButton() {
        if (dialog.closeButton != null) {
            dialog.closeButton.setVisibility(View.GONE);
        }
    }

    static {
        // Fills onLoginStaticPart before any bridge instance can call onLogin.
        initLoginJoinPoint();
    }

    private static void initLoginJoinPoint() {
        Factory factory = new Factory("LiveRoomDialogWebView.java", LiveRoomDialogWebViewJsBridge.class);
        // for onLogin
        onLoginStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLogin",
                        "com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebViewJsBridge",
                        "", "", "", "void"), 210);
    }

    /**
     * Declared without an initializer: static initializers run in text order, so one here would
     * overwrite the value set by the static block above.
     */
    private static JoinPoint.StaticPart onLoginStaticPart;

    // Woven entry: the login check aspect decides whether onLoginJoinPoint runs
    @LoginCheck
    @Override
    public void onLogin() {
        // Builds a join point for this call and hands a closure carrying this bridge and that join
        // point to LoginCheckAspect's checkLogin.
        try {
            JoinPoint joinPoint = Factory.makeJP(onLoginStaticPart, this, this);
            LoginCheckAspect aspect = LoginCheckAspect.getInstance();
            Object[] args = {this, joinPoint};
            WebViewDetailInvoker invoker = new WebViewDetailInvoker(args);
            aspect.checkLogin(invoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The body reached after the login check passes; it does nothing further.
     */
    static final void onLoginJoinPoint(LiveRoomDialogWebViewJsBridge bridge, JoinPoint joinPoint) {

    }

    @Override
    public void closePage() {
        super.closePage();
        // Hiding is posted to the close button's message queue, so it runs on that view's thread
        // after super.closePage.
        if (dialog.closeButton != null) dialog.closeButton.post(this::hideCloseButton);
    }

    // 通用数据发送回调
    @Override
    public void universalDataSend2(String type, String data) {
        // Unknown types fall through without any effect.
        switch (type) {
            case "transparentBgColor":
                JSResponseTransparentBgColor br = JsonUtil.fromJson(data, JSResponseTransparentBgColor.class);
                // Only the exact string "true" clears the background; any other value leaves it as
                // is.
                if (br != null && br.isTransparentBgColor().equals("true")) {
                    dialog.webView.setWebViewBgColor(Color.TRANSPARENT);
                }
                break;
            case "shearPlate": // 复制到剪贴板
                JSResponseShearPlate shearPlate = JsonUtil.fromJson(data, JSResponseShearPlate.class);
                if (shearPlate != null && shearPlate.getContent() != null) {
                    // Copies the text to the system clipboard and confirms with a toast; a null
                    // parse result or null content does nothing.
                    ClipboardManager cmb = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        ClipData clipData = ClipData.newPlainText("copy from showme", shearPlate.getContent());// 将文本内容放到系统剪贴板里。
                        cmb.setPrimaryClip(clipData);
                        ToastUtils2.show(dialog.getContext().getResources().getString(R.string.copy_success));
                    }
                }
                break;
        }


    }

    @Override
    public void onPendantVisibilityChanged(boolean z, int i) {}

    /**
     * Throws the Throwable unchanged because the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
