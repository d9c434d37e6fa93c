/*
 * Shows a screen rotation guide as a translucent overlay that goes away on the first click.
 * Construction inflates the layout, sets the background colour and posts a DisplayCutColor event
 * with the same colour. dismiss removes the view from its parent, stores SHOW_SCREEN_ROTATE_GUIDE
 * as false and posts events that reset the cut colour to 0, clear DisTrans and re-enable the
 * CanScroll entry "RotateGuide".
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_common.util.ScreenUtils;
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;
import com.sysavik.showme.av.R;

import rxbus.EventBus;

public class LiveRoomScreenRotateGuideView extends ConstraintLayout {
    /**
     * Set on the first dismiss so that later clicks do nothing.
     */
    private boolean dismissed;

    public LiveRoomScreenRotateGuideView(Context context) {
        super(context);
        init(context);
    }

    public LiveRoomScreenRotateGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveRoomScreenRotateGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }

        dismissed = true;

        ((ViewGroup)this.getParent()).removeView(this);
        // Stored as false so the stored flag no longer asks for the guide.
        PrefUtils.putBoolean("SHOW_SCREEN_ROTATE_GUIDE", false);

        EventBus.getInstance().post(new CommonInteraction("DisplayCutColor").setData(0));
        EventBus.getInstance().post(new CommonInteraction("DisTrans").setData(false));
        EventBus.getInstance().post(
                new CommonInteraction("CanScroll").setData(new CommonInteraction.Entry("RotateGuide", true)));
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.av_layout_screen_rotate_rotate, this);
        this.setBackgroundColor(ScreenUtils.getColor(R.color.c70000000));
        // Posted during construction, before the view is attached, so the cut colour matches the
        // overlay from the start.
        EventBus.getInstance().post(new CommonInteraction("DisplayCutColor").setData(ScreenUtils.getColor(R.color.c70000000)));

        this.setOnClickListener(this::onGuideClick);

    }

    private void onGuideClick(View view) {
        dismiss();
    }

}
