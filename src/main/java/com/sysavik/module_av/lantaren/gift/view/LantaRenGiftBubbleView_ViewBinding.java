/*
 * Finds nine child views of a gift bubble view by resource id inside a source view and stores each
 * one in a field of the target, then sets those same fields back to null on unbind. The
 * constructor fills every field, and unbind clears the same nine fields. Unbind therefore belongs
 * after construction and may run only once, because a second call throws.
 */
package com.sysavik.module_av.lantaren.gift.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LantaRenGiftBubbleView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, so null here means the bindings are
   * already cleared.
   */
  private LantaRenGiftBubbleView target;

  @UiThread
  public LantaRenGiftBubbleView_ViewBinding(LantaRenGiftBubbleView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing from source
    // or if the view found is not of the given class. A layout that drops or retypes any of these
    // views therefore fails here, when the binding is created.
    target.mGiftBubbleBG = Utils.findRequiredViewAsType(source, R.id.gift_bubble_bg, "field 'mGiftBubbleBG'", ImageView.class);
    target.mGiftBubbleBgSVGA = Utils.findRequiredViewAsType(source, R.id.gift_bubble_bg_svga, "field 'mGiftBubbleBgSVGA'", SVGAImageView.class);
    target.mGiftBubbleUserAvatar = Utils.findRequiredViewAsType(source, R.id.gift_bubble_user_avatar, "field 'mGiftBubbleUserAvatar'", ImageView.class);
    target.mGiftBubbleUserName = Utils.findRequiredViewAsType(source, R.id.gift_bubble_user_name, "field 'mGiftBubbleUserName'", TextView.class);
    target.mGiftBubbleGiftName = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_name, "field 'mGiftBubbleGiftName'", TextView.class);
    target.mGiftBubbleGiftThumbnail = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_thumbnail, "field 'mGiftBubbleGiftThumbnail'", ImageView.class);
    target.mGiftBubbleBlindBox = Utils.findRequiredViewAsType(source, R.id.gift_bubble_blind_box, "field 'mGiftBubbleBlindBox'", ImageView.class);
    target.mGiftBubbleGiftQuantity = Utils.findRequiredViewAsType(source, R.id.gift_bubble_gift_quantity, "field 'mGiftBubbleGiftQuantity'", TextView.class);
    target.mGiftBubbleContainer = Utils.findRequiredViewAsType(source, R.id.gift_bubble_container, "field 'mGiftBubbleContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LantaRenGiftBubbleView target = this.target;
    // The first unbind sets target to null, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the target's references to the bound child views.
    target.mGiftBubbleBG = null;
    target.mGiftBubbleBgSVGA = null;
    target.mGiftBubbleUserAvatar = null;
    target.mGiftBubbleUserName = null;
    target.mGiftBubbleGiftName = null;
    target.mGiftBubbleGiftThumbnail = null;
    target.mGiftBubbleBlindBox = null;
    target.mGiftBubbleGiftQuantity = null;
    target.mGiftBubbleContainer = null;
  }
}
