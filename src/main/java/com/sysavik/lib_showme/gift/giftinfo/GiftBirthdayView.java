/*
 * A fixed birthday banner for the gift panel: every constructor inflates its layout into the view
 * and sets its background, and the view asks its FrameLayout parent to place it centred at the top
 * in a box sized by the d_365 and d_46 dimension resources. It shows nothing that depends on the
 * gift tag.
 */
package com.sysavik.lib_showme.gift.giftinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;

public class GiftBirthdayView extends LinearLayout implements GiftInfo {
    public GiftBirthdayView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Runs after super in each constructor, so the inflated children and background exist
     * whichever constructor is used.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_birthday, this);
        this.setBackgroundResource(R.drawable.av_room_spec_gift_birthday_bg);
    }

    @Override
    public FrameLayout.LayoutParams getGiftInfoLayoutParams() {
        // A new params object is built on each call, so a caller may change it without affecting
        // later calls.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_365),
                ScreenUtils.getDimensionPixelSize(R.dimen.d_46));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return layoutParams;
    }

    /**
     * The banner's content does not depend on the tag, so this call does nothing.
     */
    @Override
    public void setGiftTag(String giftTag) {

    }

    public GiftBirthdayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBirthdayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
