/*
 * Hosts a page in CustomWebView on the /web/activity route, taking the URL and query values from
 * Flutter-style router params or from normal intent extras, and loads it with common parameters
 * appended. The toolbar follows navigation: page starts compare the URL with the first one loaded
 * to decide whether the close button shows, received titles go to the toolbar, and the share
 * button shows once the page requests sharing. Calls from the page arrive through
 * JsBridgeListener, which uses this class's package-private fields. Image saving passes through
 * PermissionAspect before doSaveImage runs, and back presses walk the web history first when
 * backMode is 1.
 */
package com.sysavik.lib_showme.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysavik.lib_common.aop.permission.PermissionAspect;
import com.sysavik.lib_common.aop.permission.PermissionRequest;
import com.sysavik.lib_common.service.traceservice.TraceManager;
import com.sysavik.lib_common.service.traceservice.event.TraceEvent;
import com.sysavik.lib_common.service.traceservice.event.TraceEventField;
import com.sysavik.lib_common.util.StatusBarUtil;
import com.sysavik.lib_common.view.baseview.BaseActivity;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.dialog.share.ShareDialog;
import com.sysavik.lib_common.view.dialog.share.ShareInfo;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.ShowmeConstants;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.lib_showme.view.widget.ViewAnimationsKt;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import event.LoginEvent;

import org.aspectj.lang.JoinPoint;

import app.flutter.IntentParams;

import org.aspectj.runtime.reflect.Factory;

import logging.Logger2;
import logging.LoggerFactory;

import webview.WebViewBridge;

import imagesave.ImageSaver;

import activity.AppContext;

/**
 * H5容器 真正实现与JS交互的类
 */
@Route(path = "/web/activity")
public class WebViewActivity<P extends BasePresenter> extends BaseActivity<P> {
    /**
     * Shared with the bridge listener, which logs through it when the toolbar is missing or a
     * route fails.
     */
    Logger2 logger = LoggerFactory.getLogger("WebViewActivity");

    /**
     * Filled by WebViewActivity_ViewBinding; other classes in this package read mWebView and
     * toolBar directly.
     */
    @BindView(2523) RelativeLayout mFlyContainer;
    @BindView(2595) CustomWebView mWebView;
    @BindView(2999) ToolBarView toolBar;
    @BindView(2559) RelativeLayout layoutWeb;
    @BindView(2473) ImageView imgTitleBg;

    /**
     * With 1, back first steps through the web history; with 2 it always goes to the default
     * handler; any other value makes back do nothing.
     */
    public int backMode = 1;
    /**
     * Set by hideCloseAndBackView2; while true, the close button stays hidden even after
     * navigation.
     */
    private boolean backHidden = false;

    /**
     * True once the page has moved off its first URL or can go back; together with backHidden it
     * decides whether the close button is visible.
     */
    private boolean titleChanged = false;
    /**
     * Guards trackPageView so that only the first received title is reported.
     */
    private boolean titleReceived;

    /**
     * Dialog for page-requested shares, managed by JsBridgeListener; it is separate from the local
     * dialog built in initWithBundle for the toolbar button.
     */
    ShareDialog shareDialog;
    /**
     * Set in onStop when the app as a whole has left the foreground, and cleared on the next
     * resume.
     */
    boolean inBackground;
    /**
     * Style 1 gives a transparent web view and a fading title image; it is read only from normal
     * intent extras, so Flutter launches keep 0.
     */
    private int imgStyle;
    /**
     * Holds the first URL passed to onPageStarted2; later URLs are compared with it, and
     * traceShare compares it with the invitation URL.
     */
    private String initialTitle;


