/*
 * Shows the fans contribution ranking for one anchor, with a header card for the viewing user's
 * own entry. newInstance stores the show type, origin and anchor id as arguments. onCreateView
 * copies them into fields before the base fragment builds its view. The adapter, presenter and
 * header come from the create methods. The presenter's result fills the list and then calls
 * showRankingItem for the header card. Row clicks on the user-info view and clicks on the card
 * both end in openUserProfile. That method reports to a caller-supplied callback if one is set,
 * and otherwise navigates to the person center through the router.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.cyvalia.RankingItemProvider;
import app.cyvalia.ViewHolderBase;

import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListFragment;
import com.sysavik.lib_showme.view.fragment.instance.adapter.StreamerRankingAdapter;

import router.RouterHolder;

import callback5.RankingListClickListener;

public class RankingFansContributionListFragment extends AbstractRankingListFragment<RankUserEntity,StreamerRankingAdapter,RankingFansContributionPresenter> {

    /**
     * Keeps "ByDay" when no show_type argument is supplied.
     */
    protected String showType = "ByDay";

    /**
     * May stay null when no origin was given. createAdapter and updateBackground both map null to
     * an empty string before using it.
     */
    protected String skipFrom;

    private String anchorId;

    /**
     * Also read by the click listener to fetch the clicked row's item by position.
     */
    protected StreamerRankingAdapter adapter2;

    /**
     * Optional. When set, profile clicks are reported to it instead of being routed.
     */
    private RankingListClickListener callback;

    /**
     * The bundle keys must match those read in onCreateView. A null value leaves the matching
     * field at its default there.
     */
    public static RankingFansContributionListFragment newInstance(final String showType, final String skipFrom, final String anchorId) {
        RankingFansContributionListFragment fansContributionFragment = new RankingFansContributionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("show_type", showType);
        bundle.putString("skip_from", skipFrom);
        bundle.putString("anchorId", anchorId);
        fansContributionFragment.setArguments(bundle);
        return fansContributionFragment;
    }

    @Override
    protected StreamerRankingAdapter createAdapter() {
        adapter2 = new StreamerRankingAdapter(showType);
        // The adapter switches on its skip source, so a null origin is passed as an unlisted one.
        adapter2.setSkipFrom(skipFrom == null ? "" : skipFrom);
        adapter2.setAuthorId(anchorId);
        adapter2.setRankingType("RankingContribution");
        // The listener keeps this fragment so a row click can reach adapter2 and openUserProfile.
        adapter2.setOnItemChildClickListener(new RankingFansContributionListFragment$1(this));
        return adapter2;
    }

    private void updateBackground() {
        // A null skipFrom, which happens if no "skip_from" argument was given, is treated as an
        // unlisted origin.
        switch (skipFrom == null ? "" : skipFrom) {
            // Although default comes first in the source, the listed cases below still match. Any
            // other origin, including the empty string from null, gets a white status bar and a
            // white card.
            default:
                getStatusView().setBackgroundColor(getResources().getColor(R.color.cFFFFFF));
                setCardBackground(R.color.cFFFFFF);
                break;
            // For example, "mine_fragment" or "home_page_activity" gives a dark status bar
            // (c0E0F1A) and a dark card (c292A34).
            case "mine_fragment":
            case "home_page_activity":
                getStatusView().setBackgroundColor(getResources().getColor(R.color.c0E0F1A));
                setCardBackground(R.color.c292A34);
                break;
        }
    }

    @Override
    protected ViewHolderBase<RankUserEntity> createHeaderHelper() {
        // Uses the same ranking type string that createAdapter gives the adapter.
        return new RankingItemProvider("RankingContribution");
    }

    @Override
    protected RankingFansContributionPresenter createPresenter() {
        // showType is passed as the presenter's rank type, so the request uses the period chosen
        // at creation.
        return new RankingFansContributionPresenter(showType, anchorId);
    }

    @Override
    public void showRankingItem(RankUserEntity item) {
        // The card is hidden when there is no entry or when the entry is the anchor.
        // TextUtils.equals treats two nulls as equal, so a null user id with a null anchorId also
        // hides it.
        if (item != null && !TextUtils.equals(item.getUserId(), anchorId)) {
            showCardAndShadow();
            RankingItemProvider.RankingBinder.bindItem((RankingItemProvider) headerHelper, item, skipFrom, showType);
            // The lambda captures this item, so a card click opens the entry bound here.
            setFlyUserInfoClick(v -> onFlyUserInfoClick(item, v));
        } else {
            hideCardAndShadow();
        }
    }

    private void onFlyUserInfoClick(RankUserEntity item, View view) {
        openUserProfile(item);
    }

    public void setCallback(RankingListClickListener callback) {
        this.callback = callback;
    }

    protected void openUserProfile(RankUserEntity item) {
        if (callback != null) {
            // The callback receives the user id, a fixed false flag, the avatar and two fixed
            // label strings naming the click and this ranking.
            callback.onResult(item.getUserId(), false,item.getAvatar(), "点击头像", "粉丝贡献榜");
        } else {
            // Without a callback, navigation goes to the person center route, with the user id as
            // target_id.
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", item.getUserId()).navigation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the arguments bundle that newInstance sets. Each field changes only when its key
        // holds a non-null string.
        if (getArguments().getString("show_type") != null) {
            showType = getArguments().getString("show_type");
        }
        if (getArguments().getString("skip_from") != null) {
            skipFrom = getArguments().getString("skip_from");
        }
        if (getArguments().getString("anchorId") != null) {
            anchorId = getArguments().getString("anchorId");
        }
        // Delegates only after the fields are set, so the base view setup sees the passed values.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        super.initWithBundle(savedInstanceState);
        // Styling runs after the base initialization. The header layout is then inflated from
        // headerHelper without a parent and handed to addUserInfoView, so headerHelper must
        // already exist at this point.
        updateBackground();
        View userInfo = LayoutInflater.from(getContext()).inflate(headerHelper.getLayoutId(), null, false);
        addUserInfoView(userInfo);
    }
}
