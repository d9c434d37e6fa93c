/*
 * Fills a plain room list row with each live show's title and group id; the constructor passes no
 * data, so the list is supplied later through the base adapter.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.showme.av.R;

public class RoomListAdapter extends BaseQuickAdapter<LiveShowEntity, BaseViewHolder> {

    public RoomListAdapter() {
        super(R.layout.av_item_testroomlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveShowEntity item) {
        TextView room_name = helper.getView(R.id.room_name);
        TextView room_name_userid = helper.getView(R.id.room_name_userid);
        room_name.setText(item.getTitle());
        room_name_userid.setText(item.getGroupId());
    }
}
