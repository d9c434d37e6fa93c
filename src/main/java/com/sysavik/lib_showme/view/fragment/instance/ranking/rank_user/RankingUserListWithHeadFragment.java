/*
 * Shows a user ranking with a podium header for the top three, a list for the rest and a pinned
 * row for the viewing user. skipFrom picks one of two modes: "ranking_hot" for popularity, and any
 * other value for contribution. onCreateView reads showType, skipFrom and region from the
 * arguments before calling the base class. RankingUserListPresenter fetches the data and calls
 * back showRankingItem, while the bind*Item methods fill the three podium slots. Every avatar tap
 * ends in openUserCenter, which sets the click labels from the mode.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.cyvalia.RankingItemProvider;
import app.cyvalia.ViewHolderBase;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListWithHeadFragment;
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerRankingAdapter;

import net.weltevo.runtime.Router;

import region.Region2;
import region.RegionManager;

import java.util.HashMap;
import java.util.Objects;

public class RankingUserListWithHeadFragment extends
        AbstractRankingListWithHeadFragment<RankUserEntity, StreamerRankingAdapter, RankingUserListPresenter> {
    /**
     * Defaults to "ByDay" when the arguments carry no show_type; "ByWeek" is the only value that
     * can enable the rewards entry.
     */
    protected String showType = "ByDay";
    protected String skipFrom;
    /**
     * Starts as the global region; a region argument replaces it, and initWithBundle copies it
     * into the presenter.
     */
    String region = RegionManager.getManager().getRegion();

    public static RankingUserListWithHeadFragment newInstance(String showType, String skipFrom, String region) {
        RankingUserListWithHeadFragment fragment = new RankingUserListWithHeadFragment();
        Bundle bundle = new Bundle();
        bundle.putString("show_type", showType);
        bundle.putString("skip_from", skipFrom);
        bundle.putString("region", region);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void openUserCenter(String userId, boolean isOnLiveShow, String headImage, String clickSource, String listName) {
        // The incoming clickSource and listName are ignored and rebuilt from skipFrom. In
        // contribution mode the live flag is forced to false, so a tap there never reports the
        // user as live.
        if (TextUtils.equals(skipFrom, "ranking_contribution")) {
            super.openUserCenter(userId, false, headImage, "点击头像", "贡献榜");
        } else {
            super.openUserCenter(userId, isOnLiveShow, headImage, "点击头像", "人气榜");
        }
    }

    @Override
    protected StreamerRankingAdapter createAdapter() {
        // showType goes to the constructor; region, skipFrom and the ranking type are set before
        // the listener, so rows render in this fragment's mode.
        StreamerRankingAdapter adapter = new StreamerRankingAdapter(showType);
        adapter.setRegion(region);
        adapter.setSkipFrom(skipFrom);
        // Only "ranking_hot" selects the popularity type; null or any other skipFrom falls to
        // contribution, the same split as createDecorator.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            adapter.setRankingType("RankingPopularity");
        } else {
            adapter.setRankingType("RankingContribution");
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SingleClick2
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Only the user info block reacts; the labels passed here are replaced again
                // inside openUserCenter.
                if (view.getId() == R.id.lly_user_msg) {
                    if (TextUtils.equals(skipFrom, "ranking_contribution")) {
                        openUserCenter(((RankUserEntity) adapter.getItem(position)).getUserId(),
                                ((RankUserEntity) adapter.getItem(position)).isOnLiveShow(),
                                ((RankUserEntity) adapter.getItem(position)).getAvatar(), "点击头像", "贡献榜");
                    } else {
                        openUserCenter(((RankUserEntity) adapter.getItem(position)).getUserId(),
                                ((RankUserEntity) adapter.getItem(position)).isOnLiveShow(),
                                ((RankUserEntity) adapter.getItem(position)).getAvatar(), "点击头像", "人气榜");
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    protected RankingUserListPresenter createPresenter() {
        // Built with the showType and skipFrom already read from the arguments; initWithBundle
        // sets the region afterwards.
        return new RankingUserListPresenter(showType, skipFrom);
    }

    @Override
    public void showRankingItem(RankUserEntity item) {
        if (item != null) {
            showShadows();
            // The cast holds because createDecorator always returns a RankingItemProvider; the
            // pinned row is drawn with the same skipFrom and showType as the list.
            RankingItemProvider.RankingBinder.bindItem((RankingItemProvider) decorator, item, skipFrom, showType);

            if (TextUtils.equals(skipFrom, "ranking_contribution")) {
                setUserInfoClick(item.getUserId(), item.isOnLiveShow(), item.getAvatar(), "点击头像", "贡献榜");
            } else {
                setUserInfoClick(item.getUserId(), item.isOnLiveShow(), item.getAvatar(), "点击头像", "人气榜");
            }
        } else {
            // A null entry hides the pinned row's shadows instead of binding anything.
            hideShadows();
        }
    }

    @Override
    protected ViewHolderBase<RankUserEntity> createDecorator() {
        String rankingType = TextUtils.equals(skipFrom, "ranking_hot") ? "RankingPopularity" : "RankingContribution";
        return new RankingItemProvider(rankingType);
    }

    @Override
    protected void bindChampionItem(RankUserEntity champion) {
        String avatar = champion.getAvatar();
        String nickname = champion.getNickname();
        // The score is formatted before binding; second and third place read their four values the
        // same way.
        String score = NumberFormatUtils.format(champion.getScore());
        String userId = champion.getUserId();

        // Popularity passes the real live flag and growth level. Contribution passes false and -1
        // as the growth level, and uses the contribution value background.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindChampion(avatar, nickname, score, userId, champion.isOnLiveShow(), R.drawable.icon_ranking_small_star,
                    champion.getGrowthLevel(), champion.getGrowthType(), "点击头像", "人气榜");
            championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        } else {
            bindChampion(avatar, nickname, score, userId, false, R.drawable.icon_ranking_small_star,
                    -1, champion.getGrowthType(), "点击头像", "贡献榜");
            championValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value);
        }

        // In contribution mode the level badge is visible beside the name and the name is capped
        // at d_60; popularity hides the badge and allows d_88.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            championNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_88));
            championLevel.setVisibility(View.GONE);
        } else {
            championNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_60));
            championLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(championLevel, champion.getLevel());
        }

        // weekly rewards entry is only shown for the TW and XM regions
        if (showType != null && showType.equals("ByWeek")
                && (Objects.equals(region, Region2.TW.regionName) || Objects.equals(region, Region2.XM.regionName))) {
            rankingRewardsView.setVisibility(View.VISIBLE);
            rankingRewardsView.binding.rankingRewardsTitle.setText(R.string.week_ranking_rewards_title);
            rankingRewardsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TW region opens one page and the other qualifying region the other. Both
                    // open through the Router web route with type "full".
                    String url = Objects.equals(region, Region2.TW.regionName) ? "https://h5-static.example/f9c584e0-58bd-11/index.html" :
                            "https://h5-static.example/ecf41010-58b8-11/index.html";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "full");
                    params.put("url", url);
                    new Router("showme://web", v.getContext()).withParams(params).open();
                }
            });
        } else {
            // Hidden for any other showType or region, including a null showType.
            rankingRewardsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindFirstRunnerUpItem(RankUserEntity champion) {
        String avatar = champion.getAvatar();
        String nickname = champion.getNickname();
        String score = NumberFormatUtils.format(champion.getScore());
        String userId = champion.getUserId();

        // Same mode split as bindChampionItem, without the rewards entry.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindFirstRunnerUp(avatar, nickname, score, userId, champion.isOnLiveShow(), R.drawable.icon_ranking_small_star,
                    champion.getGrowthLevel(), champion.getGrowthType(), "点击头像", "人气榜");
            firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        } else {
            bindFirstRunnerUp(avatar, nickname, score, userId, false, R.drawable.icon_ranking_small_star,
                    -1, champion.getGrowthType(), "点击头像", "贡献榜");
            firstRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value);
        }

        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            firstRunnerUpNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_88));
            firstRunnerUpLevel.setVisibility(View.GONE);
        } else {
            firstRunnerUpNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_60));
            firstRunnerUpLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(firstRunnerUpLevel, champion.getLevel());
        }
    }

    @Override
    protected void bindSecondRunnerUpItem(RankUserEntity champion) {
        String avatar = champion.getAvatar();
        String nickname = champion.getNickname();
        String score = NumberFormatUtils.format(champion.getScore());
        String userId = champion.getUserId();

        // Mirrors bindFirstRunnerUpItem for the third-place views.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            bindSecondRunnerUp(avatar, nickname, score, userId, champion.isOnLiveShow(), R.drawable.icon_ranking_small_star,
                    champion.getGrowthLevel(), champion.getGrowthType(), "点击头像", "人气榜");
            secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_popular_value);
        } else {
            bindSecondRunnerUp(avatar, nickname, score, userId, false, R.drawable.icon_ranking_small_star,
                    -1, champion.getGrowthType(), "点击头像", "贡献榜");
            secondRunnerUpValueLayout.setBackgroundResource(R.drawable.bg_live_ranking_contribution_value);
        }

        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            secondRunnerUpNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_88));
            secondRunnerUpLevel.setVisibility(View.GONE);
        } else {
            secondRunnerUpNickname.setMaxWidth(ScreenUtils.getDimenPx(R.dimen.d_60));
            secondRunnerUpLevel.setVisibility(View.VISIBLE);
            MedalRenderer.showUserLevel(secondRunnerUpLevel, champion.getLevel());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read before super.onCreateView so the fields are set before the base class takes over; a
        // null argument keeps the field's default.
        if (getArguments().getString("show_type") != null) {
            showType = getArguments().getString("show_type");
        }
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("region") != null) {
            // Also writes the inherited regionCode, so the base class and this class use the same
            // region.
            regionCode = region = getArguments().getString("region");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle bundle) {
        mLlyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        super.initWithBundle(bundle);
        ((RankingUserListPresenter) getPresenter()).region = region;
        // Adds the decorator's layout as the user info row; the decorator must already exist, so
        // this runs after super.initWithBundle.
        addUserInfoView(LayoutInflater.from(getContext()).inflate(decorator.getLayoutId(), null, false));
        // The header background follows the same mode split as the rest of the fragment.
        if (TextUtils.equals(skipFrom, "ranking_hot")) {
            loadHeaderBackground(R.drawable.bg_live_ranking_popular_head_bottom);
        } else {
            loadHeaderBackground(R.drawable.bg_live_ranking_contribution_head_bottom);
        }
    }
}
