/*
 * Ranking list adapter for RankUserEntity rows. For each row, convert picks a position offset from
 * the entry point and writes the computed rank into the item. It then hands layout filling to
 * RankingItemProvider.RankingBinder and adjusts divider lines and the value column. On the row
 * matching the data size it shows an end block with an optional region name. It reads the ranking
 * type, show type, anchor, region, entry point and total from the base class, so these must be set
 * before binding.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.service.profile.UserProfileCache;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter.AbstractStreamerRankingAdapter;

import app.cyvalia.RankingItemProvider;

import region.RegionManager;

public class StreamerRankingAdapter extends AbstractStreamerRankingAdapter<RankUserEntity> {

    /**
     * True binds with bindViewHolder and false with bindEleViewHolder; a change only shows after
     * rows rebind.
     */
    public boolean isLiveOrParty = true;

    public StreamerRankingAdapter(String showType) {
        super(R.layout.item_streamer_ranking);
        mShowType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserEntity item) {
        //偏移显示用的
        int offset;
        // The offset is 1 for mine_fragment and home_page_activity, and for live_combination only
        // on the contribution ranking; otherwise it is 0. mSkipFrom must be non-null, since a
        // switch on a null String throws.
        switch (mSkipFrom){
            case "mine_fragment":
            case "home_page_activity":
                offset = 1;
                break;
            case "live_combination":
                if(TextUtils.equals(mRankingType,"RankingContribution"))
                    offset = 1;
                else
                    offset=0;
                break;
            default:
                offset = 0;
        }
        // Examples: with mTotal 0, position 2 and offset 1, the rank is 3. With mTotal 50, 20
        // loaded items, position 2 and offset 1, the rank is 50 - 20 + 2 + 1 = 33. The item itself
        // is mutated on every bind.
        item.setRank(mTotal == 0 ? helper.getAdapterPosition() + offset : mTotal - getData().size() + helper.getAdapterPosition() + offset);
        if(isLiveOrParty){
            RankingItemProvider.RankingBinder.bindViewHolder(helper, item, mSkipFrom, mShowType, mRankingType);
        }else {
            RankingItemProvider.RankingBinder.bindEleViewHolder(helper, item, mSkipFrom, mShowType, mRankingType);
        }

        // Positions 0 and 1 hide top_line. There, top_cude_line is hidden for the three embedded
        // entry points, shown for the others, and left unchanged when mSkipFrom is empty.
        if (helper.getAdapterPosition() > 1) {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.top_cude_line).setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mSkipFrom)) {
                switch (mSkipFrom) {
                    case "live_combination":
                    case "home_page_activity":
                    case "mine_fragment":
                        helper.getView(R.id.top_cude_line).setVisibility(View.GONE);
                        break;
                    default:
                        helper.getView(R.id.top_cude_line).setVisibility(View.VISIBLE);
                }
            }
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }
        // Taps on the user area go to the adapter's child click listener.
        helper.addOnClickListener(R.id.lly_user_msg);
        // For ByTotal the value column is shown everywhere except the three embedded entry points,
        // where only a logged-in user viewing their own anchor id sees it. Other show types leave
        // it unchanged.
        if (TextUtils.equals(mShowType, "ByTotal")) {
            if (!TextUtils.isEmpty(mSkipFrom)) {
                switch (mSkipFrom) {
                    case "live_combination":
                    case "home_page_activity":
                    case "mine_fragment":
                        if (!TextUtils.isEmpty(mAnchorId) && UserProfileCache.getInstance().isLoggedIn() && TextUtils.equals(mAnchorId, UserProfileCache.getInstance().getUserId2())) {
                            helper.getView(R.id.tv_streamer_value).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tv_streamer_value).setVisibility(View.GONE);
                        }
                        break;
                    default:
                        helper.getView(R.id.tv_streamer_value).setVisibility(View.VISIBLE);
                }
            }
        }
        // Examples: with 10 items and offset 1 the end block goes on position 9; with offset 0 it
        // goes on position 10.
        if (helper.getAdapterPosition() == getData().size()-offset) {
            helper.getView(R.id.lly_end).setVisibility(View.VISIBLE);
            boolean showRegion = false;
            // Region shows always for popularity, for contribution only outside the three embedded
            // entry points, and never for other types. mRankingType must be non-null here.
            switch(mRankingType) {
                case "RankingPopularity":
                    showRegion = true;
                    break;
                case "RankingContribution":
                    switch(mSkipFrom) {
                        case "live_combination":
                        case "home_page_activity":
                        case "mine_fragment":
                            break;
                        default:
                            showRegion = true;
                    }
                    break;
            }
            String regionName = RegionManager.getManager().getRegionNameFor(mRegion);
            // A null or empty region name also hides the label.
            if (showRegion && !TextUtils.isEmpty(regionName)) {
                helper.getView(R.id.tv_region).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_region, regionName);
            } else {
                helper.getView(R.id.tv_region).setVisibility(View.GONE);
            }
        } else {
            // Both end views are hidden on other rows, so a reused end-row view doesn't carry them
            // over.
            helper.getView(R.id.lly_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_region).setVisibility(View.GONE);
        }
    }
}