    @Override
    public boolean useCustomLayout() {
        return true;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected P createPresenter() {
        return null;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The web view gets the result first; only results it does not claim reach the base class.
        if (!mWebView.onActivityResult2(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Case 1 falls through to case 2 when there is no web history, so the activity closes.
        switch (backMode) {
            case 1:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return;
                }
            case 2:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The web view is torn down while the field is still bound, before the base class finishes
        // destroying the activity.
        mWebView.destroyWebView();
        super.onDestroy();
    }

    @Subscribe
    public void onLoginSuccess(LoginEvent event) {
        // Reloads the page after a login event, so the fresh load can read the new user's
        // credentials through provideUserAuth.
        mWebView.reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inBackground) {
            inBackground = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stays false when the app is still in the foreground, for example when another screen of
        // the app covers this one.
        inBackground = !AppContext.getInstance().isForeground;
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        StatusBarUtil.setColor(WebViewActivity.this, 0, null);
        mWebView.attachToActivity(this);
        mWebView.setOnPageInfoListener(new CustomWebView.PageInfoListener() {
            @Override
            public void onShareRequested() {
                setToolBarRightVisible(View.VISIBLE);
            }

            @Override
            public void onPageStarted2(String url) {

                // The first page start only records the URL. Each later start compares against it,
                // so returning to the first URL hides the close button again.
                if (TextUtils.isEmpty(initialTitle)){
                    initialTitle = url;
                } else {
                    if (TextUtils.equals(url,initialTitle)){
                        titleChanged = false;
                    } else {
                        titleChanged = true;
                    }
                    updateCloseViewVisible2();
                }
                // Each new page hides the share button until that page requests sharing again.
                setToolBarRightVisible(View.GONE);
            }

            @Override
            public void onPageFinished2() {
                // With style 1, the web view turns transparent after loading and the title
                // background image fades in over 1000 ms.
                if (imgStyle == 1) {
                    mWebView.setWebViewBgColor(Color.TRANSPARENT);
                    ViewAnimationsKt.fadeIn(imgTitleBg, 1000L);
                }
            }

            @Override
            public void onTitleReceived(String title) {
                // When a title arrives, titleChanged is reset from the web history, which
                // overrides what onPageStarted2 decided.
                if (mWebView.canGoBack()) {
                    titleChanged = true;
                } else {
                    titleChanged = false;
                }
                updateCloseViewVisible2();
                onReceiveTitle(title);
            }
        });
        // The activity passes itself as both owner and context.
        mWebView.setOnJSBridgeListener(new JsBridgeListener(this, this));
        // A second JavaScript interface is exposed to pages under the name AppJSBridge.
        mWebView.addJsInterface(new WebViewBridge(this), "AppJSBridge");

        HashMap routerParams = IntentParams.getFlutterParams(getIntent());
        String url;
        ShowmeUrlUtil.QueryMap urlQueries;
        // Flutter launches supply url, targetUserId and anchorId in a map; normal launches use the
        // url and url_query extras plus the img_style flag.
        if (routerParams != null) {
            url = (String) routerParams.get("url");
            urlQueries = new ShowmeUrlUtil.QueryMap();
            urlQueries.put("targetUserId", (String) routerParams.get("targetUserId"));
            urlQueries.put("anchorId", (String) routerParams.get("anchorId"));
        } else {
            url = getIntent().getStringExtra("url");
            urlQueries = (ShowmeUrlUtil.QueryMap) getIntent().getSerializableExtra("url_query");
            imgStyle = getIntent().getIntExtra("img_style", 0);
        }
        mWebView.loadUrl(ShowmeUrlUtil.appendCommonParams(url, urlQueries));
        // The default toolbar background is applied only for styles other than 1.
        if (imgStyle != 1) {
            if (toolBar != null) {
                toolBar.setDefaultBackground();
            } else {
                logger.error("toolBar is null,found in #initView toolBar.setBackground()");
            }
        }

        if (toolBar != null) {
            toolBar.setBackPressed(this);
            toolBar.setClosePressed(this);
            toolBar.setDividerVisible(false);
            toolBar.getTvRight().setDrawableResource(2, R.drawable.share_right);
        } else {
            logger.error("toolBar is null,found in #initView toolBar.setBackPressed() etc..");
        }
        // This local dialog has a listener that does nothing and serves only the toolbar's share
        // button; it does not set the shareDialog field.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.setListener(new ShareDialog.OnShareDialogListener() {
            @Override public void onChannelSelected(String channelName) { }
            @Override public void onFriendSelected(String channelName) { }
            @Override
            public void onAction(String action) {
            }
        });
        if (toolBar != null) {
            // The share data is read when the button is clicked, not when the listener is set.
            toolBar.getTvRight().setOnClickListener(v -> showShareDialog(shareDialog,v));
        } else {
            logger.error("toolBar is null,found in #initView ,toolBar.getTvRight().setOnClickListener()");
        }

        // The share button starts hidden until a page requests sharing.
        setToolBarRightVisible(View.GONE);
    }

    private void showShareDialog(ShareDialog shareDialog,View v) {
        // Title, URL, description and image come from the web view at click time, and the share
        // type is left empty.
        ShareInfo shareInfo = new ShareInfo(mWebView.getShareTitle(), mWebView.getShareUrl(),
                mWebView.getShareDescription(), mWebView.getShareImage(), "");
        shareDialog.showShare(shareInfo);
    }

    final void traceShare(String stringRes) {
        // Traces only when the first loaded URL is the invitation page; when the user is logged
        // out, the nickname falls back to the user id.
        if (TextUtils.equals(initialTitle,ShowmeConstants.GameUrls.INVITATION_URL)) {
            Map value = new HashMap();
            value.put(TraceEventField.inviterId, UserProfileCache.getInstance().getUserId2());
            value.put(TraceEventField.inviterNickname, UserProfileCache.getInstance().isLoggedIn() ? UserProfileCache.getInstance().getProfileOrNull().getNickname() : UserProfileCache.getInstance().getUserId2());
            value.put(TraceEventField.shareType, stringRes);
            TraceManager.getInstance().trace(TraceEvent.ShareInvitation, value);
        }
    }

    private void updateCloseViewVisible2() {
        if (toolBar != null){
            // The close button shows only when the page has navigated and the back controls have
            // not been hidden.
            if (titleChanged && !backHidden) {
                toolBar.getIvClose().setVisibility(View.VISIBLE);
            } else {
                toolBar.getIvClose().setVisibility(View.GONE);
            }
        } else {
            logger.error("toolBar is null,found in #updateCloseViewVisible()");
        }
    }

    public RelativeLayout getFlyContainer() {
        return mFlyContainer;
    }

    public void hideCloseAndBackView2(boolean hiden) {
        // A call with the current value returns early, so the toolbar is left untouched.
        if (backHidden == hiden) {
            return;
        }
        backHidden = hiden;
        updateCloseViewVisible2();
        if (toolBar != null) {
            toolBar.getTvLeft().setVisibility(hiden ? View.GONE : View.VISIBLE);
        } else {
            logger.error("toolBar is null,found in #hideCloseAndBackView()");
        }
    }

    @PermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    final void saveImage(String imageUrl) {
        // The actual work in doSaveImage runs through the permission aspect.
        try {
            // The state array's order must match what SaveImageClosure.run reads: activity, URL,
            // join point.
            JoinPoint joinPoint = Factory.makeJP(saveImageStaticPart, this, this, imageUrl);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, imageUrl, joinPoint};
            // The aspect receives the closure linked to the join point, and doSaveImage runs only
            // when that closure is run; any throwable, checked or not, leaves through sneakyThrow
            // unchanged.
            aspect.aroundJoinPoint(new SaveImageClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    protected void setToolBarRightVisible(int visible) {
        if (toolBar != null) {
            toolBar.getTvRight().setVisibility(visible);
        } else {
            logger.error("toolBar is null,found in #setToolBarRightVisible");
        }
    }

    /**
     * Starts the save with a callback that shows loading; on success the callback shows a toast
     * and traces the share.
     */
    static final void doSaveImage(WebViewActivity yourClass, String imgs, JoinPoint joinPoint) {
        ImageSaver.save(yourClass, imgs, new SaveImageCallback(yourClass).setAutoShowLoading(true));
    }

    protected void onReceiveTitle(String title) {
        if (!titleReceived) {
            titleReceived = true;
            // The first time onReceiveTitle is called.
            trackPageView(title);
        }
        if (toolBar != null) {
            toolBar.setTitleText(title);
        } else {
            logger.error("toolBar is null,found in #onReceiveTitle");
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Descriptor for saveImage, built once by the static block below before any instance exists.
     */
    private static JoinPoint.StaticPart saveImageStaticPart;

    static {
        initSignatures();
    }

    /**
     * Must run before saveImage, which passes this descriptor to Factory.makeJP.
     */
    private static void initSignatures() {
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        saveImageStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "2",
                        "saveImage",
                        "com.sysavik.lib_showme.view.activity.WebViewActivity",
                        "java.lang.String",
                        "imageURL",
                        "",
                        "void"
                ),
                479
        );
    }
}
