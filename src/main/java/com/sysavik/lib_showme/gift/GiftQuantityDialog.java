/*
 * A popup that lists the quantity choices from ComboLevel.getShowItem() as clickable rows.
 * initViews builds one TextView per level and tags each with the level's start value. A tap
 * dismisses the popup and reports that start value to the listener. highlightQuantity recolours
 * the rows by comparing each tag with the given quantity, so initViews must have run before it is
 * called.
 */
package com.sysavik.lib_showme.gift;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysavik.lib_common.util.ResUtils;
import com.sysavik.lib_common.util.common.kt.ContextResourceUtils;
import com.sysavik.lib_common.view.dialog.BasePopupWindow2;
import com.sysavik.lib_showme.R;

import java.util.ArrayList;
import java.util.List;

import app.gift.contribute.ComboLevel;

public class GiftQuantityDialog extends BasePopupWindow2 {
    private OnQuantitySelectListener listener;
    private List<TextView> quantityViews;
    private int textColor;

    public GiftQuantityDialog(Context context) {
        super(context);
    }

    private void onQuantityClicked(ComboLevel level, View v) {
        // The popup is dismissed before the listener runs, and a missing listener just means the
        // tap only closes the popup.
        dismiss();
        if (listener != null) {
            listener.onQuantitySelected(level.getStart());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_liveroom_popup_gift_quantity;
    }

    @Override
    protected void initViews(View container) {
        quantityViews = new ArrayList<>();
        // Resolved once from the theme; highlightQuantity restores this colour on every row that
        // is not matched.
        textColor = ContextResourceUtils.resolveThemeColor(R.attr.color_gift_quality_dialog_text, context);

        LinearLayout llParent = container.findViewById(R.id.count_tv_container);
        List<ComboLevel> levels = ComboLevel.getShowItem();
        for (ComboLevel level : levels) {
            TextView textView = new TextView(container.getContext());
            textView.setText(level.getShow());
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.s_14));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(v -> onQuantityClicked(level, v));
            // highlightQuantity reads this tag back with an (int) cast, so it must stay the boxed
            // start value.
            textView.setTag(level.getStart());
            this.quantityViews.add(textView);
            // Each row has height 0 and weight 1, so in a vertical container the rows split its
            // height equally.
            LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            countParams.weight = 1;
            llParent.addView(textView, countParams);
        }
    }

    public void setListener(OnQuantitySelectListener listener) {
        this.listener = listener;
    }

    public void highlightQuantity(int quantity) {
        if (quantityViews.isEmpty()) {
            return;
        }
        // Stays true when no tag matches. With rows tagged 1 and 10, a quantity of 5 resets both
        // rows and then highlights the first one.
        boolean defaultHighlight = true;
        for (TextView textView : quantityViews) {
            // When two rows share the same start value, both are highlighted.
            boolean match = (int) textView.getTag() == quantity;
            if (match) {
                defaultHighlight = false;
            }
            textView.setTextColor(match ? ResUtils.getColor(R.color.cFD085E) : textColor);
        }
        if (defaultHighlight) {
            quantityViews.get(0).setTextColor(ResUtils.getColor(R.color.cFD085E));
        }
    }

    public interface OnQuantitySelectListener {
        void onQuantitySelected(int select);
    }
}
