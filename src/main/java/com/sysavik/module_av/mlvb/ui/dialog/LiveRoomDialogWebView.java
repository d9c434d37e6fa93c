/*
 * Shows a CustomWebView in a dialog over a live-room activity, sized to the full screen or to
 * 500/667 of the screen height, and pushes app events into the page as JSON strings. initViews,
 * the base dialog's view hook, finds the views and installs the default page listener and the JS
 * bridge. setup then binds the activity, loads the URL, and wraps that listener so an init message
 * is sent when a page finishes. It also starts a layout watcher that reports the soft keyboard to
 * the page. show registers on the greenrobot EventBus so gift results, web-game messages and
 * loading events reach the page, and the dismiss listener undoes that registration and destroys
 * the web view.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.event.GiftFailEvent;
import app.event.GiftSendResultEvent;

import com.sysavik.lib_common.aop.debounce.Debounce;
import com.sysavik.lib_common.aop.debounce.DebounceAspect;
import com.sysavik.lib_common.bean.response.JSResponse;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.util.common.kt.ViewUtils;
import com.sysavik.lib_common.view.dialog.CommonDialog;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.module_av.mlvb.ui.viewmodel.VMSportsMeet;
import com.sysavik.showme.av.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.json.JsonUtil;

import loading.LoadingEvent;

import room.model.IMWebGameEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.ThreadMode;

import logging.Logger2;
import logging.LoggerFactory;

public class LiveRoomDialogWebView extends CommonDialog {
    /**
     * Static description of the callJsDebounce execution, filled once by the static initializer
     * and reused by every call to build its join point.
     */
    private static JoinPoint.StaticPart debounceSignature;
    /**
     * Shared with the JS bridge, which creates a new one only when this is null or no longer
     * showing.
     */
    ShareDialog shareDialog;
    Logger2 logger = LoggerFactory.getLogger("LiveRoomDialogWebView");
    protected FrameLayout dialogContainer;
    protected CustomWebView webView;

    ImageView backButton;
    ImageView closeButton;
    /**
     * Address of the first page that starts loading; later page starts are compared against it to
     * show the back button, and reportShare compares it with the invitation URL.
     */
    private String pageUrl;
    /**
     * Set by the bridge's hideAppHeader2; while true, the page callbacks keep the back button
     * hidden.
     */
    boolean hideBackButton;
    private V3LoadingView loadingView;
    private ViewTreeObserver viewTreeObserver;
    /**
     * Zero means no baseline yet, so the first layout pass only records the height.
     */
    private int lastWindowHeight;
    /**
     * Forced to true in full-screen mode; when true, each finished page load resets the web view
     * background to transparent.
     */
    private boolean transparentBg = false;
    /**
     * Default listener built in initViews; the listener installed by setup forwards every call to
     * it, so initViews must run before setup's pages load.
     */
    private CustomWebView.PageInfoListener pageInfoListener;
    /**
     * Bound by setup and cleared on dismiss; the bridge uses it to reach the UI thread, the
     * clipboard and dialogs.
     */
    FragmentActivity activity;

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance other code scoped to
     * that activity gets; the bridge sends gifts through it.
     */
    VMSportsMeet viewModel;

    /**
     * fullScreen is kept by the base dialog and read later in initViews.
     */
    public LiveRoomDialogWebView(@NonNull Context context, boolean fullScreen) {
        super(context, false, fullScreen);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(activity).get(VMSportsMeet.class);

    }

    /**
     * Detects the soft keyboard from the height of the visible window frame between layout passes.
     * For example, with a baseline of 1800, a drop to 1000 (a change of 800, over 200) reports
     * "show" with code 200 and moves the baseline to 1000. Growing back to 1800 reports "hide"
     * with code 0. Changes of 200 or less leave the baseline unchanged.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // After dismiss the activity is null, and a pass can still arrive before the listener
            // is removed.
            if (activity == null) return;
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取当前界面可视部分
            int windowHeight = r.height();
            int height = windowHeight;
            if (lastWindowHeight == 0) {
                lastWindowHeight = height;
            } else {
                if (lastWindowHeight == height) {
                } else if (lastWindowHeight - height > 200) {
                    lastWindowHeight = height;
                    webView.callAppResultTrigger(JsonUtil.toJson(new JSResponse("keyboard", 200, "show", "")));
                } else if (height - lastWindowHeight > 200) {
                    lastWindowHeight = height;
                    webView.callAppResultTrigger(JsonUtil.toJson(new JSResponse("keyboard", 0, "hide", "")));
                    // Drops focus from the page so a focused input does not stay active once the
                    // keyboard is gone.
                    webView.getWebView().clearFocus();
                }
            }
        }
    };

    private void addLayoutListener() {
        // The observer is kept so onDismiss removes the listener from the same instance it was
        // added to.
        viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Steps back through the page history first and closes the dialog only when there is nothing
     * to go back to.
     */
    private void onBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dismiss();
        }
    }

    private void onDismiss(DialogInterface dialog) {
        logger.log("WebViewDialog dismiss");
        // Unregistering first stops further event handlers from calling into the web view that is
        // destroyed next.
        EventBus.getDefault().unregister(this);
        webView.destroyWebView();
        activity = null;
        // A ViewTreeObserver that is no longer alive throws when listeners are removed, hence the
        // isAlive check.
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
            viewTreeObserver = null;
        }
    }

    /**
     * Traces only shares made from the invitation page; the nickname falls back to the user id
     * when no user is logged in.
     */
    final void reportShare(String channel) {
        if (TextUtils.equals(pageUrl, ShowmeConstants.GameUrls.INVITATION_URL)) {
            Map<TraceEventField, Object> trackData = new HashMap<>();
            trackData.put(TraceEventField.inviterId, UserProfileCache.getInstance().getUserId2());
            trackData.put(TraceEventField.inviterNickname, UserProfileCache.getInstance().isLoggedIn() ? UserProfileCache.getInstance().getProfileOrNull().getNickname() : UserProfileCache.getInstance().getUserId2());
            trackData.put(TraceEventField.shareType, channel);
            TraceManager.getInstance().trace(TraceEvent.ShareInvitation, trackData);
        }
    }

    // Woven entry: the call runs through DebounceAspect before reaching callJsDebounceBody
    @Debounce(1000)
    private void callJsDebounce(String message) {
        // The packed array holds this dialog, the message and the join point, matching
        // callJsDebounceBody's parameters; the aspect receives them as an around-closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(debounceSignature, this, this, message);
            DebounceAspect aspect = DebounceAspect.aspectOf();
            Object[] args = {this, message, joinPoint};
            aspect.aroundJoinPoint(new WebViewInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable, checked ones included, out unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The actual work, reached only when the debounce advice lets the call proceed.
     */
    static final void callJsDebounceBody(LiveRoomDialogWebView dialog, String message, JoinPoint joinPoint) {
        dialog.webView.callAppResultTrigger(message);
    }

    /**
     * Hands picture data to the page and then hides the loading spinner.
     */
    public void reportPicInfo(String data) {
        log.Logger.d("reportPicInfo: ", data);
        webView.callReportPictureInfo(data);
        hideLoading();
    }

    public void sendIMToH5(String m) {
        webView.callAppRefreshTrigger(m);
        logger.info("sendIMToH5: " + m);
    }

    public void notifyWeb(String im) {
        webView.callSendWishGiftInfo(im);
    }

    /**
     * Leaves the spinner showing until a page finish, reportPicInfo or a LoadingEvent hides it.
     */
    public void resetWebView() {
        webView.setWebViewBgColor(Color.TRANSPARENT);
        webView.setProgressBarVisible(false);
        showLoading();
    }

    public void setTransparentBg(boolean b) {
        transparentBg = b;
    }

    /**
     * Needs initViews to have run, since the listener installed here replaces the default one on
     * the web view but forwards to it.
     */
    public void setup(FragmentActivity activity, String url, String initMessage) {
        this.activity = activity;
        webView.loadUrl(url);
        webView.setOnPageInfoListener(new CustomWebView.PageInfoListener() {
            @Override
            public void onPageStarted2(String pageUrl) {
                pageInfoListener.onPageStarted2(pageUrl);
            }

            @Override
            public void onPageFinished2() {
                pageInfoListener.onPageFinished2();
                // The init message goes out twice on each finished page, once as the init trigger
                // and once as a refresh; a null message skips both.
                if (initMessage != null) {
                    // init web
                    webView.callAppInitTrigger(initMessage);
                    sendIMToH5(initMessage);
                }
                hideLoading();
            }

            @Override
            public void onTitleReceived(String title) {
                pageInfoListener.onTitleReceived(title);
            }

            @Override
            public void onShareRequested() {

            }
        });
        // These steps all depend on the activity bound above.
        showImmersive();
        initViewModel();
        addLayoutListener();
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
    }

    public void hideLoading() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_web;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadingView(LoadingEvent event) {
        logger.log("loadingView");
        if (event.isShow()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    protected void initViews(Context context) {
        // Keeps the keyboard hidden when the dialog opens and pans the window instead of resizing
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        webView = findViewById(R.id.webView);
        backButton = (ImageView) findViewById(R.id.web_back);
        closeButton = findViewById(R.id.close_btn);
        loadingView = (V3LoadingView) findViewById(R.id.loadingView);
        // The web view's own progress bar appears only in the non-full-screen mode.
        webView.setProgressBarVisible(!fullScreen);
        if (fullScreen) {
            transparentBg = true;
            webView.setWebViewBgColor(Color.TRANSPARENT);
            closeButton.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadCircleResWithBorder(R.drawable.av_room_link_close, R.color.white, R.dimen.d_2, closeButton);
            closeButton.setOnClickListener(this::onCloseClick);
        }
        // Integer arithmetic multiplies before dividing: a 1334-pixel screen gives 1334 * 500 /
        // 667 = 1000 pixels.
        int dialogHeight = fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenUtils.getScreenHeight() * 500 / 667;
        dialogContainer = findViewById(R.id.av_room_web_dialog_container);
        if (dialogContainer != null) {
            dialogContainer.getLayoutParams().height = dialogHeight;
        }

        backButton.setOnClickListener(this::onBackClick);
        setOnDismissListener(this::onDismiss);
        webView.setOnPageInfoListener(pageInfoListener = new CustomWebView.PageInfoListener() {
            @Override
            public void onPageStarted2(String pageUrl) {
                logger.log("onPageStartLoad_pageUrl: " + pageUrl);
                // The first page start records the home URL. Later starts show the back button
                // only on a different URL and only while the header is not hidden.
                if (TextUtils.isEmpty(LiveRoomDialogWebView.this.pageUrl)) {
                    LiveRoomDialogWebView.this.pageUrl = pageUrl;
                } else {
                    // 不在首页
                    backButton.setVisibility((!TextUtils.equals(pageUrl, LiveRoomDialogWebView.this.pageUrl) && !hideBackButton) ? View.VISIBLE : View.GONE);
                }

            }

            @Override
            public void onPageFinished2() {
                if (transparentBg) {
                    webView.setWebViewBgColor(Color.TRANSPARENT);
                }

            }

            @Override
            public void onTitleReceived(String title) {
                logger.log("onPageReceivedTitle_title: " + title);
                // The back button follows whether there is page history, unless the page asked to
                // hide the header.
                if (webView.canGoBack() && !hideBackButton) {
                    backButton.setVisibility(View.VISIBLE);
                } else {
                    backButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShareRequested() {

            }
        });

        // The bridge gets the FragmentActivity found from the web view for its base class and the
        // dialog's own context for measurements.
        webView.setOnJSBridgeListener(new LiveRoomDialogWebViewJsBridge(this, ViewUtils.findFragmentActivity(webView), context));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebGameImEvent(IMWebGameEvent event) {
        // Empty messages are dropped rather than forwarded to the page.
        if (!TextUtils.isEmpty(event.getMessage())) {
            webView.callAppRefreshTrigger(event.getMessage());
            logger.log("WebGame " + event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGiftFail(GiftFailEvent event) {
        logger.log("sendGiftFail");
        // Failures carry the event's code and message; success below always sends code 200, and
        // both pass through the debounce.
        callJsDebounce(JsonUtil.toJson(new JSResponse("sendGift", event.getCode(), event.getMsg(), event.getGiftId())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGiftSuccess(GiftSendResultEvent event) {
        logger.log("sendGiftSuccess");
        callJsDebounce(JsonUtil.toJson(new JSResponse("sendGift", 200, "success", event.getGiftId())));
    }

    @Override
    public void show() {
        super.show();
        // greenrobot EventBus throws when the same subscriber registers twice, so repeated show
        // calls check first.
        boolean j = EventBus.getDefault().isRegistered(this);
        if (!j) {
            EventBus.getDefault().register(this);
        }
    }

    static {
        // Runs before any instance exists, so debounceSignature is set before the first
        // callJsDebounce.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes the execution of the private void callJsDebounce(String message) of this
        // class.
        Factory factory = new Factory("LiveRoomDialogWebView.java", LiveRoomDialogWebView.class);
        // for callJsDebounce
        debounceSignature = factory.makeSJP("method-execution", factory.makeMethodSig("2", "callJsDebounce", "com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogWebView", "java.lang.String", "message", "", "void"), 594);
    }

    /**
     * The cast to T is erased, so the Throwable is thrown as is; the RuntimeException return type
     * only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
