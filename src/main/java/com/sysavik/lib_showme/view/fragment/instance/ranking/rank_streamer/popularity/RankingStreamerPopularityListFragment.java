/*
 * Shows a streamer popularity ranking from RankUserEntity data loaded by
 * RankingStreamerPopularityPresenter: a header with the top three entries, a list, and a separate
 * single-entry row. newInstance packs the entry source, show type and anchor id into the
 * arguments. onCreateView copies them into fields, and those fields then configure the adapter,
 * presenter, decorator and header styling. When data arrives, the region the presenter recorded is
 * copied into regionCode, so the runner-up binding can decide whether to show the weekly rewards
 * entry.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.popularity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerRankingAdapter;

import app.cyvalia.RankingItemProvider;
import app.cyvalia.ViewHolderBase;
import net.weltevo.runtime.Router;
import region.Region2;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 主播人气榜
 *
 */
public class RankingStreamerPopularityListFragment extends AbstractRankingListWithHeadFragment<RankUserEntity, StreamerRankingAdapter, RankingStreamerPopularityPresenter> {

    /**
     * Filled from the arguments in onCreateView. A missing or null argument leaves the field null,
     * and that null flows into the adapter, the presenter and the string comparisons below.
     */
    private String showType;
    private String skipFrom;
    private String anchorId;

