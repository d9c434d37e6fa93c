/*
 * Hosts a WebView inside the view_webview layout and links it with the app in both directions. The
 * constructor builds the WebView, enables JavaScript and DOM storage, and registers Bridge under
 * the name AppBridge. It also routes load starts, finishes, progress and titles to the
 * PageInfoListener and the progress bar. Page calls into AppBridge arrive on a WebView background
 * thread: Bridge reposts each action to the main thread for the current DefaultJsBridgeListener,
 * while query methods answer at once with JSON. The app answers the page through callJs, which
 * also posts to the main thread.
 */
package com.sysavik.lib_common.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sysavik.commonlib.databinding.ViewWebviewBinding;
import com.sysavik.lib_common.service.jswhitelist.JsWhiteListChecker;
import com.sysavik.lib_common.util.LanguageUtil;

/**
 * The app's web container (layout view_webview): a WebView with a loading bar, page callbacks
 * ({@link PageInfoListener}) and the JS bridge "AppBridge" whose calls go to a
 * {@link DefaultJsBridgeListener}. The app answers the page through the callAppXxx methods, each
 * calling the page's global JS function of that name.
 */
public class CustomWebView extends FrameLayout {

    /** Title bar size given to the page, in page units. */
    public static class AppHeaderInfo {
        /**
         * Gson turns these three fields into a JSON object with the same key names, which
         * getAppHeaderInfo returns to the page.
         */
        public final int headerTop;
        public final int headerHeight;
        public final int statusBarHeight;

        public AppHeaderInfo(int headerTop, int headerHeight, int statusBarHeight) {
            this.headerTop = headerTop;
            this.headerHeight = headerHeight;
            this.statusBarHeight = statusBarHeight;
        }
    }

    /**
     * Serialized for getSystemInfo; platform is a fixed field, so the page always receives it
     * alongside the language.
     */
    public static class SystemInfo {
        public final String language;
        public final String platform = "android";

        public SystemInfo(String language) {
            this.language = language;
        }
    }

    /**
     * Serialized for getUserAuth, which hands it to the page only when the current page passes the
     * whitelist check.
     */
    public static class UserAuth {
        public final String userId;
        public final String token;
        public final String region;
        public final String nickname;

        public UserAuth(String userId, String token, String region, String nickname) {
            this.userId = userId;
            this.token = token;
            this.region = region;
            this.nickname = nickname;
        }
    }

    /** Page events; implement the ones needed. */
    public interface PageInfoListener {
        /**
         * Every hook has an empty default, so a listener overrides only what it needs. Pairs such
         * as onPageStarted and onPageStarted2 both fire for the same event.
         */
        default void onPageStarted() {}

        default void onPageStarted2(String pageUrl) {}

        default void onPageFinished() {}

        default void onPageFinished2() {}

        default void onPageUrlChanged(String pageUrl) {}

        default void onTitleReceived(String title) {}

        default void onTitleChanged(String title) {}

        default void onShareRequested() {}
    }

    /**
     * Receiver of the page's bridge calls. The "...2" methods are the calls as the page names them;
     * by default each hands over to the app-side method of the same meaning, so either can be
     * overridden. Info providers answer the page's questions.
     */
    public static class DefaultJsBridgeListener {
        /**
         * The context decides what closePage can do: it is finished only when it is an Activity.
         */
        protected final Context context;

        public DefaultJsBridgeListener(Context context) {
            this.context = context;
        }

        /**
         * Each provide method returns its get counterpart, so overriding either changes the page's
         * answer; a null result reaches the page as an empty string.
         */
        public SystemInfo provideSystemInfo() { return getSystemInfo(); }
        public SystemInfo getSystemInfo() { return new SystemInfo(LanguageUtil.getLanguage()); }
        public UserAuth provideUserAuth() { return getUserAuth(); }
        /**
         * No user by default, so getUserAuth gives the page an empty string until a subclass
         * supplies one.
         */
        public UserAuth getUserAuth() { return null; }
        public AppHeaderInfo provideAppHeaderInfo() { return null; }

