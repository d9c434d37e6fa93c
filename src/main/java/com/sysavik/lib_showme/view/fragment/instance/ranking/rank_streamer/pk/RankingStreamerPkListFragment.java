/*
 * Shows the weekly streamer PK ranking as a top-three podium, a list, and a pinned row for the
 * entry the server returns as the accessor. onCreateView copies the newInstance arguments into
 * fields, and createAdapter and createPresenter read those fields, so they are only correct once
 * that copy has run. The presenter loads the data and calls back into the view. Before the list is
 * shown, showRankingData pulls the region the presenter stored into both the fragment and the
 * adapter.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.adapter.StreamerPkRankingAdapter;

import java.util.List;

import app.cyvalia.RankingItemProvider;
import app.cyvalia.ViewHolderBase;

public class RankingStreamerPkListFragment extends AbstractRankingListWithHeadFragment<RankUserEntity,
        StreamerPkRankingAdapter, RankingStreamerPkPresenter> {

    private String rankType;

    private String skipFrom;

    private String anchorId;

    /**
     * onCreateView reads these same keys back, and type becomes the presenter's show type.
     */
    public static RankingStreamerPkListFragment newInstance(String from, String anchorId, String type) {
        RankingStreamerPkListFragment fragment = new RankingStreamerPkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skip_from", from);
        bundle.putString("anchorId", anchorId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The region is set on the fragment and the adapter before the items go to the base class, so
     * the adapter already holds this response's region when the items reach it.
     */
    @Override
    protected void showRankingData(List<RankUserEntity> items) {
        regionCode = getPresenter().getRegion();
        adapter.setRegion(getPresenter().getRegion());
        super.showRankingData(items);
    }

    /**
     * Reads decorator, so the RankingItemProvider from createDecorator must exist when this runs;
     * the inflated layout becomes the pinned user-info view.
     */
    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        View view = LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false);
        addUserInfoView(view);
        loadHeaderBackground(R.drawable.bg_live_ranking_pk_head_bottom_new);
        setHeaderMargin(R.dimen.d_10);
    }

    /**
     * Reads skipFrom and anchorId as they stand when called, so they are null if this runs before
     * onCreateView. The show type is fixed to "ByWeek" whatever the type argument was.
     */
    @Override
    protected StreamerPkRankingAdapter createAdapter() {
        StreamerPkRankingAdapter adapter = new StreamerPkRankingAdapter("ByWeek");
        adapter.setSkipFrom(skipFrom);
        adapter.setAuthorId(anchorId);
        adapter.setRankingType("RankingPK");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick2
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only taps on lly_user_msg open the user centre, and the clicked item is looked
                // up by position for each field.
                if (view.getId() == R.id.lly_user_msg) {
                    RankingStreamerPkListFragment.this.openUserCenter(adapter.getItem(position).getUserId(), adapter.getItem(position).isOnLiveShow(), adapter.getItem(position).getAvatar(), "点击头像", "PK榜");
                }
            }
        });

        return adapter;
    }

    @Override
    protected RankingStreamerPkPresenter createPresenter() {
        return new RankingStreamerPkPresenter(rankType, anchorId);
    }

    @Override
    protected ViewHolderBase<RankUserEntity> createDecorator() {
        return new RankingItemProvider("RankingPK");
    }

    @Override
    public void showRankingItem(RankUserEntity info) {
        // With a null accessor only the shadows are hidden; the pinned row and its click handler
        // are not rebound.
        if (info != null) {
            showShadows();
            RankingItemProvider.RankingBinder.bindItem((RankingItemProvider) decorator, info, skipFrom, "ByWeek");
            setUserInfoClick(info.getUserId(), info.isOnLiveShow(), info.getAvatar(), "点击头像", "PK榜");
        } else {
            hideShadows();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes arguments were set, as newInstance does. A missing skip_from or anchorId leaves
        // its field unchanged, while type is copied even when null. The fields are filled before
        // super.onCreateView so that anything it builds sees them.
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("anchorId") != null) {
            anchorId = getArguments().getString("anchorId");
        }
        rankType = getArguments().getString("type");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void bindChampionItem(RankUserEntity rankUserEntity) {
        bindChampion(rankUserEntity.getAvatar(), rankUserEntity.getNickname(),
                NumberFormatUtils.formatNumber(rankUserEntity.getScore()), rankUserEntity.getUserId(),
                rankUserEntity.isOnLiveShow(), R.drawable.icon_ranking_small_pk, rankUserEntity.getGrowthLevel(),
                rankUserEntity.getGrowthType(), "点击头像", "PK榜");
        championNickname.setMaxWidth(ScreenUtils.getDimension(R.dimen.d_88));
        championLevel.setVisibility(View.GONE);
        championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_pk_value);
    }

    @Override
    protected void bindFirstRunnerUpItem(RankUserEntity rankUserEntity) {
        bindFirstRunnerUp(rankUserEntity.getAvatar(), rankUserEntity.getNickname(),
                NumberFormatUtils.formatNumber(rankUserEntity.getScore()), rankUserEntity.getUserId(),
                rankUserEntity.isOnLiveShow(), R.drawable.icon_ranking_small_pk, rankUserEntity.getGrowthLevel(),
                rankUserEntity.getGrowthType(), "点击头像", "PK榜");
        firstRunnerUpNickname.setMaxWidth(ScreenUtils.getDimension(R.dimen.d_88));
        firstRunnerUpLevel.setVisibility(View.GONE);
        firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_pk_value);
    }

    @Override
    protected void bindSecondRunnerUpItem(RankUserEntity rankUserEntity) {
        bindSecondRunnerUp(rankUserEntity.getAvatar(), rankUserEntity.getNickname(),
                NumberFormatUtils.formatNumber(rankUserEntity.getScore()), rankUserEntity.getUserId(),
                rankUserEntity.isOnLiveShow(), R.drawable.icon_ranking_small_pk, rankUserEntity.getGrowthLevel(),
                rankUserEntity.getGrowthType(), "点击头像", "PK榜");
        secondRunnerUpNickname.setMaxWidth(ScreenUtils.getDimension(R.dimen.d_88));
        secondRunnerUpLevel.setVisibility(View.GONE);
        secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_pk_value);
    }
}
