/*
 * Binds each beauty item to a row whose checked background, icon and label color reflect its
 * state. A level of -1 forces the unchecked background, the normal icon and c8E8E8E text, whatever
 * the selected flag says. Otherwise a selected item gets the checked background, the selected icon
 * and cFD085E text, and an unselected one gets the normal look.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter.BeautyType;
import com.sysavik.showme.av.R;

import java.util.List;

public class ShapeTypeListAdapter extends BaseQuickAdapter<BeautyType.BeautyItem, BaseViewHolder> {

    public ShapeTypeListAdapter(@Nullable List<BeautyType.BeautyItem> data) {
        super(R.layout.av_item_shape_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  BeautyType.BeautyItem item) {
        CheckedTextView ctvBg = helper.getView(R.id.ctvBg);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvType = helper.getView(R.id.tvType);
        tvType.setText(item.getBeautyType().getStringRes());
        // For example, level -1 with selected set to true still renders unchecked with the normal
        // icon.
        if(item.getLevel() == -1){
            ctvBg.setChecked(false);
            ImageLoadUtils.loadRes(item.getNormalIconRes2(), ivIcon);
            tvType.setTextColor(ContextCompat.getColor(mContext, R.color.c8E8E8E));
        }else {
            // Only in this branch does the background's checked state follow the selected flag.
            ctvBg.setChecked(item.isSelected());
            if(item.isSelected()){
                ImageLoadUtils.loadRes(item.getSelectedIconRes2(), ivIcon);
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.cFD085E));
            }else {
                ImageLoadUtils.loadRes(item.getNormalIconRes2(), ivIcon);
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.c8E8E8E));
            }
        }
    }
}
