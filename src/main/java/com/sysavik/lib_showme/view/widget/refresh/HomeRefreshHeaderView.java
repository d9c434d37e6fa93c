/*
 * Header for the home pull-to-refresh layout that switches between a tip text and a loading view
 * as the layout reports drag progress and state changes. Three flags steer it. showGuideRefresh
 * makes every callback skip its normal work and is cleared when the state returns to None.
 * autoRefresh shows the loading view during drags and keeps the tip hidden. regionDialogShown
 * records that a long pull opened the region dialog within the current refresh; it suppresses the
 * loading animation, shortens the finish delay, and is reset in onFinish.
 */
package com.sysavik.lib_showme.view.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.R;

import log.Logger;

/**
 * 首页下拉刷新头部
 */
public class HomeRefreshHeaderView extends LinearLayout implements RefreshHeader {
    @BindView(R.id.loadingView)
    V3LoadingView mLoadingView;
    @BindView(R.id.tv_refresh_header_tip)
    TextView mTvRefreshHeaderTip;
    /**
     * 是否弹出过地区弹窗
     */
    private boolean regionDialogShown;
    private boolean showGuideRefresh;
    private boolean autoRefresh;

    public HomeRefreshHeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_refresh_header_home, this);
        // Binding must follow inflate, because the bound views are looked up among the inflated
        // children.
        ButterKnife.bind(this, this);
    }

    public boolean isShowGuideRefresh() {
        return showGuideRefresh;
    }

    public boolean isRegionDialogShown() {
        return regionDialogShown;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (showGuideRefresh) {
            return;
        }
        // Only movement made while the finger is dragging is handled; other moves are ignored.
        if (!isDragging) {
            return;
        }
        if (autoRefresh) {
            mTvRefreshHeaderTip.setVisibility(GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.resetLoading();
            return;
        } else if (percent >= 1.875f && !regionDialogShown) {
            RegionDialog dialog = new RegionDialog(getContext());
            dialog.show();
            regionDialogShown = true;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Logger.debug("onReleased height = %s, maxDragHeight = %s", height, maxDragHeight);

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (showGuideRefresh) {
            return;
        }
        Logger.debug("onStartAnimator");
        // If a region dialog was opened during this pull, the loading animation is not started.
        if (!regionDialogShown) {
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.startLoading();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned value is the delay in milliseconds that the layout waits before closing the
        // header: 1500 in guide mode, 0 after a region dialog, and 500 otherwise.
        if (showGuideRefresh) {
            return 1500;
        }
        int delay = regionDialogShown ? 0 : 500;
        //重置标志
        regionDialogShown = false;
        Logger.debug("onFinish");
        mLoadingView.resetLoading();
        return delay;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        Logger.debug("onStateChanged " + newState);
        if (showGuideRefresh) {
            // Guide mode ends only when the layout goes back to None; every other state is ignored
            // while guide mode lasts.
            if (newState == RefreshState.None) {
                setShowGuideRefresh(false);
            }
            return;
        }
        switch (newState) {
            case PullDownToRefresh:
                if (!autoRefresh) {
                    mLoadingView.setVisibility(View.GONE);
                    mTvRefreshHeaderTip.setVisibility(VISIBLE);
                }
                break;
            // None and Refreshing share the same switch to the loading view; falling through into
            // default has no further effect.
            case None:
            case Refreshing://Loading
                mTvRefreshHeaderTip.setVisibility(GONE);
                mLoadingView.setVisibility(View.VISIBLE);
            default:
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setShowGuideRefresh(boolean showGuideRefresh) {
        this.showGuideRefresh = showGuideRefresh;
        // Entering guide mode shows the tip and hides the loader; leaving it hides both until the
        // next state change.
        mTvRefreshHeaderTip.setVisibility(showGuideRefresh ? VISIBLE : GONE);
        mLoadingView.setVisibility(GONE);
    }

    /**
     * 设置刷新前的提示文本的字体颜色
     */
    public void setTipColor(int color) {
        mTvRefreshHeaderTip.setTextColor(color);
    }
}
