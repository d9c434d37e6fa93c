/*
 * Shows the fans intimate ranking for one anchor, plus a header card that depends on whether the
 * viewer is the anchor. newInstance stores the origin and anchor id. onCreateView copies them into
 * fields before the base view is built. The header type is chosen from the profile cache: a
 * CyvaLiaMemberHolder if the anchor has a cached entry, otherwise a CyvaLiaMemberItem. Only the
 * holder gets bound to data. The presenter pushes the list and then the viewer's entry into
 * showRankingItem. Row and card clicks go to openUserProfile, which reports to the callback if one
 * is set and otherwise routes to the person center.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.cyvalia.CyvaLiaMemberHolder;
import app.cyvalia.CyvaLiaMemberItem;
import app.cyvalia.ViewHolderBase;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.AbstractRankingListFragment;
import com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate.adapter.FansIntimateAdapter;

import router.RouterHolder;

import callback5.RankingListClickListener;

public class RankingFansIntimateListFragment extends AbstractRankingListFragment<CyvaLiaMemberDetail,FansIntimateAdapter,RankingFansIntimatePresenter> {

    /**
     * Holds the adapter created in createAdapter, which the row click listener is attached to.
     */
    private FansIntimateAdapter adapter3;

    private String anchorId;

    /**
     * Unlike the contribution fragment, this origin is passed to the adapter and to the switch
     * as-is.
     */
    private String skipFrom;

    private RankingListClickListener callback;

    /**
     * Set by the caller through setOwnerFlag. When true, the header card is hidden whatever the
     * viewer's id.
     */
    private Boolean ownerFlag = false;

    /**
     * Unlike the contribution variant, no show type is stored, because the intimate ranking has no
     * period.
     */
    public static RankingFansIntimateListFragment newInstance( final String skipFrom, final String anchorId) {
        RankingFansIntimateListFragment fansContributionFragment = new RankingFansIntimateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("skip_from", skipFrom);
        fansContributionFragment.setArguments(bundle);
        return fansContributionFragment;
    }

    @Override
    protected FansIntimateAdapter createAdapter() {
        adapter3 = new FansIntimateAdapter();
        adapter3.setSkipFrom(skipFrom);
        // Row clicks go through the aspect-wrapped listener, which calls back into this fragment.
        adapter3.setOnItemClickListener(new RankingFansIntimateListFragment$1(this));
        return adapter3;
    }

    private void updateBackground() {
        switch (skipFrom) {
            // For example, "live_combination" makes the whole list layout transparent and leaves
            // the status bar untouched, while the card stays white.
            case "live_combination":
                getView().findViewById(R.id.lly_layout).setBackgroundColor(getResources().getColor(R.color.transparent));
                setCardBackground(R.color.white);
                break;
            // "home_page_activity" gives the dark status bar (c0E0F1A) and the dark card
            // (c292A34).
            case "home_page_activity":
                getStatusView().setBackgroundColor(getResources().getColor(R.color.c0E0F1A));
                setCardBackground(R.color.c292A34);
                break;
            default:
                getStatusView().setBackgroundColor(getResources().getColor(R.color.white));
                setCardBackground(R.color.white);
                break;
        }
    }

    @Override
    protected ViewHolderBase<CyvaLiaMemberDetail> createHeaderHelper() {
        // Picks the header by whether the cache holds intimate data for this anchor. This choice
        // decides whether showRankingItem can bind entries later.
        if(UserProfileCache.getInstance().findCyvaLia(anchorId) == null){
            return new CyvaLiaMemberItem();
        } else {
            return new CyvaLiaMemberHolder();
        }
    }

    @Override
    protected RankingFansIntimatePresenter createPresenter() {
        return new RankingFansIntimatePresenter(anchorId);
    }

    public void setOwnerFlag(Boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    @Override
    public void showRankingItem(CyvaLiaMemberDetail item) {
        // The card shows only when the anchor is not the current user and ownerFlag is false. For
        // example, the anchor viewing their own list gets no card.
        if(!anchorId.equals(UserProfileCache.getInstance().getUserId2()) && !ownerFlag){
            showCardAndShadow();
        } else {
            hideCardAndShadow();
        }
        if(item != null && headerHelper instanceof CyvaLiaMemberHolder){
            // The cast holds only when createHeaderHelper chose CyvaLiaMemberHolder; a
            // CyvaLiaMemberItem header is not bound.
            CyvaLiaMemberHolder.MemberBinder.bindAll((CyvaLiaMemberHolder) headerHelper,item,skipFrom);
        }
        // The click is installed even for a null item, so onFlyUserInfoClick must handle null.
        setFlyUserInfoClick(v -> onFlyUserInfoClick(item, v));
    }

    private void onFlyUserInfoClick(CyvaLiaMemberDetail item, View view) {
        if(item != null){
            openUserProfile(item);
        } else if (callback != null) {
            // With no entry, a set callback still hears about the click, with empty strings and
            // false. Without a callback, nothing happens.
            callback.onResult("", false, "", "", "");
        }
    }

    public void setCallback(RankingListClickListener callback) {
        this.callback = callback;
    }

    protected void openUserProfile(CyvaLiaMemberDetail item) {
        if (callback != null) {
            // Same callback shape as the contribution list, with a label naming this ranking
            // instead.
            callback.onResult(item.getUserId(), false,item.getAvatar(), "点击头像", "粉丝亲密榜");
        } else {
            // Falls back to router navigation to the member's person center page.
            RouterHolder.getInstance().build("/person_center/activity").withString("target_id", item.getUserId()).navigation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Tolerates a missing bundle. The fields then keep their null defaults.
        if (getArguments() != null) {
            if (getArguments().getString("anchorId") != null) {
                anchorId = getArguments().getString("anchorId");
            }
            if (getArguments().getString("skip_from") != null) {
                skipFrom = getArguments().getString("skip_from");
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initWithBundle(Bundle savedInstanceState) {
        super.initWithBundle(savedInstanceState);
        // The background is styled after the base initialization, then the chosen header's layout
        // is inflated unattached and handed to addUserInfoView.
        updateBackground();
        View userInfo = LayoutInflater.from(getContext()).inflate(headerHelper.getLayoutId(), null, false);
        addUserInfoView(userInfo);
    }
}
