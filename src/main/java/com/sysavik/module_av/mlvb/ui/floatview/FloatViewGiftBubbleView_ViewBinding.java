/*
 * Binds the two gift bubble slots of FloatViewGiftBubbleView and nulls them again on unbind. The
 * constructor must run first, and a second unbind throws because the stored target is already
 * cleared.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomGiftBubbleView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

/**
 * 说明：礼物气泡悬浮窗
 */

public class FloatViewGiftBubbleView_ViewBinding implements Unbinder {
    private FloatViewGiftBubbleView target;

    @UiThread
    public FloatViewGiftBubbleView_ViewBinding(FloatViewGiftBubbleView target, View source) {
        this.target = target;

        // Both ids must exist under source as LiveRoomGiftBubbleView, or the lookup throws and
        // names the field.
        target.mTopGiftBubble = Utils.findRequiredViewAsType(source, R.id.av_liveroom_top_gift_bubble, "field 'mTopGiftBubble'", LiveRoomGiftBubbleView.class);
        target.mBottomGiftBubble = Utils.findRequiredViewAsType(source, R.id.av_liveroom_bottom_gift_bubble, "field 'mBottomGiftBubble'", LiveRoomGiftBubbleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FloatViewGiftBubbleView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated call trips the guard above.
        this.target = null;

        target.mTopGiftBubble = null;
        target.mBottomGiftBubble = null;
    }
}
