/*
 * Binds recharge products into a list where at most one row is highlighted. convert writes the
 * formatted total contribution and the price, then styles the row's BackgroundView by comparing
 * its position with mSelectPosition. setSelectPosition changes the choice and redraws every row.
 */
package com.sysavik.user.mine.account.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.ProductItem;
import com.sysavik.lib_common.util.NumberFormatUtils;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;

import activity.AppContext;

public class RechargeProductAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until setSelectPosition is called.
     */
    public int mSelectPosition = -1;

    public RechargeProductAdapter() {
        super(R.layout.user_item_recharge_product_new);
    }

    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ProductItem productItem) {
        baseViewHolder.setText(R.id.tv_xb_amount, NumberFormatUtils.format(productItem.getTotalContribution()));
        // An empty price is shown as "-" instead of blank text.
        if (!productItem.getPrice().equals("")) {
            baseViewHolder.setText(R.id.tv_myr_amount, productItem.getPrice());
        } else {
            baseViewHolder.setText(R.id.tv_myr_amount, "-");
        }

        BackgroundView bgv = baseViewHolder.getView(R.id.bgv_product);
        // Both branches set the color, the border color and the alpha, so a recycled view never
        // keeps part of the other state.
        if (baseViewHolder.getAdapterPosition() == mSelectPosition) {
            bgv.setColor(AppContext.get().getResources().getColor(R.color.cFD085E));
            bgv.setBorderColor(AppContext.get().getResources().getColor(R.color.cFD085E));
            // The selected row draws its highlight color at alpha 0.1, while other rows draw the
            // base color fully opaque at 1.
            bgv.setBackgroundAlpha(0.1F);
        } else {
            bgv.setColor(AppContext.get().getResources().getColor(R.color.c161823));
            bgv.setBorderColor(AppContext.get().getResources().getColor(R.color.c161823));
            bgv.setBackgroundAlpha(1F);
        }
    }


}
