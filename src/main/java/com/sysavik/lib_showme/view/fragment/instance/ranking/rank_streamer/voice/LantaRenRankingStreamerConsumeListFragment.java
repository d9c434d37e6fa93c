/*
 * Shows a voice-room consume ranking built on AbstractRankingListWithHeadFragment. newInstance
 * packs the skip source, show type and anchor id into arguments. onCreateView copies them into
 * fields that createAdapter, createPresenter and createDecorator then read. The presenter supplies
 * the region, which showRankingData gives to the adapter before the base class renders the list.
 * The first three entries are bound through the champion and runner-up hooks. A
 * MonthlyStreamerRankingHolderV2 decorator shows a separate user row. Row taps go through
 * ConsumeItemClickListener.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.adapter.LantaRenRankingStreamerConsumeAdapter;
import app.cyvalia.ViewHolderBase;
import app.ranking.holder.MonthlyStreamerRankingHolderV2;
import app.lantaren.cyvalia.CyvaLiaConsumePresenter;
import callback5.RankingListClickListener;

import java.util.List;

public class LantaRenRankingStreamerConsumeListFragment extends AbstractRankingListWithHeadFragment<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo, LantaRenRankingStreamerConsumeAdapter, CyvaLiaConsumePresenter> {

    /**
     * Stays null when the argument is missing, and is then passed as null to the adapter,
     * presenter and decorator.
     */
    private String showType;
    private String skipFrom;
    private String anchorId;

    /**
     * These keys must match the ones read in onCreateView; a null value is stored as it is and
     * leaves the matching field null.
     */
    public static LantaRenRankingStreamerConsumeListFragment newInstance(String skipFrom, String showType, String anchorId) {
        LantaRenRankingStreamerConsumeListFragment fragment = new LantaRenRankingStreamerConsumeListFragment();

        Bundle args = new Bundle();
        args.putString("skip_from", skipFrom);
        args.putString("show_type", showType);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setClickHandler(RankingListClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    protected void showRankingData(List<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> list) {
        // The region is set on both the fragment and the adapter before the base call, so anything
        // that call binds works with the current region.
        regionCode = getPresenter().getRegion();
        adapter.setRegion(getPresenter().getRegion());
        super.showRankingData(list);
    }

    @Override
    protected void decorateView(View view) {
        // Does nothing when there is no decorator; otherwise the view must be a ViewGroup, or the
        // cast throws ClassCastException.
        if (decorator != null) {
            decorator.setContainer((ViewGroup) view);
        }
    }

    @Override
    protected LantaRenRankingStreamerConsumeAdapter createAdapter() {
        // The listener keeps this same adapter, so a tap at position i reads its item from the
        // list it was attached to.
        LantaRenRankingStreamerConsumeAdapter adapter = new LantaRenRankingStreamerConsumeAdapter(showType);
        adapter.setOnItemClickListener(new ConsumeItemClickListener(this, adapter));
        return adapter;
    }

    @Override
    protected CyvaLiaConsumePresenter createPresenter() {
        return new CyvaLiaConsumePresenter(anchorId, showType);
    }

    @Override
    public void showRankingItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo streamerInfo) {
        // A null item means there is no user row, so the shadows are hidden and nothing is bound.
        if (streamerInfo != null) {
            showShadows();
            // The cast holds because createDecorator returns a MonthlyStreamerRankingHolderV2.
            MonthlyStreamerRankingHolderV2.MonthlyStreamerItemBinderV2.bindFields((MonthlyStreamerRankingHolderV2) decorator, streamerInfo, showType);
            setUserInfoClick(streamerInfo.getUserId(), streamerInfo.isOnLiveShow(), streamerInfo.getAvatar(), "点击头像", "语音房消耗榜");
        } else {
            hideShadows();
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void bindChampionItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo firstRankListBean) {
        // The third slot is null, and the charm icon is passed both here and again below as the
        // value's start drawable.
        bindChampion(firstRankListBean.getAvatar(), firstRankListBean.getNickname(), null,
                firstRankListBean.getUserId(),
                firstRankListBean.isOnLiveShow(), R.drawable.icon_ranking_small_charm, firstRankListBean.getGrowthLevel(),
                firstRankListBean.getGrowthType(), "点击头像", "语音房消耗榜");
        // The start drawable sits on the left in left-to-right layouts and on the right in
        // right-to-left ones.
        championValue.setText(NumberFormatUtils.formatNumber(firstRankListBean.getExp()));
        championValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindFirstRunnerUpItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo secondRankListBean) {
        // Same binding as the champion, applied to the second entry and its own value views.
        bindFirstRunnerUp(secondRankListBean.getAvatar(), secondRankListBean.getNickname(), null,
                secondRankListBean.getUserId(),
                secondRankListBean.isOnLiveShow(), R.drawable.icon_ranking_small_charm, secondRankListBean.getGrowthLevel(),
                secondRankListBean.getGrowthType(), "点击头像", "语音房消耗榜");
        firstRunnerUpValue.setText(NumberFormatUtils.formatNumber(secondRankListBean.getExp()));
        firstRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindSecondRunnerUpItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo thirdRankListBean) {
        // Same binding again, applied to the third entry.
        bindSecondRunnerUp(thirdRankListBean.getAvatar(), thirdRankListBean.getNickname(), null,
                thirdRankListBean.getUserId(),
                thirdRankListBean.isOnLiveShow(), R.drawable.icon_ranking_small_charm, thirdRankListBean.getGrowthLevel(),
                thirdRankListBean.getGrowthType(), "点击头像", "语音房消耗榜");
        secondRunnerUpValue.setText(NumberFormatUtils.formatNumber(thirdRankListBean.getExp()));
        secondRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each key is copied only when present. getArguments() must not be null, and newInstance
        // makes sure it is not.
        if (getArguments().getString("show_type") != null) {
            showType = getArguments().getString("show_type");
        }
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("anchorId") != null) {
            anchorId = getArguments().getString("anchorId");
        }
        // The fields are filled before delegating, so createAdapter, createPresenter and
        // createDecorator see them if they are called from the base method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The decorator must already exist here. With no parent, the inflated root's layout params
        // are ignored until addUserInfoView attaches it.
        View view = LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false);
        addUserInfoView(view);
        loadHeaderBackground(R.drawable.bg_live_ranking_popular_head_bottom);
        setHeaderMargin(R.dimen.d_10);
    }

    @Override
    protected ViewHolderBase<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> createDecorator() {
        return new MonthlyStreamerRankingHolderV2(showType);
    }
}
