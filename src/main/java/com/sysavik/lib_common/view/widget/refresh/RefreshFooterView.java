/*
 * Load-more footer for the refresh layout. setNoMoreData switches between the loading view and the
 * no-more tip, and mNoMoreData keeps the loading animation from starting again while the tip is
 * shown. The layout calls onStartAnimator when loading begins and onFinish when it ends; the other
 * callbacks do nothing.
 */
package com.sysavik.lib_common.view.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.sysavik.commonlib.R;

/**
 * Pull-up load-more footer, the counterpart of RefreshHeaderView: a V3LoadingView that runs while
 * loading, and a tip line shown in place of it once there is no more data.
 */
public class RefreshFooterView extends LinearLayout implements RefreshFooter {
    @BindView(R.id.loadingView)
    V3LoadingView mLoadingView;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private boolean mNoMoreData;

    public RefreshFooterView(Context context) {
        super(context);
        inflate(context, R.layout.view_refresh_footer, this);
        // Binding has to follow the inflate so that both fields point at views in the inflated
        // layout before the tip is set up.
        ButterKnife.bind(this, this);
        mTvTip.setText(R.string.loadmore_nomore);
        mTvTip.setVisibility(GONE);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mTvTip.setVisibility(noMoreData ? VISIBLE : GONE);
        mLoadingView.setVisibility(noMoreData ? GONE : VISIBLE);
        if (noMoreData) mLoadingView.stop();
        return true;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move up together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // When no more data is left, the tip stays and no animation starts.
        if (!mNoMoreData) mLoadingView.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mLoadingView.stop();
        // A delay of 0 lets the refresh layout close the footer as soon as loading ends.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
