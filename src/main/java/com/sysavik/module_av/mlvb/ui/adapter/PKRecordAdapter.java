/*
 * Binds PK battle history rows: a result icon, the opponent's avatar and nickname, and the battle
 * date formatted by DateUtils3.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.PKRecordDetail;
import com.sysavik.lib_common.util.DateUtils3;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.showme.av.R;

public class PKRecordAdapter extends BaseQuickAdapter<PKRecordDetail.PKRecord, BaseViewHolder> {

    public PKRecordAdapter() {
        super(R.layout.av_item_pk_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKRecordDetail.PKRecord item) {
        // setGone with true shows the spacer only above the first row and removes it from every
        // other row.
        helper.setGone(R.id.av_room_pk_record_item_space, helper.getAdapterPosition() == 0);

        // A draw is checked before victory and failure, so it wins if more than one flag is set.
        if (item.isDraw()) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_draw, helper.getView(R.id.av_room_pk_record_item_result));
        } else if (item.isVictory()) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_victory, helper.getView(R.id.av_room_pk_record_item_result));
        } else if (item.isFailure()) {
            ImageLoadUtils.loadRes(R.drawable.av_room_pk_record_fail, helper.getView(R.id.av_room_pk_record_item_result));
        }

        ImageLoadUtils.loadAvatar(item.getOpponent().getAvatar(), helper.getView(R.id.av_room_pk_record_item_avatar));
        helper.setText(R.id.av_room_pk_record_item_name, item.getOpponent().getNickname());
        helper.setText(R.id.av_room_pk_record_item_date, DateUtils3.formatDate(item.getCreatedDate()));
    }
}
