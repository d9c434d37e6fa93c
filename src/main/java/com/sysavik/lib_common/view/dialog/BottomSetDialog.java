/*
 * A bottom sheet that lists text options built at show time from SetItem values, plus a cancel
 * view that dismisses it. The constructor sets its own content layout and binds the views itself.
 * Tapping an option dismisses the sheet, then reports that option's string resource id to the
 * caller's ItemClickListener.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.aop.click.SingleClick2;
import com.sysavik.lib_common.util.ScreenUtils;

public class BottomSetDialog extends TransparentBottomSheetDialog {

    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    public BottomSetDialog(@NonNull Context context) {
        super(context, R.style.DialogSetStyle);
        // The content view must be set before ButterKnife.bind, because binding looks up
        // ll_content and tv_cancel inside it. bind(this, this) uses the dialog as both the target
        // and the view source.
        setContentView(R.layout.dialog_bottom_set);
        ButterKnife.bind(this, this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onViewCreated(Context context) {

    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Shows the sheet first, then rebuilds the option list. removeAllViews clears rows left from
     * an earlier call, so repeated calls don't stack entries. An empty items array leaves the list
     * empty.
     */
    public void showItems(ItemClickListener listener, SetItem... items) {
        super.show();
        mLlContent.removeAllViews();
        for (SetItem item : items) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.getDimension(R.dimen.s_16));
            textView.setGravity(Gravity.CENTER);
            //根据是否选中设置颜色
            textView.setTextColor(ScreenUtils.getColor(item.selected ? R.color.cFD085E : R.color.c666666));
            textView.setText(item.textRes);
            textView.setOnClickListener(new View.OnClickListener() {
                //防重复点击
                @SingleClick2
                @Override
                public void onClick(View v) {
                    // Dismiss runs before the callback, so the listener is called while the sheet
                    // is already closing.
                    dismiss();
                    listener.onItemClick(v, item.textRes);
                }
            });
            // Each row is full width, with a fixed height taken from d_51. The text size is given
            // in COMPLEX_UNIT_PX to match the pixel value read from s_16.
            mLlContent.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getDimensionPixelSize(R.dimen.d_51));
        }
    }

    public interface ItemClickListener {
        void onItemClick(View v, @StringRes int resId);
    }

    /**
     * Holds one option: the string resource it shows, and whether it is drawn in the selected
     * color.
     */
    public static class SetItem {
        public int textRes;
        public boolean selected;

        public SetItem(int textRes, boolean selected) {
            this.textRes = textRes;
            this.selected = selected;
        }
    }
}
