/*
 * Binds voice-room ranking rows into item_streamer_voice_room_ranking through
 * MonthlyStreamerRankingHolder's binder, passing along the show type given at construction. After
 * binding, the end block is shown only on the row whose adapter position equals the data size, and
 * the region label is hidden on every row.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LantaRenCyvaLiaCharmingListRes;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.fragment.abstractf.ranking.adapter.AbstractStreamerRankingAdapter;

import app.ranking.holder.MonthlyStreamerRankingHolder;

public class LantaRenRankingStreamerCharmAdapter extends AbstractStreamerRankingAdapter<LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo> {
    private String mShowType;

    public LantaRenRankingStreamerCharmAdapter(String showType) {
        super(R.layout.item_streamer_voice_room_ranking);
        mShowType = showType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LantaRenCyvaLiaCharmingListRes.CyvaLiaCharmingInfo streamerInfo) {
        MonthlyStreamerRankingHolder.MonthlyStreamerItemBinder.bind(baseViewHolder, streamerInfo, mShowType);
        // Example: with 20 items, only the row at adapter position 20 shows lly_end. Every other
        // position hides it.
        if(baseViewHolder.getAdapterPosition() == this.getData().size() - 0){
            baseViewHolder.getView(R.id.lly_end).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_region).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.lly_end).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_region).setVisibility(View.GONE);
        }
    }
}
