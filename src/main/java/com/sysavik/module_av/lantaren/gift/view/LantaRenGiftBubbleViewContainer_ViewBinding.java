/*
 * Binds the container's two bubble fields to their views by id when constructed, and clears both
 * fields on unbind.
 */
package com.sysavik.module_av.lantaren.gift.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LantaRenGiftBubbleViewContainer_ViewBinding implements Unbinder {
    private LantaRenGiftBubbleViewContainer target;

    @UiThread
    public LantaRenGiftBubbleViewContainer_ViewBinding(LantaRenGiftBubbleViewContainer target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a LantaRenGiftBubbleView, so
        // the layout must contain both bubbles.
        target.mTopGiftBubble = Utils.findRequiredViewAsType(source, R.id.av_liveroom_top_gift_bubble, "field 'mTopGiftBubble'", LantaRenGiftBubbleView.class);
        target.mBottomGiftBubble = Utils.findRequiredViewAsType(source, R.id.av_liveroom_bottom_gift_bubble, "field 'mBottomGiftBubble'", LantaRenGiftBubbleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LantaRenGiftBubbleViewContainer target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopGiftBubble = null;
        target.mBottomGiftBubble = null;
    }
}
