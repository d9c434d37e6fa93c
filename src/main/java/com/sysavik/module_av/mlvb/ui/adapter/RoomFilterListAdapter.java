/*
 * Binds each filter configuration to a list row: a circular icon from its drawable resource, a
 * label from its string resource, and a selection mark and text color set by its selected flag.
 * Taps on the icon are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener rather than here.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;

import java.util.List;

import app.filter.FilterConfig;

public class RoomFilterListAdapter extends BaseQuickAdapter<FilterConfig, BaseViewHolder> {

    public RoomFilterListAdapter(List<FilterConfig> data) {
        super(R.layout.av_item_room_filter_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterConfig item) {
        TextView filter_tv = helper.getView(R.id.filter_tv);
        ImageView iconView = helper.getView(R.id.filter_iv);
        ImageLoadUtils.loadCircleRes(item.getDrawableResId(), iconView);
        helper.addOnClickListener(R.id.filter_iv);
        ImageView filter_iv_select = helper.getView(R.id.filter_iv_select);
        filter_tv.setText(item.getStrResId());
        // The mark uses INVISIBLE rather than GONE, so rows keep the same layout whether selected
        // or not.
        filter_iv_select.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        filter_tv.setTextColor(ScreenUtils.getColor(item.isSelected() ? R.color.cFD085E : R.color.c8E8E8E));
    }
}
