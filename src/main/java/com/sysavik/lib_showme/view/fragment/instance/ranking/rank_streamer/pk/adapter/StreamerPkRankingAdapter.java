/*
 * Binds each PK ranking row: it computes the row's rank, hands the content to the shared ranking
 * binder, picks a divider by position and registers the user area for the fragment's child clicks.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.pk.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.RankUserEntity;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter.AbstractStreamerRankingAdapter;

import app.cyvalia.RankingItemProvider;

public class StreamerPkRankingAdapter extends AbstractStreamerRankingAdapter<RankUserEntity> {

    public StreamerPkRankingAdapter(String showType) {
        super(R.layout.item_streamer_pk_ranking);
        mShowType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserEntity item) {
        // With a total of 0 the rank is the adapter position. Otherwise rows count from the end,
        // e.g. total 20, 8 items and position 3 give 20 - 8 + 3 = 15.
        item.setRank(mTotal == 0 ? helper.getAdapterPosition() : mTotal - getData().size() + helper.getAdapterPosition());
        RankingItemProvider.RankingBinder.bindViewHolder(helper, item, mSkipFrom, mShowType, "RankingPK");
        // Positions 0 and 1 show top_cude_line, and later positions show top_line.
        if (helper.getAdapterPosition() > 1) {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.top_cude_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.top_cude_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.lly_user_msg);
        // lly_end shows only at the position equal to the data size, and tv_region is hidden in
        // both branches.
        if (helper.getAdapterPosition() == getData().size() - 0) {
            helper.getView(R.id.lly_end).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_region).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.lly_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_region).setVisibility(View.GONE);
        }
    }
}
