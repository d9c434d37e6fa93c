/*
 * Grid adapter for fan medals that keeps two flags on each item: selected draws the highlighted
 * border, and enable shows the wear tag. A cell tap reports the item to the listener and then
 * makes it the only selected item. wearOrTakeoff applies a toggle result so that only the matching
 * club can stay enabled. Both change the items in place and redraw the whole list.
 */
package com.sysavik.user.mine.fans;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.util.IdGenerator;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.utils.MedalRenderer;
import com.sysavik.lib_showme.utils.ShowmeViewBinder;
import com.sysavik.user.R;

import java.util.List;

public class FansMedalAdapter extends BaseQuickAdapter<CyvaLiaMemberDetail, BaseViewHolder> {

    private OnMedalClickListener mListener;

    public FansMedalAdapter(OnMedalClickListener listener) {
        super(R.layout.view_fans_medal_item_item);
        mListener = listener;
    }

    /**
     * Clears every item's selected flag before setting one, so at most one cell is highlighted;
     * position must lie within the data.
     */
    private void select(int position) {
        List<CyvaLiaMemberDetail> details = getData();
        for (CyvaLiaMemberDetail detail : details) {
            detail.setSelected(false);
        }
        details.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the last item whose id matches, or null when none does. Every non-matching item is
     * disabled, so after a wear only matching clubs show the wear tag.
     */
    public CyvaLiaMemberDetail wearOrTakeoff(String clubId, boolean wear) {
        CyvaLiaMemberDetail detail = null;
        for (CyvaLiaMemberDetail item : getData()) {
            if (IdGenerator.isSameId(clubId, item.getClubId())) {
                item.setEnable(wear);
                detail = item;
            } else {
                item.setEnable(false);
            }
        }
        notifyDataSetChanged();
        return detail;
    }

    @Override
    protected void convert(BaseViewHolder holder, CyvaLiaMemberDetail item) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getConvertView().getLayoutParams();
        int p = holder.getLayoutPosition();
        // Even positions are the left column and get the wider left margin; odd positions are the
        // right column. Only the first row, positions 0 and 1, gets a top margin. For position 3,
        // 3%2=1 gives d_6 and 3/2=1 gives a top margin of 0.
        params.leftMargin = ScreenUtils.getDimen((p % 2 == 0) ? R.dimen.d_16 : R.dimen.d_6);
        params.topMargin = (p / 2 == 0) ? ScreenUtils.getDimen(R.dimen.d_11) : 0;

        holder.itemView.setOnClickListener(view -> {
            // The listener runs before select, so it receives the item before the selection flags
            // change.
            mListener.onMedalClick(item);
            // The position is read at click time rather than at bind time, so it still points to
            // the right row if items have moved since the bind.
            select(holder.getLayoutPosition());
        });


        holder.setVisible(R.id.tag_wear, item.isEnable());
        BackgroundView bv = (BackgroundView) holder.getView(R.id.bv);
        if (item.isSelected()) {
            // Selected cells use the accent colour at low background alpha with an accent border;
            // other cells are opaque dark with a matching border.
            bv.setBackgroundAlpha(0.06f);
            bv.setColor(ScreenUtils.getColor(R.color.cFD085E));
            bv.setBorderColor(ScreenUtils.getColor(R.color.cFD085E));
        } else {
            bv.setBackgroundAlpha(1.0f);
            bv.setColor(ScreenUtils.getColor(R.color.c161823));
            bv.setBorderColor(ScreenUtils.getColor(R.color.c161823));
        }

        MedalRenderer.showFansMedal((TextView) holder.getView(R.id.tv_medal), item.getLevel(), item.getName(), R.dimen.d_22);
        ShowmeViewBinder.bindCyvaLiaDetail(holder.getView(R.id.tv_info), item, R.color.cFFE239);
        ShowmeViewBinder.bindIntimacyBadge(holder.getView(R.id.tv_exp_up_down), holder.getView(R.id.bv_exp_up_down), item);
    }

    public interface OnMedalClickListener {
        void onMedalClick(CyvaLiaMemberDetail club);
    }
}
