/*
 * Binds each growth gift cell in a grid to one of three states. A lit cell shows its contribution
 * value and a currency icon; an unlockable cell shows a progress bar and a progress/total label;
 * any other cell shows a lock icon. The level picks a background band (1–3, 4–6, 7–9, other) and,
 * for a lit and selected item, a two-colour gradient border, while thumbnails of unlit items are
 * desaturated. updateProgress lets a caller refresh one cell's progress in place without rebinding
 * the row.
 */
package com.sysavik.lib_showme.gift.adapter;

import android.annotation.SuppressLint;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.GiftGrowListItems.GrowGiftInfo;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public class GiftGrowGridAdapter extends BaseQuickAdapter<GrowGiftInfo, BaseViewHolder> {

    private boolean isDark;

    public GiftGrowGridAdapter(boolean isDark) {
        super(R.layout.av_item_gift_grow_send);
        this.isDark = isDark;
    }

    //渐变色边框背景
    public int[] getBgBorderColors(GrowGiftInfo growGiftInfo) {
        int[] colors = new int[2];
        colors[0] = R.color.transparent;
        colors[1] = R.color.transparent;
        int level = growGiftInfo.getLevel();
        if (growGiftInfo.isEnable() && growGiftInfo.isSelected()) {
            if (level >= 1 && level <= 3) {
                colors[0] = R.color.c88E3AB;
                colors[1] = R.color.c39B8A3;
            } else if (level >= 4 && level <= 6) {
                colors[0] = R.color.c4AF1FF;
                colors[1] = R.color.c0C96FF;
            } else if (level >= 7 && level <= 9) {
                colors[0] = R.color.cFFEE44;
                colors[1] = R.color.cFF9200;
            } else {
                colors[0] = R.color.cF834FF;
                colors[1] = R.color.c9400F1;
            }
        }
        return colors;
    }

    //等级默认展示背景
    private int getGrowGiftLevelBg(int level) {
        // Level 0, negative levels and levels above 9 all get the fourth background.
        if (level >= 1 && level <= 3) {
            return R.drawable.av_grow_gift_lv_bg_1;
        } else if (level >= 4 && level <= 6) {
            return R.drawable.av_grow_gift_lv_bg_2;
        } else if (level >= 7 && level <= 9) {
            return R.drawable.av_grow_gift_lv_bg_3;
        } else {
            return R.drawable.av_grow_gift_lv_bg_4;
        }
    }

    //等级图标展示背景 待定
    private int getGrowGiftLevel(int level) {
        // Every band returns transparent, so the level icon loads a transparent colour.
        if (level >= 1 && level <= 3) {
            return R.color.transparent;
        } else if (level >= 4 && level <= 6) {
            return R.color.transparent;
        } else if (level >= 7 && level <= 9) {
            return R.color.transparent;
        } else {
            return R.color.transparent;
        }
    }

    @SuppressLint("SetTextI18n")
    public void updateProgress(GrowGiftInfo item, int position) {
        // getViewByPosition returns null when the row is not laid out, hence the checks; such a
        // row gets fresh values from convert when it is next bound.
        ProgressBar pbProgressBar = (ProgressBar) getViewByPosition(position, R.id.grow_gift_unlock_pb);
        if (pbProgressBar != null) {
            // Integer maths truncates: progress 3 of 8 gives 300 / 8 = 37 percent. Multiplying
            // before dividing keeps the fraction from collapsing to 0.
            int progressPercent = item.getProgress() * 100 / item.getDeblockings();
            pbProgressBar.setProgress(progressPercent);
        }
        TextView tvProgress = (TextView) getViewByPosition(position, R.id.grow_gift_unlock_value);
        if (tvProgress != null) {
            tvProgress.setText(item.getProgress() + "/" + item.getDeblockings());
        }
    }

    private void setColorFilter(ImageView imageView, boolean i) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 renders grey and 1 restores full colour. The filter is set in both cases
        // because recycled image views keep the previous one.
        matrix.setSaturation(i ? 0f : 1f);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imageView.setColorFilter(filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowGiftInfo item) {
        //成长礼物图标
        ImageLoadUtils.loadWithPlaceholder(item.getThumbnailUrl(), (ImageView) helper.getView(R.id.grow_gift_thumbnail), R.drawable.gift_place_hoder, "style/2x");
        //限定礼物标识
        if (item.getTag() != null) {
            helper.setVisible(R.id.grow_gift_tag, true);
            ImageLoadUtils.loadWithStyle(item.getTag().getIcon(), (ImageView) helper.getView(R.id.grow_gift_tag), "style/2x");
        } else {
            helper.setVisible(R.id.grow_gift_tag, false);
        }
        //置灰礼物图标
        setColorFilter((ImageView) helper.getView(R.id.grow_gift_thumbnail), !item.isEnable());
        helper.setText(R.id.grow_gift_name, item.getNames());
        //可点亮正常展示
        helper.setVisible(R.id.grow_gift_value, false);
        //礼物价格货币类型
        helper.setVisible(R.id.cost_type, false);
        //礼物进度百分制
        helper.setVisible(R.id.grow_gift_unlock_pb, false);
        helper.setVisible(R.id.grow_gift_unlock_value, false);
        //不可点亮锁样式
        helper.setVisible(R.id.grow_gift_lock, false);

		 // All optional views were hidden above because holders are recycled, and exactly one
		 // branch re-shows the views of its state. isEnable takes precedence over isDeblocking.
		 if (item.isEnable()) {//已点亮
			helper.setVisible(R.id.grow_gift_value, true);
			// The contribution is cast to int, so any fractional part is dropped.
			helper.setText(R.id.grow_gift_value, String.valueOf((int) item.getContributions()));
			helper.setVisible(R.id.cost_type, true);//货币类型
			if (item.coinType == 0) {
			    helper.setBackgroundRes(R.id.cost_type, R.drawable.elecoin_icon3);//钻石
			} else {
			    helper.setBackgroundRes(R.id.cost_type, R.drawable.elebean_icon4);//金币
			}
		} else if (item.isDeblocking()) {//未点亮可解锁
			helper.setVisible(R.id.grow_gift_unlock_pb, true);
			helper.setVisible(R.id.grow_gift_unlock_value, true);
			// Same truncating percentage rule as updateProgress.
			helper.setProgress(R.id.grow_gift_unlock_pb, item.getProgress() * 100 / item.getDeblockings());
			helper.setText(R.id.grow_gift_unlock_value, item.getProgress() + "/" + item.getDeblockings());
		} else {
			helper.setVisible(R.id.grow_gift_lock, true);
		}
        //等级背景样式
        helper.setImageResource(R.id.grow_gift_lv_bg, getGrowGiftLevelBg(item.getLevel()));
        //等级图标展示
        ImageLoadUtils.loadRes(getGrowGiftLevel(item.getLevel()), (ImageView) helper.getView(R.id.grow_gift_lv));
        //渐变色边框展示
        int[] borderColors = getBgBorderColors(item);
        // resolveColor turns the resource ids from getBgBorderColors into colours, which are drawn
        // as a gradient toward the bottom.
        BackgroundView container = helper.getView(R.id.grow_gift_container);
        container.setGradientColors(ScreenUtils.resolveColor(borderColors[0]),
                ScreenUtils.resolveColor(borderColors[1]),
                BackgroundView.GradientDirection.BOTTOM);

    }
}
