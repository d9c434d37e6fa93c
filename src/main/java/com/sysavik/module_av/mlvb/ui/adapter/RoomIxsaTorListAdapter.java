/*
 * Binds each effect entry to a list row showing an icon, its bundle name, a selection mark, a
 * downloaded marker and an expiry label. An entry flagged as no-effect gets a fixed placeholder
 * drawable instead of its remote icon.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.showme.av.R;

import java.util.List;

import app.filter.Effect;

public class RoomIxsaTorListAdapter extends BaseQuickAdapter<Effect, BaseViewHolder> {

    public RoomIxsaTorListAdapter(List<Effect> data) {
        super(R.layout.av_item_room_effect_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Effect item) {
        TextView filter_tv = helper.getView(R.id.filter_tv);
        ImageView iconView = helper.getView(R.id.filter_iv);
        if (item.isNoEffect()) {
            ImageLoadUtils.loadRes(R.drawable.av_face_effect_none, iconView);
        } else {
            String icon = item.getIcon();
            ImageLoadUtils.loadWithStyle(icon, iconView, "0x");
        }
        helper.addOnClickListener(R.id.filter_iv);
        View filter_iv_select = helper.getView(R.id.filter_iv_select);

        filter_tv.setText(item.getBundleName());
        filter_iv_select.setVisibility(item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        filter_tv.setTextColor(ScreenUtils.getColor(item.getSelected() ? R.color.cFD085E : R.color.c8E8E8E));

        // The red point is visible exactly when the item reports itself downloaded.
        helper.setVisible(R.id.iv_red_point, item.isDownloaded());
        //判断是否有有效期
        long leftTime = item.getDuration() - ServerTimeService.getInstance().getServerTime();
        // The expiry block is shown only for a positive duration. The remaining-time text is still
        // set on every bind, from getDuration minus the server time; for example, 5000 minus 3000
        // gives 2000.
        helper.setVisible(R.id.layout_expire_date, (item.getDuration() > 0 ));
        //剩余多少天
        helper.setText(R.id.gift_expire_date, DateUtils3.getRemainingTimeText(leftTime));
    }
}