        public void closeWeb2() { closePage(); }
        public void closePage() {
            if (context instanceof Activity) ((Activity) context).finish();
        }
        public void onLogin() {}
        public void hideAppHeader2() {}
        public void dailySignIn2() {}
        public void enterRecharge() {}
        public void saveImage2(String imageURL) {}
        public void share2(String url, String title, String desc, String imageURL, String type) {}
        public void universalDataSend2(String type, String data) {}
        public void sensorsTrack2(String eventName, String buriedPointJson) { onTrackEvent(eventName, buriedPointJson); }
        public void onTrackEvent(String eventName, String buriedPointJson) {}
        public void controlPendant(boolean show, int height) { onPendantVisibilityChanged(show, height); }
        public void onPendantVisibilityChanged(boolean show, int height) {}
        public void openWebView2(String url, String type) { onOpenWebView(url, type); }
        public void onOpenWebView(String url, String type) {}
        /**
         * closeScene is passed on as the type argument of openWebView2, which ends in
         * onOpenWebView.
         */
        public void openWebPage(String url, String closeScene) { openWebView2(url, closeScene); }
        /**
         * The five arguments reach onEnterLiveRoom positionally, in the same order.
         */
        public void enterLiveRoom2(String userId, String avatar, Boolean popGiftPanel, String entryWay, String entryPoint) {
            onEnterLiveRoom(userId, avatar, popGiftPanel, entryWay, entryPoint);
        }
        public void onEnterLiveRoom(String userId, String streamId, Boolean isFans, String bizId, String quick) {}
        /**
         * The three arguments reach onEnterClip positionally, in the same order.
         */
        public void enterClip2(String clipId, String clipTitle, String clipCover) { onEnterClip(clipId, clipTitle, clipCover); }
        public void onEnterClip(String title, String desc, String url) {}
        public void goHomePage2(String userId) { onHomePage(userId); }
        public void onHomePage(String userId) {}
        public void openUserCard(String userId) { showUserInfoCard(userId); }
        public void showUserInfoCard(String userId) {}
        public void openLiveChat() { openLiveChatDialog(); }
        public void openLiveChatDialog() {}
        public void openGiftPanel2() { openGiftPanel(); }
        public void openGiftPanel() {}
        /**
         * Forwards to LocateGift, so a subclass may override either method.
         */
        public void locateGift(int giftId) { LocateGift(giftId); }
        public void LocateGift(int giftId) {}
        /**
         * Unlike wishGiftSendWithExtra, this method does not forward to sendGift.
         */
        public void wishGiftSend2(int giftId, int quantity, boolean supportGift) {}
        public void wishGiftSendWithExtra(int giftId, int quantity, boolean supportGift, String extra) {
            sendGift(giftId, quantity, supportGift, extra);
        }
        public void sendGift(int giftId, int quantity, boolean supportGift, String extra) {}
        public void onNotImplemented() {}
    }

    private final ViewWebviewBinding binding;
    private final WebView webView;

    /** The inner WebView, for callers that load content into it directly. */
    public WebView getWebView() {
        return webView;
    }
    /**
     * All listener calls and script evaluations go through this main-looper handler, because
     * WebView and UI objects must be used on the main thread while bridge calls arrive on another
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private PageInfoListener pageInfoListener;
    private DefaultJsBridgeListener jsBridgeListener;
    /**
     * Read on every progress update; setting it back to true shows the bar only at the next update
     * below 100.
     */
    private boolean progressBarVisible = true;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's root becomes a child of this
        // FrameLayout.
        binding = ViewWebviewBinding.inflate(LayoutInflater.from(context), this, true);
        // The WebView is created in code and added to the flyWebview container, filling it.
        webView = new WebView(context);
        binding.flyWebview.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Registered before any load, so the first page already sees AppBridge.
        webView.addJavascriptInterface(new Bridge(), "AppBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start fires three callbacks in a row; the last two receive the URL.
                if (pageInfoListener != null) {
                    pageInfoListener.onPageStarted();
                    pageInfoListener.onPageStarted2(url);
                    pageInfoListener.onPageUrlChanged(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageInfoListener != null) {
                    pageInfoListener.onPageFinished();
                    pageInfoListener.onPageFinished2();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while progress is below 100 and is hidden at 100 or when it has
                // been turned off.
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(progressBarVisible && newProgress < 100 ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (pageInfoListener != null) {
                    pageInfoListener.onTitleReceived(title);
                    pageInfoListener.onTitleChanged(title);
                }
            }
        });
    }

    public void setOnPageInfoListener(PageInfoListener listener) {
        pageInfoListener = listener;
    }

