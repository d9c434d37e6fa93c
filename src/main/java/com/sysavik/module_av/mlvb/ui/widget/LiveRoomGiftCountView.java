/*
 * Shows a whole number as a row of up to nine digit images, next to a separate ivX image.
 * Construction reads optional size attributes, inflates the layout, binds the fields with
 * ButterKnife, collects the nine digit views in order and sizes ivX. setCount splits the number
 * with DigitSplitter, loads one digit drawable per digit view and hides the digit views it does
 * not need. The size fields must be set before init runs, because applySize reads them only once.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavik.lib_common.util.DigitSplitter;
import com.sysavik.lib_common.util.ImageLoadUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.showme.av.R;
import com.sysavik.showme.av.R2;

public class LiveRoomGiftCountView extends FrameLayout {
    @BindView(R2.id.ivX)
    ImageView ivX;
    @BindView(R2.id.count_1)
    ImageView mCount1;
    @BindView(R2.id.count_2)
    ImageView mCount2;
    @BindView(R2.id.count_3)
    ImageView mCount3;
    @BindView(R2.id.count_4)
    ImageView mCount4;
    @BindView(R2.id.count_5)
    ImageView mCount5;
    @BindView(R2.id.count_6)
    ImageView mCount6;
    @BindView(R2.id.count_7)
    ImageView mCount7;
    @BindView(R2.id.count_8)
    ImageView mCount8;
    @BindView(R2.id.count_9)
    ImageView mCount9;

    /**
     * Ordered mCount1 to mCount9, so index i shows the i-th entry returned by DigitSplitter; its
     * length caps the digits shown at nine.
     */
    private ImageView[] countViews;

    /**
     * Holds a dimension resource id rather than pixels; applySize passes it to ScreenUtils.toPx.
     * The defaults match those used in loadAttributes.
     */
    private int itemWidth = R.dimen.d_18;
    private int itemHeight = R.dimen.d_25;

    /**
     * Indexed by digit value: entry d is the drawable for digit d, so a parsed digit string
     * selects its own image.
     */
    int[] countDrawables = new int[]{
            R.drawable.av_gift_count_0,
            R.drawable.av_gift_count_1,
            R.drawable.av_gift_count_2,
            R.drawable.av_gift_count_3,
            R.drawable.av_gift_count_4,
            R.drawable.av_gift_count_5,
            R.drawable.av_gift_count_6,
            R.drawable.av_gift_count_7,
            R.drawable.av_gift_count_8,
            R.drawable.av_gift_count_9
    };

    public LiveRoomGiftCountView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LiveRoomGiftCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so that applySize sees the XML sizes instead of the
        // defaults.
        loadAttributes(context, attrs);
        init(context);
    }

    private void loadAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Without attributes the field defaults d_18 and d_25 stay in place.
        if(attrs == null) {
            return;
        }
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.LiveRoomGiftCountView);
        // getResourceId returns the referenced resource id, not a measured size, matching how the
        // fields are used in applySize.
        itemWidth = styledAttrs.getResourceId(R.styleable.LiveRoomGiftCountView_itemWidth, R.dimen.d_18);
        itemHeight = styledAttrs.getResourceId(R.styleable.LiveRoomGiftCountView_itemHeight, R.dimen.d_25);
        styledAttrs.recycle();
    }


    private void init(Context context) {
        ButterKnife.bind(
                this,
                LayoutInflater.from(getContext())
                        .inflate(R.layout.av_liveroom_gift_count_view, this));
        // Must follow ButterKnife.bind; before it the digit fields are still null.
        countViews = new ImageView[]{
                mCount1, mCount2, mCount3, mCount4, mCount5, mCount6, mCount7, mCount8, mCount9};
        applySize();
    }

    private void applySize() {
        // Only ivX is resized; the nine digit views keep the sizes given by the layout.
        ivX.getLayoutParams().width = ScreenUtils.toPx(itemWidth);
        ivX.getLayoutParams().height = ScreenUtils.toPx(itemHeight);
    }


    /**
     * If splitDigits returns {"3","0","5"} for 305, views 0 to 2 become visible showing 3, 0 and 5
     * and views 3 to 8 are set GONE. Every entry must parse to a value from 0 to 9, since it
     * indexes countDrawables; entries beyond the ninth are ignored.
     */
    public void setCount(int count) {
        String[] split = DigitSplitter.splitDigits(count);

        for (int i = 0; i < countViews.length; i++) {
            if (i < split.length) {
                countViews[i].setVisibility(VISIBLE);
                ImageLoadUtils.loadRes(countDrawables[Integer.parseInt(split[i])], countViews[i]);
            } else {
                countViews[i].setVisibility(GONE);
            }

        }
    }
}
