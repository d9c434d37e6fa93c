/*
 * Binds the views of the av_item_gift_grow_send_v2 layout: a RelativeLayout root holding a
 * progress container, a level background, name and value texts, a thumbnail with its mask, and an
 * unlock progress bar with its value text. Both inflate overloads end in bind, which checks every
 * required child by id and only then builds the immutable holder that getRoot exposes.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_showme.R;

public final class AvItemGiftGrowSendV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProgressContainer;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child,
   * so changes to this container act on the root itself.
   */
  @NonNull
  public final RelativeLayout growGiftContainer;

  @NonNull
  public final ImageView growGiftLvBg;

  @NonNull
  public final TextView growGiftName;

  @NonNull
  public final ImageView growGiftThumbnail;

  @NonNull
  public final ImageView growGiftThumbnailMask;

  @NonNull
  public final ProgressBar growGiftUnlockPb;

  @NonNull
  public final TextView growGiftUnlockValue;

  @NonNull
  public final TextView growGiftValue;

  /**
   * Private, so an instance exists only once bind has found every view; the fields are assigned
   * once and never reset.
   */
  private AvItemGiftGrowSendV2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProgressContainer, @NonNull RelativeLayout growGiftContainer,
      @NonNull ImageView growGiftLvBg, @NonNull TextView growGiftName,
      @NonNull ImageView growGiftThumbnail, @NonNull ImageView growGiftThumbnailMask,
      @NonNull ProgressBar growGiftUnlockPb, @NonNull TextView growGiftUnlockValue,
      @NonNull TextView growGiftValue) {
    this.rootView = rootView;
    this.flProgressContainer = flProgressContainer;
    this.growGiftContainer = growGiftContainer;
    this.growGiftLvBg = growGiftLvBg;
    this.growGiftName = growGiftName;
    this.growGiftThumbnail = growGiftThumbnail;
    this.growGiftThumbnailMask = growGiftThumbnailMask;
    this.growGiftUnlockPb = growGiftUnlockPb;
    this.growGiftUnlockValue = growGiftUnlockValue;
    this.growGiftValue = growGiftValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftGrowSendV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and gets no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftGrowSendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params and the attach happens in one explicit addView below.
    View root = inflater.inflate(R.layout.av_item_gift_grow_send_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvItemGiftGrowSendV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that one id is reported
    // even when several views are absent.
    missingId: {
      id = R.id.fl_progress_container;
      FrameLayout flProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (flProgressContainer == null) {
        break missingId;
      }

      // No lookup here: the root is cast, which throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      RelativeLayout growGiftContainer = (RelativeLayout) rootView;

      id = R.id.grow_gift_lv_bg;
      ImageView growGiftLvBg = ViewBindings.findChildViewById(rootView, id);
      if (growGiftLvBg == null) {
        break missingId;
      }

      id = R.id.grow_gift_name;
      TextView growGiftName = ViewBindings.findChildViewById(rootView, id);
      if (growGiftName == null) {
        break missingId;
      }

      id = R.id.grow_gift_thumbnail;
      ImageView growGiftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (growGiftThumbnail == null) {
        break missingId;
      }

      id = R.id.grow_gift_thumbnail_mask;
      ImageView growGiftThumbnailMask = ViewBindings.findChildViewById(rootView, id);
      if (growGiftThumbnailMask == null) {
        break missingId;
      }

      id = R.id.grow_gift_unlock_pb;
      ProgressBar growGiftUnlockPb = ViewBindings.findChildViewById(rootView, id);
      if (growGiftUnlockPb == null) {
        break missingId;
      }

      id = R.id.grow_gift_unlock_value;
      TextView growGiftUnlockValue = ViewBindings.findChildViewById(rootView, id);
      if (growGiftUnlockValue == null) {
        break missingId;
      }

      id = R.id.grow_gift_value;
      TextView growGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (growGiftValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the ImageViews and TextViews
      // share types, so a swap would still compile.
      return new AvItemGiftGrowSendV2Binding((RelativeLayout) rootView, flProgressContainer,
          growGiftContainer, growGiftLvBg, growGiftName, growGiftThumbnail, growGiftThumbnailMask,
          growGiftUnlockPb, growGiftUnlockValue, growGiftValue);
    }
    // Turns the numeric id into its resource name, of the form package:id/grow_gift_name, so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
