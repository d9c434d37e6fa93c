/*
 * Binds the bottom tip dialog layout for a pay room: a ConstraintLayout with a background image
 * and five text views. inflate loads the layout detached, optionally attaches it to parent, and
 * passes its top view to bind. bind resolves each child by id in a fixed order and constructs the
 * binding only when all six exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id that was not found.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogBottomTipPayRoomBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to ConstraintLayout, so a differently
   * typed root fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvConditionBottomTipPayDialog;

  @NonNull
  public final AppCompatTextView tvConventionBottomTipPayDialog;

  @NonNull
  public final AppCompatTextView tvNoPornBottomTipPayDialog;

  /**
   * A text view, not a button, so any click handling must be attached to it by the caller.
   */
  @NonNull
  public final AppCompatTextView tvOkBottomTipPayDialog;

  @NonNull
  public final AppCompatTextView tvTitleBottomTipPayDialog;

  private AvDialogBottomTipPayRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackgroundPaySettingDialog,
      @NonNull AppCompatTextView tvConditionBottomTipPayDialog,
      @NonNull AppCompatTextView tvConventionBottomTipPayDialog,
      @NonNull AppCompatTextView tvNoPornBottomTipPayDialog,
      @NonNull AppCompatTextView tvOkBottomTipPayDialog,
      @NonNull AppCompatTextView tvTitleBottomTipPayDialog) {
    this.rootView = rootView;
    this.ivBackgroundPaySettingDialog = ivBackgroundPaySettingDialog;
    this.tvConditionBottomTipPayDialog = tvConditionBottomTipPayDialog;
    this.tvConventionBottomTipPayDialog = tvConventionBottomTipPayDialog;
    this.tvNoPornBottomTipPayDialog = tvNoPornBottomTipPayDialog;
    this.tvOkBottomTipPayDialog = tvOkBottomTipPayDialog;
    this.tvTitleBottomTipPayDialog = tvTitleBottomTipPayDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogBottomTipPayRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogBottomTipPayRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning this layout's top view for bind.
    View root = inflater.inflate(R.layout.av_dialog_bottom_tip_pay_room, parent, false);
    // addView throws if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogBottomTipPayRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup. A null result breaks out with id still naming that
    // view, and later lookups are skipped, so only the first absence is reported.
    missingId: {
      id = R.id.iv_background_pay_setting_dialog;
      AppCompatImageView ivBackgroundPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_condition_bottom_tip_pay_dialog;
      AppCompatTextView tvConditionBottomTipPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionBottomTipPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_convention_bottom_tip_pay_dialog;
      AppCompatTextView tvConventionBottomTipPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvConventionBottomTipPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_no_porn_bottom_tip_pay_dialog;
      AppCompatTextView tvNoPornBottomTipPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPornBottomTipPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_bottom_tip_pay_dialog;
      AppCompatTextView tvOkBottomTipPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkBottomTipPayDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_bottom_tip_pay_dialog;
      AppCompatTextView tvTitleBottomTipPayDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBottomTipPayDialog == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast happens last, so a missing
      // child is reported before any root-type mismatch.
      return new AvDialogBottomTipPayRoomBinding((ConstraintLayout) rootView,
          ivBackgroundPaySettingDialog, tvConditionBottomTipPayDialog,
          tvConventionBottomTipPayDialog, tvNoPornBottomTipPayDialog, tvOkBottomTipPayDialog,
          tvTitleBottomTipPayDialog);
    }
    // getResourceName resolves the int id to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
