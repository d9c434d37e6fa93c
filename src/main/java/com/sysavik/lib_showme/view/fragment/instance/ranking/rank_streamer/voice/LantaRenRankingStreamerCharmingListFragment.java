/*
 * Shows a voice-room streamer charm ranking from CyvaLiaCharmingInfo items supplied by
 * CyvaLiaCharmingPresenter: a top-three header, a list, and a separate single-entry row.
 * onCreateView copies the arguments from newInstance into fields, which then configure the
 * adapter, the presenter and the MonthlyStreamerRankingHolder decorator. Each header slot passes
 * no value to the shared binding. It then sets its own compact-formatted exp, a charm icon and a
 * charm-styled background.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.adapter.LantaRenRankingStreamerCharmAdapter;

import app.cyvalia.ViewHolderBase;
import app.ranking.holder.MonthlyStreamerRankingHolder;
import app.lantaren.cyvalia.CyvaLiaCharmingPresenter;
import callback5.RankingListClickListener;

import java.util.List;

public class LantaRenRankingStreamerCharmingListFragment
        extends AbstractRankingListWithHeadFragment<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo,
        LantaRenRankingStreamerCharmAdapter,
        CyvaLiaCharmingPresenter> {

    /**
     * Filled from the arguments in onCreateView. A missing or null argument leaves the field null.
     */
    private String showType;
    private String skipFrom;
    private String anchorId;

    public static LantaRenRankingStreamerCharmingListFragment newInstance(String skipFrom, String showType, String anchorId) {
        LantaRenRankingStreamerCharmingListFragment fragment = new LantaRenRankingStreamerCharmingListFragment();
        Bundle args = new Bundle();
        args.putString("skip_from", skipFrom);
        args.putString("show_type", showType);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setClickHandler(RankingListClickListener clickHandler) {
        // Stores the handler in the inherited field, replacing any previous one.
        this.clickHandler = clickHandler;
    }

    @Override
    protected void showRankingData(List<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> items) {
        // The region is read before super.showRankingData, so regionCode and the adapter match the
        // latest response before the rows are bound.
        this.regionCode = getPresenter().getRegion();
        adapter.setRegion(getPresenter().getRegion());
        super.showRankingData(items);
    }

    /**
     * 装饰rankingItem
     */
    @Override
    protected void decorateView(View topItem) {
        // With no decorator the top item is left as is. topItem must be a ViewGroup, or the cast
        // throws ClassCastException.
        if (decorator != null) {
            decorator.setContainer((ViewGroup) topItem);
        }
    }

    @Override
    protected LantaRenRankingStreamerCharmAdapter createAdapter() {
        LantaRenRankingStreamerCharmAdapter adapter = new LantaRenRankingStreamerCharmAdapter(showType);
        // Taps anywhere on a list row open the user center tagged "魅力榜". The single-entry row
        // below uses "语音房魅力榜" instead.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SingleClick2
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                openUserCenter(adapter.getItem(position).getUserId(),adapter.getItem(position).isOnLiveShow(), adapter.getItem(position).getAvatar(),"点击头像","魅力榜");
            }
        });
        return adapter;
    }

    @Override
    protected CyvaLiaCharmingPresenter createPresenter() {
        // The argument order here is anchorId first, then showType.
        return new CyvaLiaCharmingPresenter(anchorId, showType);
    }

    @Override
    public void showRankingItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo view) {
        if (view != null) {
            showShadows();
            // The cast relies on createDecorator returning a MonthlyStreamerRankingHolder.
            MonthlyStreamerRankingHolder.MonthlyStreamerItemBinder.bindFields((MonthlyStreamerRankingHolder) decorator, view, showType);
            setUserInfoClick(view.getUserId(), view.isOnLiveShow(), view.getAvatar(),"点击头像","语音房魅力榜");
        } else {
            hideShadows();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindChampionItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item) {
        // The value argument is null because the value text is set right after from exp, in
        // compact form. The charm icon is placed at the start edge and the charm background is
        // applied, so this slot ends up charm-styled whatever bindChampion set.
        bindChampion(item.getAvatar(), item.getNickname(),null, item.getUserId(),item.isOnLiveShow(), R.drawable.icon_ranking_small_charm, item.getGrowthLevel(), item.getGrowthType(),"点击头像","语音房魅力榜");
        championValue.setText(NumberFormatUtils.formatCompactNumber(item.getExp()));
        championValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindFirstRunnerUpItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item) {
        bindFirstRunnerUp(item.getAvatar(), item.getNickname(),null,item.getUserId(),item.isOnLiveShow(), R.drawable.icon_ranking_small_charm, item.getGrowthLevel(), item.getGrowthType(),"点击头像","语音房魅力榜");
        // Same pattern as the champion slot: compact exp, charm icon at the start edge, charm
        // background.
        firstRunnerUpValue.setText(NumberFormatUtils.formatCompactNumber(item.getExp()));
        firstRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void bindSecondRunnerUpItem(LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo item) {
        bindSecondRunnerUp(item.getAvatar(), item.getNickname(),null,item.getUserId(),item.isOnLiveShow(), R.drawable.icon_ranking_small_charm, item.getGrowthLevel(), item.getGrowthType(),"点击头像","语音房魅力榜");
        // Same pattern as the champion slot, applied to the second runner-up views.
        secondRunnerUpValue.setText(NumberFormatUtils.formatCompactNumber(item.getExp()));
        secondRunnerUpValue.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_ranking_small_charm, 0, 0, 0);
        secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_charming_value);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each argument is copied only when present. getArguments() is non-null here only if
        // arguments were set, as newInstance does.
        if (getArguments().getString("show_type") != null) {
            showType = getArguments().getString("show_type");
        }
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("anchorId") != null) {
            anchorId = getArguments().getString("anchorId");
        }
        // The fields are set before delegating, so anything the base class builds during this call
        // sees them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // decorator must already exist here. Its layout is inflated without a parent and added as
        // the single-entry row, under the charm header background and a d_10 header margin.
        addUserInfoView(LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false));
        loadHeaderBackground(R.drawable.bg_live_ranking_charming_head_bottom);
        setHeaderMargin(R.dimen.d_10);
    }

    @Override
    protected ViewHolderBase<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> createDecorator() {
        // The holder receives showType, the same value given to the adapter and the presenter.
        return new MonthlyStreamerRankingHolder(showType);
    }
}
