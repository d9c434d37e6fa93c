/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a V3LoadingView. The
 * constructor inflates the header layout into this LinearLayout and binds the loading view, and
 * the refresh layout then drives it through callbacks: movement stops the loading view,
 * onStartAnimator starts it and onFinish stops it. State changes are passed to an optional
 * listener before being logged.
 */
package com.sysavik.lib_common.view.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.sysavik.commonlib.R;

import log.Logger;

public class RefreshHeaderView extends LinearLayout implements RefreshHeader {
    @BindView(R.id.loadingView)
    V3LoadingView mLoadingView;

    public RefreshHeaderView(Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_refresh_header, this);

        // Binding must follow inflation, since the loading view is looked up among the children
        // just added.
        ButterKnife.bind(this, this);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the pulled content.
        return SpinnerStyle.Translate;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Logger.log("onFinish");

        mLoadingView.stop();
        // The library reads this as the delay in milliseconds before it closes the header, so zero
        // closes it at once.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Called on each drag or scroll step, so the loading view stays stopped until the refresh
        // animation begins.
        mLoadingView.stop();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log("onReleased height = %s, maxDragHeight = %s", height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.log("onStartAnimator");

        mLoadingView.start();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if(onStateChangedListener != null) {
            // The listener is told before the logging switch runs, and gets only the new state.
            onStateChangedListener.onStateChanged2(newState);
        }

        switch (newState) {
            case None:
            case PullDownToRefresh:
                Logger.log("onStateChanged PullDownToRefresh");
                break;
            case Refreshing:
                Logger.log("onStateChanged ReleaseToRefresh");
                break;
            case ReleaseToRefresh:
                Logger.log("onStateChanged ReleaseToRefresh");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    public interface OnStateChangedListener {
        void onStateChanged2(RefreshState newState);
    }

    /**
     * Holds at most one listener; a later setter call replaces it and null disables forwarding.
     */
    private OnStateChangedListener onStateChangedListener;

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    @NonNull
    @Override
    public View getView() {
        // Returns itself so the refresh layout adds this view directly as the header.
        return this;
    }
}
