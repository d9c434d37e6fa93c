/*
 * Connects the gift bubble view's eleven child-view fields to the views found under a given root
 * view, and clears them again. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong class, so the
 * inflated layout must contain every one of them. unbind nulls the same fields on the target and
 * forgets the target, so only the first call succeeds.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.GradientTextViewInner;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomGiftBubbleView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; a null value means the bindings have already been
   * cleared.
   */
  private LiveRoomGiftBubbleView target;

  @UiThread
  public LiveRoomGiftBubbleView_ViewBinding(LiveRoomGiftBubbleView target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when the view is absent
    // or of another type.
    target.mGiftBubbleBG = Utils.findRequiredViewAsType(source, R.id.gift_bubble_bg, "field 'mGiftBubbleBG'", ImageView.class);
    target.mGiftBubbleBgSVGA = Utils.findRequiredViewAsType(source, R.id.gift_bubble_bg_svga, "field 'mGiftBubbleBgSVGA'", SVGAImageView.class);
    target.mGiftBubbleUserAvatar = Utils.findRequiredViewAsType(source, R.id.gift_bubble_user_avatar, "field 'mGiftBubbleUserAvatar'", ImageView.class);
    target.mGiftBubbleUserName = Utils.findRequiredViewAsType(source, R.id.gift_bubble_user_name, "field 'mGiftBubbleUserName'", TextView.class);
    target.mGiftBubbleGiftName = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_name, "field 'mGiftBubbleGiftName'", TextView.class);
    target.mGiftBubbleGiftThumbnail = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_thumbnail, "field 'mGiftBubbleGiftThumbnail'", ImageView.class);
    target.mGiftBubbleStart = Utils.findRequiredViewAsType(source, R.id.gift_bubble_start, "field 'mGiftBubbleStart'", ImageView.class);
    target.mGiftBubbleBlindBox = Utils.findRequiredViewAsType(source, R.id.gift_bubble_blind_box, "field 'mGiftBubbleBlindBox'", ImageView.class);
    target.mGiftBubbleGiftQuantity = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_quantity, "field 'mGiftBubbleGiftQuantity'", TextView.class);
    target.mGiftBubbleContainer = Utils.findRequiredViewAsType(source, R.id.gift_bubble_container, "field 'mGiftBubbleContainer'", RelativeLayout.class);
    // Unlike the other fields, this one is typed as the shared GradientTextViewInner widget, so
    // the layout's view must be that class or a subclass.
    target.custom_combo_count = Utils.findRequiredViewAsType(source, R.id.custom_combo_count, "field 'custom_combo_count'", GradientTextViewInner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomGiftBubbleView target = this.target;
    // A second unbind finds target null and throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so even a failure below leaves this
    // binding marked as cleared.
    this.target = null;

    target.mGiftBubbleBG = null;
    target.mGiftBubbleBgSVGA = null;
    target.mGiftBubbleUserAvatar = null;
    target.mGiftBubbleUserName = null;
    target.mGiftBubbleGiftName = null;
    target.mGiftBubbleGiftThumbnail = null;
    target.mGiftBubbleStart = null;
    target.mGiftBubbleBlindBox = null;
    target.mGiftBubbleGiftQuantity = null;
    target.mGiftBubbleContainer = null;
    target.custom_combo_count = null;
  }
}
