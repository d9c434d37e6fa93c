/*
 * Binds R.layout.communicate_dialog_im_gift_message_resend, whose ConstraintLayout root holds
 * three TextViews, a plain View and a LinearLayout among its descendants. Callers either inflate
 * through an inflate overload, which ends in bind, or call bind on a tree they already have. bind
 * stops at the first absent ID and throws NullPointerException naming it, so every instance has
 * all five views set.
 */
package com.sysavik.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.communicate.R;

public final class CommunicateDialogImGiftMessageResendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnResend;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cuttingLine;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvTips;

  private CommunicateDialogImGiftMessageResendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnResend, @NonNull View cuttingLine,
      @NonNull LinearLayout llAction, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResend = btnResend;
    this.cuttingLine = cuttingLine;
    this.llAction = llAction;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicateDialogImGiftMessageResendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicateDialogImGiftMessageResendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used just for layout params, and attaching is done manually below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.communicate_dialog_im_gift_message_resend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicateDialogImGiftMessageResendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Five lookups run in this order; id always holds the ID being searched for when a break
      // fires, which is what the message after the block reports.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.cuttingLine;
      View cuttingLine = ViewBindings.findChildViewById(rootView, id);
      if (cuttingLine == null) {
        break missingId;
      }

      id = R.id.llAction;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new CommunicateDialogImGiftMessageResendBinding((ConstraintLayout) rootView, btnCancel,
          btnResend, cuttingLine, llAction, tvTips);
    }
    // getResourceName expands the integer ID into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