    /**
     * The keys here must match the ones read in onCreateView. The parameter order (skipFrom first)
     * differs from the order the keys are written in.
     */
    public static RankingStreamerPopularityListFragment newInstance(String skipFrom, String showType, String anchorId) {
        RankingStreamerPopularityListFragment fragment = new RankingStreamerPopularityListFragment();
        Bundle args = new Bundle();
        args.putString("skip_from", skipFrom);
        args.putString("show_type", showType);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showRankingData(List<RankUserEntity> items) {
        // The region is taken from the presenter, which stores it from the response before passing
        // the list on. It is set before super.showRankingData so that any header binding done
        // during that call, such as the region check in bindFirstRunnerUpItem, sees the current
        // value.
        this.regionCode = getPresenter().getRegion();
        adapter.setRegion(getPresenter().getRegion());
        super.showRankingData(items);
    }

    @Override
    protected StreamerRankingAdapter createAdapter() {
        // The adapter gets the same show type, entry source and anchor id as the fragment, and the
        // "RankingPopularity" type that createDecorator also uses.
        StreamerRankingAdapter adapter = new StreamerRankingAdapter(showType);
        adapter.setSkipFrom(skipFrom);
        adapter.setAuthorId(anchorId);
        adapter.setRankingType("RankingPopularity");
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick2
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int pos) {
                // Only taps on the user-info block react. The item is looked up by position at
                // click time, so it reflects the adapter's current data.
                if (view.getId() == R.id.lly_user_msg) {
                    openUserCenter(adapter.getItem(pos).getUserId(), adapter.getItem(pos).isOnLiveShow(), adapter.getItem(pos).getAvatar(), "点击头像", "人气榜");
                }
            }
        });
        return adapter;
    }

    @Override
    protected RankingStreamerPopularityPresenter createPresenter() {
        // showType goes in as the presenter's first argument, which the presenter stores as roomId
        // and sends, together with anchorId, in the popularity request.
        return new RankingStreamerPopularityPresenter(showType, anchorId);
    }

    @Override
    public void showRankingItem(RankUserEntity view) {
        // A null entry hides the shadows and leaves the row's content as it was.
        if (view != null) {
            showShadows();
            // The cast holds because createDecorator returns a RankingItemProvider.
            RankingItemProvider.RankingBinder.bindItem((RankingItemProvider) decorator, view, skipFrom, showType);
            setUserInfoClick(view.getUserId(), view.isOnLiveShow(), view.getAvatar(),"点击头像","人气榜");
        } else {
            hideShadows();
        }
    }

    @Override
    protected void bindChampionItem(RankUserEntity item) {
        bindChampion(item.getAvatar(),
                item.getNickname(),
                NumberFormatUtils.formatNumber(item.getScore()),
                item.getUserId(),
                item.isOnLiveShow(),
                R.drawable.icon_ranking_small_star,
                item.getGrowthLevel(),
                item.getGrowthType(),"点击头像","人气榜");
        championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        // From "ranking_hot" the nickname gets the wider d_88 limit because the level badge is
        // hidden. TextUtils.equals treats a null skipFrom as unequal, so a fragment created
        // without an entry source takes the narrower branch, which also shows the level medal.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            championNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_88));
            championLevel.setVisibility(View.GONE);
        } else {
            championNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_60));
            championLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(championLevel, item.getLevel());
        }
    }

    @Override
    protected void bindFirstRunnerUpItem(RankUserEntity item) {
        bindFirstRunnerUp(item.getAvatar(),
                item.getNickname(),
                NumberFormatUtils.formatNumber(item.getScore()),
                item.getUserId(),
                item.isOnLiveShow(),
                R.drawable.icon_ranking_small_star,
                item.getGrowthLevel(),
                item.getGrowthType(),"点击头像","人气榜");
        firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            firstRunnerUpNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_88));
            firstRunnerUpLevel.setVisibility(View.GONE);
        } else {
            firstRunnerUpNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_60));
            firstRunnerUpLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(firstRunnerUpLevel, item.getLevel());
        }

        // weekly rewards entry is shown only for the TW and XM regions
        if (showType != null && showType.equals("ByWeek")
                && (Objects.equals(regionCode, Region2.TW.regionName) || Objects.equals(regionCode, Region2.XM.regionName))) {
            rankingRewardsView.setVisibility(View.VISIBLE);
            rankingRewardsView.binding.rankingRewardsTitle.setText(R.string.week_ranking_rewards_title);
            rankingRewardsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //jump to h5 page
                    String url = Objects.equals(regionCode, Region2.TW.regionName) ? "https://h5.app.example/f9c584e0-58bd-11/index.html" : "https://h5.app.example/ecf41010-58b8-11/index.html";
                    // The web route receives the page as the "url" parameter, plus "type" set to
                    // "full".
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", "full");
                    map.put("url", url);
                    new Router("showme://web", v.getContext()).withParams(map).open();
                }
            });
        } else {
            rankingRewardsView.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each argument is copied only when present, so otherwise a field keeps its current value.
        // getArguments() returns null unless arguments were set, as newInstance does.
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
        // can read them.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void bindSecondRunnerUpItem(RankUserEntity item) {
        bindSecondRunnerUp(item.getAvatar(),
                item.getNickname(),
                NumberFormatUtils.formatNumber(item.getScore()),
                item.getUserId(),
                item.isOnLiveShow(),
                R.drawable.icon_ranking_small_star,
                item.getGrowthLevel(),
                item.getGrowthType(),"点击头像","人气榜");
        secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            secondRunnerUpNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_88));
            secondRunnerUpLevel.setVisibility(View.GONE);
        } else {
            secondRunnerUpNickname.setMaxWidth(ScreenUtils.getDimensionPixelSize(R.dimen.d_60));
            secondRunnerUpLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(secondRunnerUpLevel, item.getLevel());
        }
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        super.initWithBundle(bundle);
        // decorator must already exist here. Its layout is inflated without a parent and added as
        // the single-entry row, under the popularity header background and a d_10 header margin.
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        addUserInfoView(LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false));
        loadHeaderBackground(R.drawable.bg_live_ranking_popular_head_bottom);
        setHeaderMargin(R.dimen.d_10);
    }

    @Override
    protected ViewHolderBase<RankUserEntity> createDecorator() {
        // This uses the same "RankingPopularity" type string as the adapter, so the single-entry
        // row and the list rows render one ranking type.
        return new RankingItemProvider("RankingPopularity");
    }
}
