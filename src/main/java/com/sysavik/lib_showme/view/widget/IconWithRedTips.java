package com.sysavik.lib_showme.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * An entry icon (the layout's children) with a red unread-count badge at its top end.
 */
public class IconWithRedTips extends FrameLayout {

    private final TextView redTips;

    public IconWithRedTips(Context context) {
        this(context, null);
    }

    public IconWithRedTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        redTips = new TextView(context);
        redTips.setTextColor(Color.WHITE);
        redTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        redTips.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        redTips.setPadding(pad, 0, pad, 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(pad * 2);
        redTips.setBackground(bg);
        redTips.setVisibility(GONE);
        addView(redTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Keeps the badge above the inflated icon.
        redTips.bringToFront();
    }

    /** Shows the count ("99+" above 99), or hides the badge when there is nothing unread. */
    public void setRedTips(int count) {
        redTips.setVisibility(count > 0 ? VISIBLE : GONE);
        redTips.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
