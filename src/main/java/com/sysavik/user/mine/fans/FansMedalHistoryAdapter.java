/*
 * Draws each medal change record as its expected medal name and formatted creation time.
 */
package com.sysavik.user.mine.fans;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.FansMedalHistory;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.user.R;

public class FansMedalHistoryAdapter extends BaseQuickAdapter<FansMedalHistory.ItemsBean, BaseViewHolder> {

    public FansMedalHistoryAdapter() {
        super(R.layout.user_item_fans_medal_history);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FansMedalHistory.ItemsBean item) {
        // The top block shows only on the first row, so it works as a single header above the
        // list. Its visibility is set on every bind because a recycled row may have shown it
        // before.
        holder.getView(R.id.ll_top).setVisibility(holder.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_name, item.expectedMedalName);
        holder.setText(R.id.tv_time, DateUtils3.formatTime(item.createdDate));
    }
}