    public void setOnJSBridgeListener(DefaultJsBridgeListener listener) {
        jsBridgeListener = listener;
    }

    /** Gives the bridge the activity it acts in (closing, navigation). */
    public void attachToActivity(Activity activity) {
        // Sets a default only when no listener exists: a listener set earlier is kept, and
        // setOnJSBridgeListener called later replaces this default.
        if (jsBridgeListener == null) jsBridgeListener = new DefaultJsBridgeListener(activity);
    }

    public void addJsInterface(Object bridge, String name) {
        webView.addJavascriptInterface(bridge, name);
    }

    public void addJavascriptInterface(Object bridge, String name) {
        addJsInterface(bridge, name);
    }

    public void loadUrl(String url) {
        // loadPage, loadPageUrl and loadBlankPage all end here.
        webView.loadUrl(url);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }

    public void loadPageUrl(String url) {
        loadUrl(url);
    }

    public void loadBlankPage() {
        loadUrl("about:blank");
    }

    public void reload() {
        webView.reload();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    /** Activity results for the page; the view starts no activity for a result, so none is consumed. */
    public boolean onActivityResult2(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Frees the inner WebView; the view is not used afterwards. */
    public void destroyWebView() {
        // Removed from its container before destroy, so no destroyed WebView stays attached to the
        // layout.
        binding.flyWebview.removeView(webView);
        webView.destroy();
    }

    /** Shared as the page: its title and address; the page gives no description or image. */
    public String getShareTitle() {
        // Both share values come straight from the WebView and can be null before a page has
        // loaded.
        return webView.getTitle();
    }

    public String getShareUrl() {
        return webView.getUrl();
    }

    /** True when the page shown now is on a domain of the JS whitelist. */
    public boolean isInWhiteList() {
        // getUrl is a WebView call and must run on the main thread, which is why Bridge reaches
        // this method through a FutureTask.
        String url = webView.getUrl();
        return url != null && JsWhiteListChecker.Companion.getInstance().checkDomain(url);
    }

    public String getShareDescription() {
        return null;
    }

    public String getShareImage() {
        return null;
    }

    public void setWebViewBgColor(int color) {
        webView.setBackgroundColor(color);
        // The WebView and the layout root both get the color, so no other color shows around the
        // page or before it loads.
        binding.webViewRoot.setBackgroundColor(color);
    }

    public void setProgressBarVisible(boolean visible) {
        progressBarVisible = visible;
        // Hiding takes effect at once; showing waits for the next progress update.
        if (!visible) binding.progressBar.setVisibility(GONE);
    }

    public void setEnableScrollBar(boolean enable) {
        webView.setVerticalScrollBarEnabled(enable);
        webView.setHorizontalScrollBarEnabled(enable);
    }

    public void setSupportZoom(boolean support) {
        // Zoom support and the built-in zoom controls are switched together.
        webView.getSettings().setSupportZoom(support);
        webView.getSettings().setBuiltInZoomControls(support);
    }

    /** Calls the page's global function {@code function(data)}; data is JSON text. */
    public void callJs(String function, String data) {
        // Gson encodes data as a quoted, escaped JS string literal, so the page receives a string
        // to parse rather than an object. For example, data ab"c becomes appInitTrigger("ab\"c").
        // Null data calls the function with no argument.
        String script = function + "(" + (data == null ? "" : new Gson().toJson(data)) + ")";
        // Posting lets callJs be called from any thread; the evaluation's result is ignored.
        main.post(() -> webView.evaluateJavascript(script, null));
    }

    public void callAppInitTrigger(String data) {
        // Each callApp method only names the page function; callJs handles the argument.
        callJs("appInitTrigger", data);
    }

    public void callAppRefreshTrigger(String data) {
        callJs("appRefreshTrigger", data);
    }

    public void callAppResultTrigger(String data) {
        callJs("appResultTrigger", data);
    }

    public void callSendWishGiftInfo(String data) {
        callJs("sendWishGiftInfo", data);
    }

    public void callReportPictureInfo(String data) {
        callJs("reportPictureInfo", data);
    }

    /** Page-side entry points; each is passed on to the listener on the main thread. */
    private class Bridge {
        /**
         * The listener is read once at call time, so a later swap or clear does not affect this
         * call; nothing runs when no listener is set.
         */
        private void run(java.util.function.Consumer<DefaultJsBridgeListener> call) {
            DefaultJsBridgeListener listener = jsBridgeListener;
            if (listener != null) main.post(() -> call.accept(listener));
        }

        private String json(Object value) {
            // A null value becomes an empty string, the same answer the page gets when no listener
            // is set.
            return value == null ? "" : new Gson().toJson(value);
        }

        /**
         * Query methods return on the bridge thread, so the providers run off the main thread.
         */
        @JavascriptInterface public String getSystemInfo() { return jsBridgeListener == null ? "" : json(jsBridgeListener.provideSystemInfo()); }
        private boolean pageInWhiteList() {
            // The URL check runs on the main thread while this bridge thread waits for its result;
            // any failure or interruption counts as not whitelisted.
            java.util.concurrent.FutureTask<Boolean> task = new java.util.concurrent.FutureTask<>(CustomWebView.this::isInWhiteList);
            main.post(task);
            try {
                return task.get();
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Credentials go out only when a listener exists and the current page's domain passes the
         * whitelist check; otherwise the page gets an empty string.
         */
        @JavascriptInterface public String getUserAuth() { return jsBridgeListener == null || !pageInWhiteList() ? "" : json(jsBridgeListener.provideUserAuth()); }
        @JavascriptInterface public String getAppHeaderInfo() { return jsBridgeListener == null ? "" : json(jsBridgeListener.provideAppHeaderInfo()); }
        @JavascriptInterface public void closeWeb2() { run(DefaultJsBridgeListener::closeWeb2); }
        @JavascriptInterface public void login() { run(DefaultJsBridgeListener::onLogin); }
        @JavascriptInterface public void hideAppHeader2() { run(DefaultJsBridgeListener::hideAppHeader2); }
        @JavascriptInterface public void dailySignIn2() { run(DefaultJsBridgeListener::dailySignIn2); }
        @JavascriptInterface public void enterRecharge() { run(DefaultJsBridgeListener::enterRecharge); }
        @JavascriptInterface public void saveImage2(String url) { run(l -> l.saveImage2(url)); }
        @JavascriptInterface public void share2(String url, String title, String desc, String image, String type) { run(l -> l.share2(url, title, desc, image, type)); }
        @JavascriptInterface public void universalDataSend2(String type, String data) { run(l -> l.universalDataSend2(type, data)); }
        @JavascriptInterface public void sensorsTrack2(String event, String json) { run(l -> l.sensorsTrack2(event, json)); }
        @JavascriptInterface public void controlPendant(boolean show, int height) { run(l -> l.controlPendant(show, height)); }
        @JavascriptInterface public void openWebView2(String url, String type) { run(l -> l.openWebView2(url, type)); }
        /**
         * The page's boolean is boxed into the listener's Boolean parameter.
         */
        @JavascriptInterface public void enterLiveRoom2(String userId, String avatar, boolean popGiftPanel, String entryWay, String entryPoint) { run(l -> l.enterLiveRoom2(userId, avatar, popGiftPanel, entryWay, entryPoint)); }
        @JavascriptInterface public void enterClip2(String clipId, String title, String cover) { run(l -> l.enterClip2(clipId, title, cover)); }
        @JavascriptInterface public void goHomePage2(String userId) { run(l -> l.goHomePage2(userId)); }
        @JavascriptInterface public void openUserCard(String userId) { run(l -> l.openUserCard(userId)); }
        @JavascriptInterface public void openLiveChat() { run(DefaultJsBridgeListener::openLiveChat); }
        @JavascriptInterface public void openGiftPanel2() { run(DefaultJsBridgeListener::openGiftPanel2); }
        @JavascriptInterface public void locateGift(int giftId) { run(l -> l.locateGift(giftId)); }
        @JavascriptInterface public void wishGiftSend2(int giftId, int quantity, boolean supportGift) { run(l -> l.wishGiftSend2(giftId, quantity, supportGift)); }
        @JavascriptInterface public void wishGiftSendWithExtra(int giftId, int quantity, boolean supportGift, String extra) { run(l -> l.wishGiftSendWithExtra(giftId, quantity, supportGift, extra)); }
        /**
         * Some bridge names differ from their targets, such as login calling onLogin and
         * notImplemented calling onNotImplemented; the page must use the bridge names.
         */
        @JavascriptInterface public void notImplemented() { run(DefaultJsBridgeListener::onNotImplemented); }
    }
}
