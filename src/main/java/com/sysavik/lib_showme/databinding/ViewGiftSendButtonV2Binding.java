/*
 * Binds the view_gift_send_button_v2 layout to its ConstraintLayout root and ten child views:
 * three ImageView layers, two RelativeLayout containers, an SVGAImageView from the SVGA player
 * library, a ColorProgressBar, a RollingTextView and two plain View fields. It uses the same ids
 * as ViewGiftSendButtonBinding for the button, count, progress and textSwitcher views, but has the
 * image and SVGA fields in place of imgComboIcon and textCombo. Inflation and binding run the same
 * way: inflate builds the root and calls bind, and bind returns a holder only when every child
 * resolves.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.RollingTextView;

public final class ViewGiftSendButtonV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonGiftAnimDiffusion;

  @NonNull
  public final View buttonGiftBg;

  @NonNull
  public final ImageView ivCenterTextFinish;

  @NonNull
  public final ImageView ivCenterTextPress;

  @NonNull
  public final ImageView ivSendGiftBg;

  @NonNull
  public final RelativeLayout layoutButton;

  /**
   * Typed as a plain RelativeLayout here, while the same layout_gift_count id is a
   * RoundCornerRelativeLayout in ViewGiftSendButtonBinding; the two bindings read different
   * layouts, so each type only has to match its own.
   */
  @NonNull
  public final RelativeLayout layoutGiftCount;

  @NonNull
  public final ColorProgressBar progressGiftCountDown;

  @NonNull
  public final SVGAImageView svgaSendGift;

  @NonNull
  public final RollingTextView textSwitcher;

  private ViewGiftSendButtonV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonGiftAnimDiffusion, @NonNull View buttonGiftBg,
      @NonNull ImageView ivCenterTextFinish, @NonNull ImageView ivCenterTextPress,
      @NonNull ImageView ivSendGiftBg, @NonNull RelativeLayout layoutButton,
      @NonNull RelativeLayout layoutGiftCount, @NonNull ColorProgressBar progressGiftCountDown,
      @NonNull SVGAImageView svgaSendGift, @NonNull RollingTextView textSwitcher) {
    this.rootView = rootView;
    this.buttonGiftAnimDiffusion = buttonGiftAnimDiffusion;
    this.buttonGiftBg = buttonGiftBg;
    this.ivCenterTextFinish = ivCenterTextFinish;
    this.ivCenterTextPress = ivCenterTextPress;
    this.ivSendGiftBg = ivSendGiftBg;
    this.layoutButton = layoutButton;
    this.layoutGiftCount = layoutGiftCount;
    this.progressGiftCountDown = progressGiftCountDown;
    this.svgaSendGift = svgaSendGift;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSendButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftSendButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_send_button_v2, parent, false);
    // Requires parent to be non-null whenever attachToParent is true; the view is added after
    // inflation so bind still receives the layout root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSendButtonV2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // The ids are checked in field order and the first null one ends the block. Example: if
    // button_gift_anim_diffusion through iv_send_gift_bg are found but layout_button is missing,
    // id is R.id.layout_button at the break and the message names it, even if svga_send_gift is
    // missing too.
    missingId: {
      id = R.id.button_gift_anim_diffusion;
      View buttonGiftAnimDiffusion = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftAnimDiffusion == null) {
        break missingId;
      }

      id = R.id.button_gift_bg;
      View buttonGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftBg == null) {
        break missingId;
      }

      id = R.id.iv_center_text_finish;
      ImageView ivCenterTextFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTextFinish == null) {
        break missingId;
      }

      id = R.id.iv_center_text_press;
      ImageView ivCenterTextPress = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTextPress == null) {
        break missingId;
      }

      id = R.id.iv_send_gift_bg;
      ImageView ivSendGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGiftBg == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_gift_count;
      RelativeLayout layoutGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCount == null) {
        break missingId;
      }

      id = R.id.progress_gift_count_down;
      ColorProgressBar progressGiftCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressGiftCountDown == null) {
        break missingId;
      }

      id = R.id.svga_send_gift;
      // The lookup returns the view as whatever type the variable asks for; a view with this id of
      // another class would fail with ClassCastException here rather than at the null check.
      SVGAImageView svgaSendGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaSendGift == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      RollingTextView textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // All ten lookups passed; the root cast requires a ConstraintLayout root.
      return new ViewGiftSendButtonV2Binding((ConstraintLayout) rootView, buttonGiftAnimDiffusion,
          buttonGiftBg, ivCenterTextFinish, ivCenterTextPress, ivSendGiftBg, layoutButton,
          layoutGiftCount, progressGiftCountDown, svgaSendGift, textSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
