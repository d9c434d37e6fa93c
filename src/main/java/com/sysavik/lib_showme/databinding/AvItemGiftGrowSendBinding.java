/*
 * Binds the av_item_gift_grow_send layout, whose root is a BackgroundView that also serves as the
 * growGiftContainer field. inflate builds the tree and hands the root to bind. bind resolves ten
 * children by ID, among them a plain View, image views, text views and a ProgressBar, and builds
 * an instance only if all are present. The first missing ID aborts the remaining lookups and is
 * reported in a NullPointerException.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class AvItemGiftGrowSendBinding implements ViewBinding {
  @NonNull
  private final BackgroundView rootView;

  /**
   * Typed as a plain View, so callers get no type-specific methods without casting.
   */
  @NonNull
  public final View costType;

  @NonNull
  public final BackgroundView growGiftContainer;

  @NonNull
  public final ImageView growGiftLock;

  @NonNull
  public final ImageView growGiftLv;

  @NonNull
  public final ImageView growGiftLvBg;

  @NonNull
  public final TextView growGiftName;

  @NonNull
  public final ImageView growGiftTag;

  @NonNull
  public final ImageView growGiftThumbnail;

  @NonNull
  public final ProgressBar growGiftUnlockPb;

  @NonNull
  public final TextView growGiftUnlockValue;

  @NonNull
  public final TextView growGiftValue;

  /**
   * Parameters must follow the order used in bind. Many share the ImageView or TextView type, so a
   * swapped argument would still compile.
   */
  private AvItemGiftGrowSendBinding(@NonNull BackgroundView rootView, @NonNull View costType,
      @NonNull BackgroundView growGiftContainer, @NonNull ImageView growGiftLock,
      @NonNull ImageView growGiftLv, @NonNull ImageView growGiftLvBg,
      @NonNull TextView growGiftName, @NonNull ImageView growGiftTag,
      @NonNull ImageView growGiftThumbnail, @NonNull ProgressBar growGiftUnlockPb,
      @NonNull TextView growGiftUnlockValue, @NonNull TextView growGiftValue) {
    this.rootView = rootView;
    this.costType = costType;
    this.growGiftContainer = growGiftContainer;
    this.growGiftLock = growGiftLock;
    this.growGiftLv = growGiftLv;
    this.growGiftLvBg = growGiftLvBg;
    this.growGiftName = growGiftName;
    this.growGiftTag = growGiftTag;
    this.growGiftThumbnail = growGiftThumbnail;
    this.growGiftUnlockPb = growGiftUnlockPb;
    this.growGiftUnlockValue = growGiftUnlockValue;
    this.growGiftValue = growGiftValue;
  }

  @Override
  @NonNull
  public BackgroundView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvItemGiftGrowSendBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, leaving id at the ID that failed. Example: if
    // grow_gift_tag is missing, cost_type through grow_gift_name are found, the thumbnail and
    // later views are skipped, and the message names grow_gift_tag.
    missingId: {
      id = R.id.cost_type;
      View costType = ViewBindings.findChildViewById(rootView, id);
      if (costType == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so growGiftContainer and getRoot return the
      // same object. The cast sits after the cost_type check, so a missing cost_type is reported
      // before a wrong root type could raise ClassCastException.
      BackgroundView growGiftContainer = (BackgroundView) rootView;

      id = R.id.grow_gift_lock;
      ImageView growGiftLock = ViewBindings.findChildViewById(rootView, id);
      if (growGiftLock == null) {
        break missingId;
      }

      id = R.id.grow_gift_lv;
      ImageView growGiftLv = ViewBindings.findChildViewById(rootView, id);
      if (growGiftLv == null) {
        break missingId;
      }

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

      id = R.id.grow_gift_tag;
      ImageView growGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (growGiftTag == null) {
        break missingId;
      }

      id = R.id.grow_gift_thumbnail;
      ImageView growGiftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (growGiftThumbnail == null) {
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

      // This second cast of the same root repeats the one for growGiftContainer and cannot fail
      // once that one has succeeded.
      return new AvItemGiftGrowSendBinding((BackgroundView) rootView, costType, growGiftContainer,
          growGiftLock, growGiftLv, growGiftLvBg, growGiftName, growGiftTag, growGiftThumbnail,
          growGiftUnlockPb, growGiftUnlockValue, growGiftValue);
    }
    // Reached only via a break; getResourceName resolves id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvItemGiftGrowSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvItemGiftGrowSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. With attachToParent true, parent
    // must be non-null, and the root is added to it before bind checks the children, so a failed
    // bind leaves it attached.
    View root = inflater.inflate(R.layout.av_item_gift_grow_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
