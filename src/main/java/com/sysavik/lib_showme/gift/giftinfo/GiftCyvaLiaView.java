/*
 * A fans-club banner for the gift panel that inflates its layout and background on construction.
 * Its one interactive child is a rule button. When tapped, it posts a GiftDialogInteraction named
 * "GameWebDialog" on the shared EventBus, with a fixed rules-page address as data. Whatever
 * subscribes to that bus opens the page, so this view never opens a dialog itself. It asks its
 * FrameLayout parent for a top-centred d_365 by d_56 box, taller than the 46-high banners, and it
 * ignores the gift tag.
 */
package com.sysavik.lib_showme.gift.giftinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

import rxbus.EventBus;

public class GiftCyvaLiaView extends RelativeLayout implements GiftInfo {
    /**
     * Found only after inflation, because findViewById on an empty view returns null and
     * setOnClickListener would then throw.
     */
    View ruleButton;

    public GiftCyvaLiaView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_liveroom_view_gift_info_fans_club, this);
        this.setBackgroundResource(R.drawable.av_room_spec_gift_fans_club_bg);
        ruleButton = findViewById(R.id.av_room_gift_send_fans_rule);
        // The lambda captures no view state, so every tap posts an identical event.
        ruleButton.setOnClickListener((view) -> {
            EventBus.getInstance().post(new GiftDialogInteraction("GameWebDialog")
                    .setData("https://h5.liveapp.example/fanGroupRules/fanGroupRules.html"));
        });
    }

    /**
     * The banner does not vary with the tag, so nothing is stored.
     */
    @Override
    public void setGiftTag(String giftTag) {

    }

    @Override
    public FrameLayout.LayoutParams getGiftInfoLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getDimensionPixelSize(R.dimen.d_365),
                ScreenUtils.getDimensionPixelSize(R.dimen.d_56));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        return layoutParams;
    }

    public GiftCyvaLiaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Like the other constructors, this must call initView so the rule button gets its listener.
     */
    public GiftCyvaLiaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
