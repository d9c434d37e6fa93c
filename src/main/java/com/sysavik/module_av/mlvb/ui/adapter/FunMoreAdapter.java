/*
 * Binds a two-type list of RoomMenuEntry items: type 0 rows show a section title, type 1 rows show
 * a menu icon and label. The entry's flags set the icon's state: checked marks it selected, badge
 * enables it at full opacity, and selected shows the indicator.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.module_av.mlvb.bean.RoomMenuItem;
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry;
import com.sysavik.showme.av.R;

import java.util.List;

public class FunMoreAdapter extends BaseMultiItemQuickAdapter<RoomMenuEntry, BaseViewHolder> {
    public FunMoreAdapter(@Nullable List<RoomMenuEntry> list) {
        super(list);
        addItemType(0, R.layout.item_more_function_title_text);
        addItemType(1, R.layout.av_item_fun_more);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, RoomMenuEntry roomMenuEntry) {
        // Title rows use only the entry's string resource and skip all icon handling.
        if (baseViewHolder.getItemViewType() == 0) {
            baseViewHolder.setText(R.id.tvTitle, roomMenuEntry.getStringRes());
            return;
        }
        int drawViewId = R.id.av_liveroom_fun_more_draw;
        ImageView imageView = (ImageView) baseViewHolder.getView(drawViewId);
        imageView.setImageResource(roomMenuEntry.getMenuItem().getDrawable());
        baseViewHolder.addOnClickListener(drawViewId);
        // Matched by name(); for gross_income an unchecked entry shows gross_income_show instead
        // of the item's own label.
        if (roomMenuEntry.getMenuItem().name().equals(RoomMenuItem.gross_income.name())) {
            if (roomMenuEntry.isChecked()) {
                baseViewHolder.setText(R.id.av_liveroom_fun_more_str, roomMenuEntry.getMenuItem().getString());
            } else {
                baseViewHolder.setText(R.id.av_liveroom_fun_more_str, R.string.gross_income_show);
            }
        } else {
            baseViewHolder.setText(R.id.av_liveroom_fun_more_str, roomMenuEntry.getMenuItem().getString());
        }
        baseViewHolder.setVisible(R.id.av_liveroom_fun_more_indicator, roomMenuEntry.isSelected());
        imageView.setSelected(roomMenuEntry.isChecked());
        imageView.setEnabled(roomMenuEntry.isBadge());
        // An entry without the badge flag is disabled and drawn at 0.4 alpha; with it, enabled at
        // 1.0.
        imageView.setAlpha(roomMenuEntry.isBadge() ? 1.0f : 0.4f);
    }
}
