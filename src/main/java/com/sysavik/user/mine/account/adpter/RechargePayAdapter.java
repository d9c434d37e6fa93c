/*
 * Binds payment methods into a single-choice list. convert fills each row's name and icon from the
 * item's pay mode and shows a check mark on the row at currentSelect. It also gives the row a
 * click listener that moves currentSelect and redraws the list. getCurrentSelect lets callers read
 * which method is chosen. It starts at 0, so the first row counts as selected before any click.
 */
package com.sysavik.user.mine.account.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavik.lib_common.bean.PayItem;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ResourceUtilsKt;
import com.sysavik.lib_common.util.ViewExtensionKt;
import com.sysavik.user.R;

public class RechargePayAdapter extends BaseQuickAdapter<PayItem, BaseViewHolder> {
    /**
     * Position of the selected row. It is package-private so the row click listener can write it.
     */
    int currentSelect = 0;

    public RechargePayAdapter() {
        super(R.layout.user_item_recharge_pay);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PayItem user) {
        // Hides the divider above the first row only. INVISIBLE keeps the divider's space in the
        // layout, unlike GONE.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // The icon's size from the layout is kept on the view the first time it is bound.
        View payIcon = baseViewHolder.getView(R.id.iv_item_pay);
        // The tag is keyed by the view id and stays on the view through recycling. Saving it only
        // when absent means a Huawei row that shrank the icon to d_36 cannot overwrite the saved
        // layout size.
        if (payIcon.getTag(R.id.iv_item_pay) == null) {
            payIcon.setTag(R.id.iv_item_pay, new int[]{payIcon.getLayoutParams().width, payIcon.getLayoutParams().height});
        }
        switch (user.getPayMode()) {
            case "GooglePay":
                ((TextView) baseViewHolder.getView(R.id.tv_item_pay_type)).setText(user.getPayMode());
                // Index 1 is the height and index 0 is the width, matching the array built above.
                // This undoes a d_36 size left on a recycled view.
                int[] layoutSize = (int[]) payIcon.getTag(R.id.iv_item_pay);
                ViewExtensionKt.setHeight(payIcon, layoutSize[1]);
                ViewExtensionKt.setWidth(payIcon, layoutSize[0]);
                ImageLoadUtils.loadRes(R.drawable.pay_google, (ImageView) baseViewHolder.getView(R.id.iv_item_pay));
                break;
            case "Huawei":
                ((TextView) baseViewHolder.getView(R.id.tv_item_pay_type)).setText("Huawei Pay");
                // Only the Huawei icon is resized to the d_36 dimension; GooglePay restores the
                // layout size.
                ViewExtensionKt.setHeight(baseViewHolder.getView(R.id.iv_item_pay), ResourceUtilsKt.getDimenPixelSize(R.dimen.d_36));
                ViewExtensionKt.setWidth(baseViewHolder.getView(R.id.iv_item_pay), ResourceUtilsKt.getDimenPixelSize(R.dimen.d_36));
                ImageLoadUtils.loadRes(R.drawable.pay_huawei, (ImageView) baseViewHolder.getView(R.id.iv_item_pay));
                break;
        }
        // Compared with the holder's position at bind time. A row refreshed by
        // notifyDataSetChanged picks up the new selection here.
        if (currentSelect == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.getView(R.id.iv_item_pay_select).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_item_pay_select).setVisibility(View.GONE);
        }
        // A new listener is set on every bind and replaces the previous one, so it always holds
        // this row's holder.
        baseViewHolder.getView(R.id.lly_item_pay).setOnClickListener(new RechargePayAdapter$1(this, baseViewHolder));
    }


}
