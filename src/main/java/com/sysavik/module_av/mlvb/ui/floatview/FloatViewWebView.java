/*
 * Queued float view that shows each prioritized event as a full-screen, transparent web page.
 * PriorityEventPresenter hands items to showItem, which builds a new CustomWebView inside the
 * bound container, attaches a FloatViewWebView$1 bridge and loads the event's fullscreen animation
 * url. The view stays hidden until the first item arrives. When the page asks to close, the
 * bridge's CloseWebRunnable destroys and removes that web view and calls controller.playNext, so
 * items show one after another.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import app.im.comment.PrioritizedEvent;

import com.sysavik.lib_common.view.widget.CustomWebView;
import com.sysavik.module_av.mlvb.base.FloatViewBaseQueueView;
import com.sysavik.showme.av.R;

import floatcontrol.PriorityEventPresenter;

import logging.Logger2;
import logging.LoggerFactory;

public class FloatViewWebView extends FloatViewBaseQueueView<PrioritizedEvent, PriorityEventPresenter> {
    @BindView(R.id.av_room_web_container)
    RelativeLayout mWebContainer;
    Logger2 logger = LoggerFactory.getLogger("FloatViewWebView");
    /**
     * Holds the web view from the latest showItem. CloseWebRunnable destroys and removes whatever
     * this field points at when it runs.
     */
    CustomWebView webView;

    public FloatViewWebView(@NonNull Context context) {
        super(context);
    }

    public FloatViewWebView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public FloatViewWebView(@NonNull Context context, @Nullable AttributeSet set, int i) {
        super(context, set, i);
    }

    @Override
    protected void onInit(Context context) {
        // Starts hidden; showItem is what makes the view visible.
        setVisibility(GONE);
        setBackgroundColor(context.getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_float_web;
    }

    @Override
    public PriorityEventPresenter createController() {
        return new PriorityEventPresenter(this);
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void showItem(PrioritizedEvent item) {

        ViewGroup.LayoutParams paramsMid = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Each item gets its own web view, sized to fill the container; the close path later
        // removes it and moves on to the next item.
        webView = new CustomWebView(getContext());
        webView.setLayoutParams(paramsMid);
        mWebContainer.addView(webView);

        webView.setWebViewBgColor(Color.TRANSPARENT);
        webView.setProgressBarVisible(false);
        setVisibility(VISIBLE);

        // The bridge is attached before loadUrl so that it is already in place when the page
        // starts running.
        webView.setOnJSBridgeListener(new FloatViewWebView$1(this, getContext()));
        webView.loadUrl(item.getFullscreenAnimationUrl());
    }

}
