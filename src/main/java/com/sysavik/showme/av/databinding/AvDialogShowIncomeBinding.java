/*
 * Binds the views of the av_dialog_show_income layout, a RelativeLayout root holding a RadioGroup,
 * three RadioButtons and two TextViews. Both inflate overloads end in bind, which looks up each
 * child by id once and stores it in a final field, so callers reach the views without further
 * lookups. A missing view makes bind throw rather than return a partly filled binding.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogShowIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rbCurrentIncome;

  @NonNull
  public final RadioButton rbCurrentTotalIncome;

  @NonNull
  public final RadioButton rbTotalIncome;

  @NonNull
  public final RadioGroup rgIncomeType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, and only after all six children were found
   * non-null.
   */
  private AvDialogShowIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rbCurrentIncome, @NonNull RadioButton rbCurrentTotalIncome,
      @NonNull RadioButton rbTotalIncome, @NonNull RadioGroup rgIncomeType,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rbCurrentIncome = rbCurrentIncome;
    this.rbCurrentTotalIncome = rbCurrentTotalIncome;
    this.rbTotalIncome = rbTotalIncome;
    this.rgIncomeType = rgIncomeType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogShowIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent and no attaching, the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogShowIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.av_dialog_show_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogShowIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Lookups run in field order. For example, if rb_current_income is found but
    // rb_current_total_income is not, the break leaves id on rb_current_total_income and the last
    // four ids are never searched.
    missingId: {
      id = R.id.rb_current_income;
      RadioButton rbCurrentIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentIncome == null) {
        break missingId;
      }

      id = R.id.rb_current_total_income;
      RadioButton rbCurrentTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentTotalIncome == null) {
        break missingId;
      }

      id = R.id.rb_total_income;
      RadioButton rbTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbTotalIncome == null) {
        break missingId;
      }

      id = R.id.rg_income_type;
      RadioGroup rgIncomeType = ViewBindings.findChildViewById(rootView, id);
      if (rgIncomeType == null) {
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though
      // every lookup succeeded.
      return new AvDialogShowIncomeBinding((RelativeLayout) rootView, rbCurrentIncome,
          rbCurrentTotalIncome, rbTotalIncome, rgIncomeType, tvCancel, tvConfirm);
    }
    // getResourceName turns the int id into its full resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
