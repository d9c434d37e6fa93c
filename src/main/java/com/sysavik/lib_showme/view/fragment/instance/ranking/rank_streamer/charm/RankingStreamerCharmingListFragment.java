/*
 * Shows a charm ranking for one anchor and display type, with three podium places, a list whose
 * ranking size is set to 50, and a separate row bound by showRankingItem. Arguments from
 * newInstance are copied into fields in onCreateView, and the factory methods pass them to the
 * adapter, the presenter and the decorator holder. The podium binders show a medal when showType
 * is LastMonth and a formatted charm value otherwise.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.adapter.RankingStreamerCharmAdapter;

import java.util.List;

import app.cyvalia.CyvaLiaCharmingHolder;
import app.cyvalia.ViewHolderBase;
import callback5.RankingListClickListener;

public class RankingStreamerCharmingListFragment
        extends AbstractRankingListWithHeadFragment<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo, RankingStreamerCharmAdapter, CharmingListPresenter> {

    private String showType;
    private String skipFrom;
    private String anchorId;

    /**
     * The argument keys written here are the ones onCreateView reads back. Renaming a key on only
     * one side leaves the matching field null.
     */
    public static RankingStreamerCharmingListFragment newInstance(String skipFrom, String showType, String anchorId) {
        RankingStreamerCharmingListFragment rankingMonthStarFragment = new RankingStreamerCharmingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("skip_from", skipFrom);
        bundle.putString("show_type", showType);
        bundle.putString("anchorId", anchorId);
        rankingMonthStarFragment.setArguments(bundle);
        return rankingMonthStarFragment;
    }

    @Override
    public void setClickHandler(RankingListClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }


    @Override
    protected void showRankingData(List<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo> items) {
        // The region is copied before super.showRankingData, so rows bound during that call
        // already see this response's region. It stays null if no response has succeeded yet.
        regionCode = getPresenter().getRegion();
        adapter.setRegion(getPresenter().getRegion());
        super.showRankingData(items);
    }

    @Override
    protected void decorateView(View view) {
        // With no decorator the view is left as it is. Otherwise the view must be a ViewGroup, or
        // the cast throws ClassCastException.
        if (decorator != null) {
            decorator.setContainer((ViewGroup) view);
        }
    }

    @Override
    protected RankingStreamerCharmAdapter createAdapter() {
        // The adapter gets whatever value showType holds at the moment createAdapter runs.
        RankingStreamerCharmAdapter adapter = new RankingStreamerCharmAdapter(showType);
        // The listener keeps this adapter to look up clicked rows.
        adapter.setOnItemClickListener(new RankingStreamerCharmingListFragment$1(this, adapter));
        return adapter;
    }

    @Override
    protected CharmingListPresenter createPresenter() {
        return new CharmingListPresenter(anchorId, showType);
    }

    @Override
    public void showRankingItem(CyvaLiaCharmingListRes.CyvaLiaCharmingInfo data) {
        // A null entry only hides the shadows; the holder is not rebound.
        if (data != null) {
            showShadows();
            // This cast assumes the decorator was built by createDecorator, which always returns a
            // CyvaLiaCharmingHolder.
            CyvaLiaCharmingHolder.CharmingBinder.bindAll((CyvaLiaCharmingHolder) decorator, data, showType);
            // Tapping this row opens the same user center as a podium tap, with the same two label
            // strings.
            setUserInfoClick(data.getUserId(), data.isOnLiveShow(), data.getAvatar(), "点击头像", "魅力榜");
        } else {
            hideShadows();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindChampionItem(CyvaLiaCharmingListRes.CyvaLiaCharmingInfo data) {
        // The third argument is left null, and the charm icon and growth level and type go to the
        // shared podium binder.
        bindChampion(
                data.getAvatar(),
                data.getNickname(),
                null,
                data.getUserId(),
                data.isOnLiveShow(),
                R.drawable.icon_ranking_small_charm,
                data.getGrowthLevel(),
                data.getGrowthType(), "点击头像", "魅力榜");
        // For LastMonth the value slot gets a medal from the entry's rank; for example, rank 1
        // becomes showCharmMedal(championValue, 1, d_18), and the value background is removed. Any
        // other type shows the formatted charm value with the charm icon at the start and the
        // charm value background.
        if (TextUtils.equals(showType, "LastMonth")) {
            MedalRenderer.showCharmMedal(championValue, data.getRank(), R.dimen.d_18);
            championValueLayout.setBackground(null);
        } else {
            championValue.setText(NumberFormatUtils.formatNumber(data.getExp()));
            championValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
            championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindFirstRunnerUpItem(CyvaLiaCharmingListRes.CyvaLiaCharmingInfo data) {
        bindFirstRunnerUp(
                data.getAvatar(),
                data.getNickname(),
                null,
                data.getUserId(),
                data.isOnLiveShow(),
                R.drawable.icon_ranking_small_charm,
                data.getGrowthLevel(),
                data.getGrowthType(), "点击头像", "魅力榜");
        // The same rule as the champion slot applies here to the second-place views.
        if (TextUtils.equals(showType, "LastMonth")) {
            MedalRenderer.showCharmMedal(firstRunnerUpValue, data.getRank(), R.dimen.d_18);
            firstRunnerUpValueLayout.setBackground(null);
        } else {
            firstRunnerUpValue.setText(NumberFormatUtils.formatNumber(data.getExp()));
            firstRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
            firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindSecondRunnerUpItem(CyvaLiaCharmingListRes.CyvaLiaCharmingInfo data) {
        bindSecondRunnerUp(
                data.getAvatar(),
                data.getNickname(),
                null,
                data.getUserId(),
                data.isOnLiveShow(),
                R.drawable.icon_ranking_small_charm,
                data.getGrowthLevel(),
                data.getGrowthType(), "点击头像", "魅力榜");
        // The same rule applies again to the third-place views; the three binders differ only in
        // which views they fill.
        if (TextUtils.equals(showType, "LastMonth")) {
            MedalRenderer.showCharmMedal(secondRunnerUpValue, data.getRank(), R.dimen.d_18);
            secondRunnerUpValueLayout.setBackground(null);
        } else {
            secondRunnerUpValue.setText(NumberFormatUtils.formatNumber(data.getExp()));
            secondRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
            secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each field is set only when its argument is non-null, so a missing key leaves that field
        // null. This runs before super.onCreateView, so anything built during that call sees the
        // copied values.
        if (getArguments().getString("show_type") != null) {
            showType = getArguments().getString("show_type");
        }
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("anchorId") != null) {
            anchorId = getArguments().getString("anchorId");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle extras) {
        super.initWithBundle(extras);
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // This is set after super.initWithBundle, so 50 replaces any value set there.
        mRankingSize = 50;
        // The layout is inflated with a null parent and attachToRoot false, so the layout
        // parameters on its root element are not applied before addUserInfoView places it.
        View inflate = LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false);
        addUserInfoView(inflate);
        loadHeaderBackground(R.drawable.bg_live_ranking_charming_head_bottom);
        setHeaderMargin(R.dimen.d_10);
    }

    @Override
    protected ViewHolderBase<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo> createDecorator() {
        return new CyvaLiaCharmingHolder(showType);
    }
}
