/*
 * A fixed guardian banner for the gift panel. On construction it inflates its layout into itself
 * and sets its background. It asks its FrameLayout parent for a top-centred box sized by the d_365
 * and d_46 dimension resources. The gift tag has no effect on it.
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

public class GiftGuardianView extends LinearLayout implements GiftInfo {
    public GiftGuardianView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Called last in every constructor, once the LinearLayout base is ready to receive inflated
     * children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_guardian, this);
        this.setBackgroundResource(R.drawable.av_room_spec_gift_guardian_bg);
    }

    /**
     * No content depends on the tag, so the call is ignored.
     */
    @Override
    public void setGiftTag(String giftTag) {

    }

    @Override
    public FrameLayout.LayoutParams getGiftInfoLayoutParams() {
        // Each call creates a new params object from dimension resources, so callers can safely
        // change the result.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_365),
                ScreenUtils.getDimensionPixelSize(R.dimen.d_46));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return layoutParams;
    }

    public GiftGuardianView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftGuardianView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
