package com.sysavik.lib_common.view.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The loading dots of pages, dialogs and pull-to-refresh headers: {@link LoadingView}'s drawing,
 * with start/stop and show/hide controls.
 */
public class V3LoadingView extends LoadingView {

    public V3LoadingView(Context context) {
        super(context);
    }

    public V3LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public V3LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        stopAnimators();
        startAnimators();
    }

    public void stop() {
        stopAnimators();
    }

    public void startLoading() {
        start();
    }

    public void stopLoading() {
        stop();
    }

    /** Back to the still state with no dots, ready to follow a new pull. */
    public void resetLoading() {
        stopAnimators();
        setPercent(0f);
    }

    public void show() {
        setVisibility(VISIBLE);
        start();
    }

    public void hide() {
        stop();
        setVisibility(GONE);
    }
}
