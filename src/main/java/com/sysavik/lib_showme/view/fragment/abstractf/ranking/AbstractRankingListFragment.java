/*
 * Drives a ranking screen with a pull-to-refresh list and a card for user info. initWithBundle
 * builds the header helper and adapter from the subclass factories and wires a refresh-only
 * SmartRefreshLayout to the list. Each reload path (pull-to-refresh, the status view's retry
 * buttons, reloadData) goes through reload, which asks the presenter to load. Results arrive
 * through the RankingView callbacks showRankingList and showErrorStatus, which end the refresh
 * animation and pick a status. Subclasses manage the user info card through showCardAndShadow,
 * hideCardAndShadow, addUserInfoView and setCardBackground.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;

import java.util.List;

import app.cyvalia.ViewHolderBase;

/**
 * Base fragment for ranking lists: a pull-to-refresh list plus a card holding the user info view.
 */
public abstract class AbstractRankingListFragment<T, A extends BaseQuickAdapter<T, BaseViewHolder>, P extends AbstractRankingPresenter>
    extends BaseFragment<P> implements RankingView<T> {
    /**
     * Created in initWithBundle and null until then, which is why addUserInfoView and
     * onDestroyView check it.
     */
    public ViewHolderBase<T> headerHelper;
    /**
     * Also created in initWithBundle; reload skips its empty check while this is still null.
     */
    public A adapter;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh) SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.view_shadow_bottom) View mViewShadowBottom;
    @BindView(R.id.card_view) CardView mCardView;
    @BindView(R.id.fly_user_info) FrameLayout mFlyUserInfo;
    @BindView(R.id.view_shadow) View mViewShadow;
    @BindView(R.id.tl_custom_empty_hite) RelativeLayout mTlCustomEmptyHite;

    public void loadData2() {
        ((AbstractRankingPresenter) getPresenter()).loadData();
    }

    public void reload() {
        if (adapter != null) {
            // The status switch happens only when there are no rows yet, so a pull-to-refresh over
            // a filled list keeps the rows on screen while loading.
            if (adapter.getData().size() == 0) {
                showStatus(1);
            }
        }
        loadData2();
    }

    protected void setCardBackground(int resId) {
        // resId must be a color resource id, not a raw color value, since it is resolved through
        // getResources().getColor.
        this.mCardView.setCardBackgroundColor(getResources().getColor(resId));
    }

    @Override
    protected void onStatusViewReady(MultiStatusView multiStatusView) {
        super.onStatusViewReady(multiStatusView);
        multiStatusView.setStatusContent(MultiStatusView.STATUS_EMPTY, R.drawable.ph_empty_ranking,
                R.string.tiplayout_empty_ranking, 0);
        // Both retry buttons rerun reload, the same path as pull-to-refresh.
        multiStatusView.setRetryListener(MultiStatusView.STATUS_NETWORK, this::onErrorClick);
        multiStatusView.setRetryListener(MultiStatusView.STATUS_EMPTY, this::onEmptyClick);
    }

    private void onEmptyClick(View view) {
        reload();
    }

    private void onErrorClick(View view) {
        reload();
    }

    protected void showCardAndShadow() {
        mCardView.setVisibility(View.VISIBLE);
        mViewShadow.setVisibility(View.VISIBLE);
        mViewShadowBottom.setVisibility(View.VISIBLE);
    }

    protected void addUserInfoView(View view) {
        mFlyUserInfo.addView(view);
        // When a header helper exists the view must be a ViewGroup, because it is cast to become
        // the helper's container; any other view throws ClassCastException.
        if (headerHelper != null) {
            headerHelper.setContainer((ViewGroup) view);
        }
    }

    protected void hideCardAndShadow() {
        mCardView.setVisibility(View.GONE);
        mViewShadow.setVisibility(View.GONE);
        mViewShadowBottom.setVisibility(View.GONE);
    }

    private void onRefreshLoad(RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        reload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public void showErrorStatus() {
        // finishRefresh(500) ends the refresh animation after a 500 ms delay.
        mLayoutRefresh.finishRefresh(500);
        // An error over existing rows leaves them shown; only an empty list hides the empty hint
        // and switches to the error status.
        if (adapter.getData().isEmpty()) {
            mTlCustomEmptyHite.setVisibility(View.GONE);
            showStatus(4);
        }
    }

    protected abstract A createAdapter();

    /**
     * Creates the helper that is bound to the user info view.
     */
    protected abstract ViewHolderBase<T> createHeaderHelper();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mRecyclerView.getContext());
    }

    @Override
    public void showRankingList(List<T> object) {
        mLayoutRefresh.finishRefresh(500);
        // A null or empty result shows the empty hint and does not replace the adapter's rows;
        // showStatus(0) runs on both branches.
        if (object == null || object.isEmpty()) {
            showStatus(0);
            mTlCustomEmptyHite.setVisibility(View.VISIBLE);
        } else {
            mTlCustomEmptyHite.setVisibility(View.GONE);
            showStatus(0);
            adapter.setNewData(object);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // headerHelper is null if initWithBundle never ran or createHeaderHelper returned null.
        if (headerHelper != null) {
            headerHelper.detach();
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        headerHelper = createHeaderHelper();
        adapter = createAdapter();

        // createLayoutManager reads mRecyclerView's context, so the bound views must be in place
        // before this method runs.
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(adapter);
        mLayoutRefresh.setEnableRefresh(true);
        // With load-more off, only pull-to-refresh triggers a reload from the list; onRefreshLoad
        // ignores its argument.
        mLayoutRefresh.setEnableLoadMore(false);
        mLayoutRefresh.setOnRefreshListener(this::onRefreshLoad);
    }

    protected void setFlyUserInfoClick(View.OnClickListener onClickListener) {
        mFlyUserInfo.setOnClickListener(onClickListener);
    }
}
