/*
 * Binds grow gift entries to rows of av_item_gift_grow_send_v2. Each row shows a thumbnail and
 * localized name and takes one of three states. An enabled gift shows its contribution value at
 * full opacity. A gift being unlocked shows a dimmed thumbnail with a progress bar and
 * "progress/deblockings" text. Any other gift shows the locked string on a dimmed thumbnail. The
 * level background depends on both level and selection, and updateProgress refreshes the progress
 * views of a row on screen without a full rebind.
 */
package com.sysavik.lib_showme.newgift.adapter;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GiftGrowListItems;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.LanguageJsonUtilKt;
import com.sysavik.lib_showme.R;

public class GiftGrowAdapter extends BaseQuickAdapter<GiftGrowListItems.GrowGiftInfo, BaseViewHolder> {

    /**
     * The row layout is handed to BaseQuickAdapter, which inflates it for every item.
     */
    public GiftGrowAdapter() {
        super(R.layout.av_item_gift_grow_send_v2);
    }

    /**
     * Levels 1 to 3 have their own drawables; any other value, including 0, negatives or 5, falls
     * through to the l4 pair, so level 7 selected gives bg_grow_select_l4.
     */
    private int getGrowGiftLevelBg(int level, boolean isSelected) {
        if (level == 1) {
            return isSelected ? R.drawable.bg_grow_select_l1 : R.drawable.bg_grow_unselect_l1;
        }
        if (level == 2) {
            return isSelected ? R.drawable.bg_grow_select_l2 : R.drawable.bg_grow_unselect_l2;
        }
        if (level == 3) {
            return isSelected ? R.drawable.bg_grow_select_l3 : R.drawable.bg_grow_unselect_l3;
        }
        return isSelected ? R.drawable.bg_grow_select_l4 : R.drawable.bg_grow_unselect_l4;
    }

    /**
     * Saturation 0 renders the image in grayscale and 1 leaves its colors unchanged; each call
     * sets a new filter that replaces the previous one.
     */
    private void setColorFilter(ImageView imageView, boolean isGray) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(isGray ? 0 : 1);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        imageView.setColorFilter(filter);
    }


    @SuppressLint("SetTextI18n")
    public void updateProgress(GiftGrowListItems.GrowGiftInfo growGiftInfo, int position) {
        ProgressBar progressBar = (ProgressBar) getViewByPosition(position, R.id.grow_gift_unlock_pb);
        if (progressBar != null) {
            // The bar value is the integer percentage progress*100/deblockings, for example
            // progress 3 of 8 gives 37; getDeblockings must be nonzero.
            progressBar.setProgress((int) (growGiftInfo.getProgress() * 100 / growGiftInfo.getDeblockings()));
        }
        TextView textView = (TextView) getViewByPosition(position, R.id.grow_gift_unlock_value);
        if (textView != null) {
            // Shows the raw counts, for example "3/8".
            textView.setText(growGiftInfo.getProgress() + "/" + growGiftInfo.getDeblockings());
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, GiftGrowListItems.GrowGiftInfo growGiftInfo) {
        ImageLoadUtils.loadWithPlaceholder(growGiftInfo.getThumbnailUrl(), holder.getView(R.id.grow_gift_thumbnail), R.drawable.gift_place_hoder , "style/2x");
        holder.setText(R.id.grow_gift_name, LanguageJsonUtilKt.normalizeJson(growGiftInfo.getNames()));

        // Both optional views are hidden first, so a recycled row shows only what the branch below
        // turns back on.
        holder.setGone(R.id.grow_gift_value, false);
        holder.setGone(R.id.fl_progress_container, false);
        // The enabled check comes first, so an enabled gift never shows progress even if
        // isDeblocking is also true.
        if(growGiftInfo.isEnable()){
            holder.getView(R.id.grow_gift_thumbnail).setAlpha(1f);

            holder.setVisible(R.id.grow_gift_value, true);
            // The contribution value is cast to int, so any fraction is dropped before display.
            holder.setText(R.id.grow_gift_value, String.valueOf((int) growGiftInfo.getContributions()));
        }else if(growGiftInfo.isDeblocking()){
            // Same percentage and text formula as updateProgress, applied during a full bind.
            holder.getView(R.id.grow_gift_thumbnail).setAlpha(0.4f);
            holder.setVisible(R.id.fl_progress_container, true);
            holder.setProgress(R.id.grow_gift_unlock_pb, (int) (growGiftInfo.getProgress() * 100 / growGiftInfo.getDeblockings()));
            holder.setText(R.id.grow_gift_unlock_value, growGiftInfo.getProgress() + "/" + growGiftInfo.getDeblockings());

        }else{
            // Neither enabled nor being unlocked: the row reuses the value view to show the locked
            // string.
            holder.getView(R.id.grow_gift_thumbnail).setAlpha(0.4f);
            holder.setVisible(R.id.grow_gift_value, true);
            holder.setText(R.id.grow_gift_value, R.string.rocket_game_locked);
        }

        if(growGiftInfo.isEnable()){
            holder.setVisible(R.id.grow_gift_thumbnail_mask, false);
        }else{
            holder.setVisible(R.id.grow_gift_thumbnail_mask, false);
        }
        // Chosen last so the background reflects the current selection each time the row is
        // rebound.
        holder.setImageResource(R.id.grow_gift_lv_bg, getGrowGiftLevelBg(growGiftInfo.getLevel(), growGiftInfo.isSelected()));

    }



}
