/*
 * Binds sixteen required views of the activity_withdraw_record_detail layout to final fields of
 * one object: six ConstraintLayout containers, one ImageView and nine TextViews. Callers reach it
 * through inflate, which inflates the layout and forwards the root to bind, or through bind on a
 * root they already hold. bind looks the ids up in declaration order and constructs the binding
 * only when every one resolves. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.user.R;

public final class ActivityWithdrawRecordDetailBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container fields are ConstraintLayouts inside the root and are distinct from rootView;
   * changing a container's visibility affects everything it contains.
   */
  @NonNull
  public final ConstraintLayout clAmountOfPenalty;

  @NonNull
  public final ConstraintLayout clApplicationCode;

  @NonNull
  public final ConstraintLayout clApplicationTime;

  @NonNull
  public final ConstraintLayout clPaymentTime;

  @NonNull
  public final ConstraintLayout clReasonsForFailure;

  @NonNull
  public final ConstraintLayout clViolationTimes;

  @NonNull
  public final ImageView ivIconStatus;

  @NonNull
  public final TextView tvAmountOfPenalty;

  @NonNull
  public final TextView tvApplicationCode;

  @NonNull
  public final TextView tvApplicationTime;

  @NonNull
  public final TextView tvIconStatus;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvPaymentTime;

  @NonNull
  public final TextView tvReasonsForFailure;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViolationTimes;

  /**
   * Private so that only bind creates instances, after it has null-checked all sixteen views; the
   * constructor itself only stores references.
   */
  private ActivityWithdrawRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAmountOfPenalty, @NonNull ConstraintLayout clApplicationCode,
      @NonNull ConstraintLayout clApplicationTime, @NonNull ConstraintLayout clPaymentTime,
      @NonNull ConstraintLayout clReasonsForFailure, @NonNull ConstraintLayout clViolationTimes,
      @NonNull ImageView ivIconStatus, @NonNull TextView tvAmountOfPenalty,
      @NonNull TextView tvApplicationCode, @NonNull TextView tvApplicationTime,
      @NonNull TextView tvIconStatus, @NonNull TextView tvNums, @NonNull TextView tvPaymentTime,
      @NonNull TextView tvReasonsForFailure, @NonNull TextView tvType,
      @NonNull TextView tvViolationTimes) {
    this.rootView = rootView;
    this.clAmountOfPenalty = clAmountOfPenalty;
    this.clApplicationCode = clApplicationCode;
    this.clApplicationTime = clApplicationTime;
    this.clPaymentTime = clPaymentTime;
    this.clReasonsForFailure = clReasonsForFailure;
    this.clViolationTimes = clViolationTimes;
    this.ivIconStatus = ivIconStatus;
    this.tvAmountOfPenalty = tvAmountOfPenalty;
    this.tvApplicationCode = tvApplicationCode;
    this.tvApplicationTime = tvApplicationTime;
    this.tvIconStatus = tvIconStatus;
    this.tvNums = tvNums;
    this.tvPaymentTime = tvPaymentTime;
    this.tvReasonsForFailure = tvReasonsForFailure;
    this.tvType = tvType;
    this.tvViolationTimes = tvViolationTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its XML
    // layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachToRoot stays false so attaching
    // happens only in the branch below. That branch needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and falls through to the throw, with id left
    // at the failing lookup.
    missingId: {
      id = R.id.cl_amount_of_penalty;
      // findChildViewById returns null rather than throwing when the id is absent, and each null
      // check turns that into a break.
      ConstraintLayout clAmountOfPenalty = ViewBindings.findChildViewById(rootView, id);
      if (clAmountOfPenalty == null) {
        break missingId;
      }

      id = R.id.cl_application_code;
      ConstraintLayout clApplicationCode = ViewBindings.findChildViewById(rootView, id);
      if (clApplicationCode == null) {
        break missingId;
      }

      id = R.id.cl_application_time;
      ConstraintLayout clApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (clApplicationTime == null) {
        break missingId;
      }

      id = R.id.cl_payment_time;
      ConstraintLayout clPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentTime == null) {
        break missingId;
      }

      id = R.id.cl_reasons_for_failure;
      ConstraintLayout clReasonsForFailure = ViewBindings.findChildViewById(rootView, id);
      if (clReasonsForFailure == null) {
        break missingId;
      }

      id = R.id.cl_violation_times;
      ConstraintLayout clViolationTimes = ViewBindings.findChildViewById(rootView, id);
      if (clViolationTimes == null) {
        break missingId;
      }

      id = R.id.iv_icon_status;
      ImageView ivIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_penalty;
      TextView tvAmountOfPenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfPenalty == null) {
        break missingId;
      }

      id = R.id.tv_application_code;
      TextView tvApplicationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationCode == null) {
        break missingId;
      }

      id = R.id.tv_application_time;
      TextView tvApplicationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationTime == null) {
        break missingId;
      }

      id = R.id.tv_icon_status;
      TextView tvIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIconStatus == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_payment_time;
      TextView tvPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_reasons_for_failure;
      TextView tvReasonsForFailure = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonsForFailure == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_violation_times;
      TextView tvViolationTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationTimes == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails this cast with a
      // ClassCastException only after all sixteen lookups have passed.
      return new ActivityWithdrawRecordDetailBinding((ConstraintLayout) rootView, clAmountOfPenalty,
          clApplicationCode, clApplicationTime, clPaymentTime, clReasonsForFailure,
          clViolationTimes, ivIconStatus, tvAmountOfPenalty, tvApplicationCode, tvApplicationTime,
          tvIconStatus, tvNums, tvPaymentTime, tvReasonsForFailure, tvType, tvViolationTimes);
    }
    // For example, a layout missing tv_nums but containing every earlier id yields a message
    // ending in id/tv_nums, because id held R.id.tv_nums at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
