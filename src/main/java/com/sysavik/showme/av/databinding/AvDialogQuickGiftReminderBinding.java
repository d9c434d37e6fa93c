/*
 * Wraps the quick gift reminder dialog layout so callers reach its five child views through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves every child by resource id, one after another, and only then
 * calls the private constructor. bind can also be called on a tree inflated elsewhere. Once built,
 * the binding keeps fixed references, and getRoot returns the top RelativeLayout for a dialog to
 * show.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogQuickGiftReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbHitStatus;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGiftName;

  private AvDialogQuickGiftReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbHitStatus, @NonNull ImageView ivGift, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.cbHitStatus = cbHitStatus;
    this.ivGift = ivGift;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived layout parameters and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static AvDialogQuickGiftReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root gets layout parameters that suit that
   * container; attaching is always done here instead, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static AvDialogQuickGiftReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_dialog_quick_gift_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child is required. The first lookup that returns null stops the search, and later ids
   * are not checked. For example, a tree with cb_hit_status but no iv_gift reports iv_gift.
   */
  @NonNull
  public static AvDialogQuickGiftReminderBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cb_hit_status;
      ImageView cbHitStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbHitStatus == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all five children were found.
      return new AvDialogQuickGiftReminderBinding((RelativeLayout) rootView, cbHitStatus, ivGift,
          tvCancel, tvConfirm, tvGiftName);
    }
    // Resolves the numeric id to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
