/*
 * Overlay that shows a url in one long-lived CustomWebView with a close button;
 * WebViewDialogPresenter drives it through showUrl. It remembers the last url loaded fresh and
 * whether that page has finished loading. A repeat request for a finished page does not reload it;
 * the follow-up url is passed through the page's refresh trigger instead. After a fresh load
 * finishes, the follow-up url goes through the init trigger. reset is called from onShow,
 * setVisible(true), the close button and the bridge's close request; it blanks the page, clears
 * that state and hides the view.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.StatusBarUtils;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.lib_showme.utils.ShowmeUrlUtil;
import com.sysavik.module_av.mlvb.base.FloatViewBaseView;
import com.sysavik.showme.av.R;

import floatcontrol.WebViewDialogPresenter;

import logging.Logger2;
import logging.LoggerFactory;

public class FloatViewWebViewDialog extends FloatViewBaseView<WebViewDialogPresenter> {
    @BindView(R.id.av_room_web_dialog)
    CustomWebView mWebContainer;
    Logger2 logger = LoggerFactory.getLogger("FloatViewWebViewDialog");

    @BindView(R.id.close_btn)
    ImageView imgClose;

    /**
     * Becomes true in onPageFinished2. reset and each fresh showUrl set it back to false.
     */
    private boolean pageLoaded;
    /**
     * The url of the last fresh showUrl; reset sets it to empty, and showUrl compares against it
     * to decide whether to reload.
     */
    private String currentUrl;
    /**
     * Read only in setStreamer, where it decides whether the top margin includes the status bar
     * height.
     */
    private boolean streamer = false;

    public FloatViewWebViewDialog(@NonNull Context context) {
        super(context);
    }

    public FloatViewWebViewDialog(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public FloatViewWebViewDialog(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    protected void onInit(Context context) {
        setVisibility(GONE);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));

        // A tap on close only resets the dialog; the web view stays in place for reuse.
        imgClose.setOnClickListener(this::onCloseClicked);
    }

    @Override
    protected void onShow() {
        reset();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_web_dialog;
    }

    public void reset() {
        pageLoaded = false;
        currentUrl = "";
        mWebContainer.loadBlankPage();
        setVisibility(GONE);
    }

    @Override
    public WebViewDialogPresenter createController() {
        return new WebViewDialogPresenter(this);
    }

    @Override
    public void setVisible(boolean visible) {
        // Only a request to show triggers reset; setVisible(false) leaves the view as it is.
        if (visible) {
            reset();
        }
    }

    public void loadUrl(String url) {
        // Used by showUrl for a follow-up url when the current page has already finished loading.
        mWebContainer.callAppRefreshTrigger(url);
    }

    public void loadAfterPageLoad(String url) {

        // Used from onPageFinished2 to pass the follow-up url right after a fresh load completes.
        mWebContainer.callAppInitTrigger(url);

    }

    public void showUrl(String url, ShowmeUrlUtil.QueryMap queryMap, String afterLoadUrl) {
        // same page already loaded: only pass the follow-up url to it
        if (TextUtils.equals(currentUrl, url) && pageLoaded) {
            // A null or empty afterLoadUrl leaves the loaded page untouched. For example, showing
            // url A twice with no follow-up does nothing the second time. Because the check also
            // needs pageLoaded, a repeat request made before the first load finishes reloads the
            // page from scratch.
            if (!TextUtils.isEmpty(afterLoadUrl)) {
                loadUrl(afterLoadUrl);
            }
            return;
        }
        // Recorded before loading so that later showUrl calls compare against this url.
        currentUrl = url;
        pageLoaded = false;

        mWebContainer.setWebViewBgColor(Color.TRANSPARENT);
        mWebContainer.setProgressBarVisible(false);
        setVisibility(VISIBLE);
        imgClose.setVisibility(VISIBLE);

        ImageLoadUtils.loadCircleResWithBorder(R.drawable.av_room_link_close,
                R.color.white,
                R.dimen.d_2,
                imgClose);

        // A new bridge and a new page listener are attached on each fresh load. The page listener
        // captures this call's afterLoadUrl.
        mWebContainer.setOnJSBridgeListener(new FloatViewWebViewDialog$1(this, getContext()));
        mWebContainer.setOnPageInfoListener(new CustomWebView.PageInfoListener() {
            @Override
            public void onPageStarted2(String url) {

            }

            @Override
            public void onTitleReceived(String title) {

            }

            @Override
            public void onPageFinished2() {
                // The follow-up url goes through the init trigger only after the page has
                // finished. pageLoaded is set afterwards, so later repeats for this url use the
                // refresh trigger.
                if (!TextUtils.isEmpty(afterLoadUrl)) {
                    loadAfterPageLoad(afterLoadUrl);
                }
                pageLoaded = true;
            }

            @Override
            public void onShareRequested() {

            }
        });
        // A null queryMap is replaced by an empty one; a map the caller passes in receives the two
        // entries below in place.
        queryMap = queryMap != null ? queryMap : new ShowmeUrlUtil.QueryMap();
        // anchorId and liveCode come from the presenter's live show, so a live show with a user
        // must be available before any fresh load.
        queryMap.put("anchorId", controller.activityListener.getLiveShow().getUser().getUserId());
        queryMap.put("liveCode", controller.activityListener.getLiveShow().getLiveCode());

        mWebContainer.loadUrl(ShowmeUrlUtil.appendCommonParams(url, queryMap));
    }

    public void setStreamer(boolean isStreamer) {
        this.streamer = isStreamer;
        // The cast needs the context to be an Activity whenever isStreamer is true. As an example
        // with assumed sizes, a streamer with a 24px status bar and d_80 at 240px gets a 264px top
        // margin, while a non-streamer gets just the d_80 size.
        int top = streamer ? StatusBarUtils.getStatusBarHeight((Activity) getContext()): 0;
        top += ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_80);
        // The bottom margin is the d_60 size whether or not the view is in streamer mode.
        int bottom = ContextResourceUtils.getDimensionPixelSize2(R.dimen.d_60);
        ViewExtensionKt.setMarginTop(this, top);
        ViewExtensionKt.setMarginBottom(this, bottom);
    }

    private void onCloseClicked(View view) {
        reset();
    }
}
