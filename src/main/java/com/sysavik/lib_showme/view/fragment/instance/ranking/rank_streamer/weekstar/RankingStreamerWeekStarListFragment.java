/*
 * Shows one week-star ranking list, chosen by listId, in a RecyclerView fed by a VMWeekStar that
 * is shared at activity scope. newInstance puts listId in the arguments, onCreateView copies it
 * into the field, and initWithBundle registers the LiveData observer and builds the adapter.
 * handleWeekStarInfo receives each update, skips updates for other list ids, pads the rows to ten
 * and shows the region name. When status is 2 it switches to a settlement placeholder. Avatar taps
 * go to the RankingListClickListener that the host supplies through setUserClickListener.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.bean.response.weekstar.ResponseContentWeekStarInfo;
import com.sysavik.lib_common.bean.response.weekstar.ResponseWeekStarInfo;
import com.sysavik.lib_common.bean.response.weekstar.WeekStarListData;
import com.sysavik.lib_common.view.baseview.BaseFragment;
import com.sysavik.lib_common.view.baseview.BasePresenter;
import com.sysavik.lib_common.view.widget.MultiStatusView;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.adapter.RankingStreamerWeekStarAdapter;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.viewmodule.VMWeekStar;

import callback5.RankingListClickListener;

import region.RegionManager;

import logging.Logger2;
import logging.LoggerFactory;

public class RankingStreamerWeekStarListFragment extends BaseFragment {
    @BindView(R.id.rv_ranking)
    RecyclerView mRvRanking;
    @BindView(R.id.tv_rv_region)
    TextView mTvRvRegion;
    @BindView(R.id.lly_rv_end)
    LinearLayout mLlyRvEnd;
    /**
     * Stays 0 unless a non-zero value arrives in the arguments; incoming data must carry the same
     * id to be drawn.
     */
    private int listId;
    /**
     * Rows shown per list; shorter lists are padded with blank entries up to this count.
     */
    private final int pageSize = 10;
    private VMWeekStar viewModel;
    private Logger2 logger = LoggerFactory.getLogger("RankingStreamerWeekStarListFragment");
    private RankingStreamerWeekStarAdapter adapter;
    private RankingListClickListener userClickListener;

    public static RankingStreamerWeekStarListFragment newInstance(int listId) {
        RankingStreamerWeekStarListFragment weekStarListFragment = new RankingStreamerWeekStarListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("listId", listId);
        weekStarListFragment.setArguments(bundle);
        return weekStarListFragment;
    }

    private void initAdapter() {
        adapter = new RankingStreamerWeekStarAdapter();
        mRvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvRanking.setAdapter(adapter);
        // The anchor avatar reports the anchor id, with isOnShow() == 1 as the live flag. The
        // helper avatar reports the user id and always passes false. Taps on other child views are
        // ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WeekStarListData data = (WeekStarListData) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.awl_week_star_anchor) {
                    userClickListener.onResult(data.getAnchorId(), data.isOnShow() == 1, data.getAnchorHeadImage(), "点击头像", "周星榜");
                } else if (id == R.id.iv_avatar_bg_week_star_help) {
                    userClickListener.onResult(data.getUserId(), false, data.getUserHeadImage(), "点击头像", "周星榜");
                }
            }
        });
    }

    public void setUserClickListener(RankingListClickListener userClickListener) {
        this.userClickListener = userClickListener;
    }

    private void handleWeekStarInfo(ResponseWeekStarInfo responseWeekStarInfo) {
        logger.debug("ResponseWeekStarInfo: ", String.valueOf(responseWeekStarInfo.data));
        // The ViewModel comes from the activity, so every fragment of this kind receives the same
        // updates. The listId check keeps each fragment to its own list, and a null data payload
        // leaves the current UI as it is.
        if (responseWeekStarInfo.data != null && listId == responseWeekStarInfo.data.getListId()) {
            //更新ui
            showContentState();
            //地域
            String regionName = RegionManager.getManager().getRegionNameFor(responseWeekStarInfo.data.getRegion());
            mTvRvRegion.setText(regionName);

            // pad the list with empty entries up to pageSize
            if (responseWeekStarInfo.data.getWeekStarList() != null && responseWeekStarInfo.data.getWeekStarList().size() >= 0) {
                int count = responseWeekStarInfo.data.getWeekStarList().size();
                // Works in place on the response's own list. With 7 rows, 10 - 7 = 3 blank entries
                // are appended; with 12 rows the bound is negative, so nothing is added or
                // removed.
                for (int i = 0; i < pageSize - count; i++) {
                    responseWeekStarInfo.data.getWeekStarList().add(new WeekStarListData("", "", 0, "", 0, "", "", 0, "", 0));
                }
                adapter.setNewData(responseWeekStarInfo.data.getWeekStarList());
            }

            // The settlement overlay is applied after the rows are set; status 2 also selects the
            // small bottom margin below.
            if (responseWeekStarInfo.data.getStatus() == 2) {
                showSettlementState();
            }

            // The d_72 margin is used only when anchorRank is non-null and status is not 2; every
            // other case gets d_10.
            if (responseWeekStarInfo.data.getAnchorRank() == null || responseWeekStarInfo.data.getStatus() == 2) {
                setBottomMargin((int) getResources().getDimension(R.dimen.d_10));
            } else {
                setBottomMargin((int) getResources().getDimension(R.dimen.d_72));
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter here; data arrives only through the VMWeekStar LiveData.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_week_star_list;
    }

    public void setBottomMargin(int bottomMargin) {
        // The cast requires mLlyRvEnd to sit in a LinearLayout; setting the params again applies
        // the new margin.
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) mLlyRvEnd.getLayoutParams();
        linearLayout.setMargins(0, 0, 0, bottomMargin);
        mLlyRvEnd.setLayoutParams(linearLayout);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments().getInt("listId") != 0) {
            listId = getArguments().getInt("listId");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        // initData registers the observer, and initAdapter creates the adapter that
        // handleWeekStarInfo fills.
        initData();
        initAdapter();
    }

    private void initData() {
        viewModel = new ViewModelProvider(getActivity()).get(VMWeekStar.class);
        // Bound to the view lifecycle owner, so delivery stops when the fragment's view is
        // destroyed.
        viewModel.getWeekStarInfo().observe(getViewLifecycleOwner(), responseWeekStarInfo -> {
            handleWeekStarInfo(responseWeekStarInfo);
        });
    }

    protected void showContentState() {
        // showSettlementState paints the status view white, so this reset to transparent is what
        // clears it when a later update is not settling.
        getStatusView().setBackgroundColor(getResources().getColor(R.color.transparent));
        showStatus(0);
    }

    @Override
    protected void onStatusViewReady(MultiStatusView statusView) {
        super.onStatusViewReady(statusView);
        // The default empty placeholder shows the no-activity text; showSettlementState swaps in
        // the settlement text for the same status.
        statusView.setStatusContent(MultiStatusView.STATUS_EMPTY, R.drawable.ph_empty_ranking, R.string.week_star_no_activity, 0);
    }

    private void showSettlementState() {
        getStatusView().setBackgroundColor(getResources().getColor(R.color.cFFFFFF));
        showStatus(2);
        getStatusView().setStatusContent(MultiStatusView.STATUS_EMPTY, R.drawable.ph_empty_ranking, R.string.week_star_settlement, 0);
    }
}
