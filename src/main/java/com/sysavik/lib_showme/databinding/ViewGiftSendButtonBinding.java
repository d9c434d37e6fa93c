/*
 * Binds the view_gift_send_button layout to its ConstraintLayout root and eight child views, from
 * plain View and ImageView fields to the custom RoundCornerRelativeLayout, ColorProgressBar and
 * RollingTextView widgets. A caller either inflates the layout through an inflate overload or
 * passes an already inflated root to bind; both paths end in bind, the only caller of the private
 * constructor. bind resolves the children in declaration order and throws on the first one it
 * cannot find, so a returned binding never holds a null field and keeps the same views for its
 * lifetime.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.lib_showme.R;
import com.sysavik.lib_showme.view.widget.RollingTextView;

public final class ViewGiftSendButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View buttonGiftAnimDiffusion;

  @NonNull
  public final View buttonGiftBg;

  @NonNull
  public final ImageView imgComboIcon;

  @NonNull
  public final RelativeLayout layoutButton;

  @NonNull
  public final RoundCornerRelativeLayout layoutGiftCount;

  @NonNull
  public final ColorProgressBar progressGiftCountDown;

  @NonNull
  public final TextView textCombo;

  @NonNull
  public final RollingTextView textSwitcher;

  private ViewGiftSendButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonGiftAnimDiffusion, @NonNull View buttonGiftBg,
      @NonNull ImageView imgComboIcon, @NonNull RelativeLayout layoutButton,
      @NonNull RoundCornerRelativeLayout layoutGiftCount,
      @NonNull ColorProgressBar progressGiftCountDown, @NonNull TextView textCombo,
      @NonNull RollingTextView textSwitcher) {
    this.rootView = rootView;
    this.buttonGiftAnimDiffusion = buttonGiftAnimDiffusion;
    this.buttonGiftBg = buttonGiftBg;
    this.imgComboIcon = imgComboIcon;
    this.layoutButton = layoutButton;
    this.layoutGiftCount = layoutGiftCount;
    this.progressGiftCountDown = progressGiftCountDown;
    this.textCombo = textCombo;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_gift_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftSendButtonBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so the break always carries the id that failed.
    // Example: with every child present except text_combo, the first six lookups succeed, id is
    // R.id.text_combo at the break, and the exception names text_combo.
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

      id = R.id.img_combo_icon;
      ImageView imgComboIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgComboIcon == null) {
        break missingId;
      }

      id = R.id.layout_button;
      RelativeLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_gift_count;
      RoundCornerRelativeLayout layoutGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCount == null) {
        break missingId;
      }

      id = R.id.progress_gift_count_down;
      ColorProgressBar progressGiftCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressGiftCountDown == null) {
        break missingId;
      }

      id = R.id.text_combo;
      TextView textCombo = ViewBindings.findChildViewById(rootView, id);
      if (textCombo == null) {
        break missingId;
      }

      // The resource name here is camelCase, so the field and the id share the same spelling,
      // textSwitcher.
      id = R.id.textSwitcher;
      RollingTextView textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ViewGiftSendButtonBinding((ConstraintLayout) rootView, buttonGiftAnimDiffusion,
          buttonGiftBg, imgComboIcon, layoutButton, layoutGiftCount, progressGiftCountDown,
          textCombo, textSwitcher);
    }
    // Runs only after a break; getResourceName yields the full package:type/name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
