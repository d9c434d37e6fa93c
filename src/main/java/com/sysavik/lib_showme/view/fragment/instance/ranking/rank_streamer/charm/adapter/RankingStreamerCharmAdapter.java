/*
 * Binds each charm ranking row through the shared charm binder and shows an end block with a
 * region label under one row. The show type picks the row layout once, at construction, and is
 * passed to the binder for every row; the region code comes from the base adapter.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaCharmingListRes;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter.AbstractStreamerRankingAdapter;

import region.RegionManager;

import app.cyvalia.CyvaLiaCharmingHolder;

public class RankingStreamerCharmAdapter extends
        AbstractStreamerRankingAdapter<CyvaLiaCharmingListRes.CyvaLiaCharmingInfo> {

    private String mShowType;

    /**
     * TextUtils.equals is null-safe, so "LastMonth" picks the last-month layout and any other
     * value, null included, picks the this-month layout.
     */
    public RankingStreamerCharmAdapter(String type) {
        super(TextUtils.equals(type, "LastMonth") ? R.layout.item_streamer_charming_last_month_ranking :
                        R.layout.item_streamer_charming_this_month_ranking);
        mShowType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CyvaLiaCharmingListRes.CyvaLiaCharmingInfo chatListModal) {
        CyvaLiaCharmingHolder.CharmingBinder.bind(helper, chatListModal, mShowType);
        // The end block appears only on the row whose adapter position equals the data size, for
        // example position 5 with five items; every other row hides both views.
        if (helper.getAdapterPosition() == getData().size() - 0) {
            helper.getView(R.id.lly_end).setVisibility(View.VISIBLE);
            String regionName = RegionManager.getManager().getRegionNameFor(mRegion);
            // An empty or null region name hides tv_region, so a recycled view drops its old name.
            if (!TextUtils.isEmpty(regionName)) {
                helper.getView(R.id.tv_region).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_region, regionName);
            } else {
                helper.getView(R.id.tv_region).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.lly_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_region).setVisibility(View.GONE);
        }
    }
}
