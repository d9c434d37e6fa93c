/*
 * Holds typed references to the views of the pay setting dialog layout, so callers do not repeat
 * id lookups. Both inflate overloads build the view tree from R.layout.av_dialog_pay_setting and
 * pass its root to bind. bind looks up thirteen child views by id in a fixed order. If all are
 * present it returns an instance holding them; otherwise it throws at the first one that is
 * missing. Instances are only made inside bind, so every public field is non-null, and getRoot
 * returns the same root view that was bound.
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

import com.sysavik.module_av.payroom.widge.PayPriceView;
import com.sysavik.showme.av.R;

/**
 * The root is exposed as a ConstraintLayout, and each bound child has its own final field. The
 * constructor sets each field once and nothing reassigns it, so a binding stays tied to the tree
 * it was made from.
 */
public final class AvDialogPaySettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackgroundPaySettingDialog;

  @NonNull
  public final PayPriceView ppvFirstCoinPaySettingDialog;

  @NonNull
  public final PayPriceView ppvSecondCoinPaySettingDialog;

  @NonNull
  public final PayPriceView ppvThirdCoinPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvExplanationPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvFirstTimePaySettingDialog;

  @NonNull
  public final AppCompatTextView tvFreeTipPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvOkPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvPriceTipPaySettingDialog;

  @NonNull
  public final AppCompatTextView tvSecondTimePaySettingDialog;

  @NonNull
  public final AppCompatTextView tvThirdTimePaySettingDialog;

  @NonNull
  public final AppCompatTextView tvTitlePaySettingDialog;

  /**
   * Typed as plain View, so a cast is needed before using any methods beyond those of View.
   */
  @NonNull
  public final View viewTopPaySettingDialog;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked for null.
   */
  private AvDialogPaySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackgroundPaySettingDialog,
      @NonNull PayPriceView ppvFirstCoinPaySettingDialog,
      @NonNull PayPriceView ppvSecondCoinPaySettingDialog,
      @NonNull PayPriceView ppvThirdCoinPaySettingDialog,
      @NonNull AppCompatTextView tvExplanationPaySettingDialog,
      @NonNull AppCompatTextView tvFirstTimePaySettingDialog,
      @NonNull AppCompatTextView tvFreeTipPaySettingDialog,
      @NonNull AppCompatTextView tvOkPaySettingDialog,
      @NonNull AppCompatTextView tvPriceTipPaySettingDialog,
      @NonNull AppCompatTextView tvSecondTimePaySettingDialog,
      @NonNull AppCompatTextView tvThirdTimePaySettingDialog,
      @NonNull AppCompatTextView tvTitlePaySettingDialog, @NonNull View viewTopPaySettingDialog) {
    this.rootView = rootView;
    this.ivBackgroundPaySettingDialog = ivBackgroundPaySettingDialog;
    this.ppvFirstCoinPaySettingDialog = ppvFirstCoinPaySettingDialog;
    this.ppvSecondCoinPaySettingDialog = ppvSecondCoinPaySettingDialog;
    this.ppvThirdCoinPaySettingDialog = ppvThirdCoinPaySettingDialog;
    this.tvExplanationPaySettingDialog = tvExplanationPaySettingDialog;
    this.tvFirstTimePaySettingDialog = tvFirstTimePaySettingDialog;
    this.tvFreeTipPaySettingDialog = tvFreeTipPaySettingDialog;
    this.tvOkPaySettingDialog = tvOkPaySettingDialog;
    this.tvPriceTipPaySettingDialog = tvPriceTipPaySettingDialog;
    this.tvSecondTimePaySettingDialog = tvSecondTimePaySettingDialog;
    this.tvThirdTimePaySettingDialog = tvThirdTimePaySettingDialog;
    this.tvTitlePaySettingDialog = tvTitlePaySettingDialog;
    this.viewTopPaySettingDialog = viewTopPaySettingDialog;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater builds no
   * layout params from the root's layout attributes.
   */
  @NonNull
  public static AvDialogPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params for the root. attachToParent must
   * be false when parent is null, because true leads to addView being called on null.
   */
  @NonNull
  public static AvDialogPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the inflated root itself. With true, LayoutInflater
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.av_dialog_pay_setting, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachment, while
    // bind still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any expected id, so a layout that drops a view
    // fails here at runtime.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as rootView is a ConstraintLayout that
   * contains every id below. findChildViewById searches the descendants of rootView, not rootView
   * itself.
   */
  @NonNull
  public static AvDialogPaySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets each null check jump past the return straight to the error path, with
    // id still set to the view that failed. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.iv_background_pay_setting_dialog;
      AppCompatImageView ivBackgroundPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.ppv_first_coin_pay_setting_dialog;
      PayPriceView ppvFirstCoinPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      // Example: if the image view is found but ppv_first_coin_pay_setting_dialog is absent, id
      // holds that second id when the break fires, and the message names it.
      if (ppvFirstCoinPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.ppv_second_coin_pay_setting_dialog;
      PayPriceView ppvSecondCoinPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ppvSecondCoinPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.ppv_third_coin_pay_setting_dialog;
      PayPriceView ppvThirdCoinPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (ppvThirdCoinPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_explanation_pay_setting_dialog;
      AppCompatTextView tvExplanationPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanationPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_first_time_pay_setting_dialog;
      AppCompatTextView tvFirstTimePaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimePaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_free_tip_pay_setting_dialog;
      AppCompatTextView tvFreeTipPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTipPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_pay_setting_dialog;
      AppCompatTextView tvOkPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_price_tip_pay_setting_dialog;
      AppCompatTextView tvPriceTipPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTipPaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_second_time_pay_setting_dialog;
      AppCompatTextView tvSecondTimePaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTimePaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_third_time_pay_setting_dialog;
      AppCompatTextView tvThirdTimePaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTimePaySettingDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_pay_setting_dialog;
      AppCompatTextView tvTitlePaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaySettingDialog == null) {
        break missingId;
      }

      // This local is typed as plain View, so any view class with this id passes. The other locals
      // have specific types, so a view of another class under those ids throws ClassCastException
      // instead of taking the missing-view path.
      id = R.id.view_top_pay_setting_dialog;
      View viewTopPaySettingDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPaySettingDialog == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout.
      return new AvDialogPaySettingBinding((ConstraintLayout) rootView,
          ivBackgroundPaySettingDialog, ppvFirstCoinPaySettingDialog, ppvSecondCoinPaySettingDialog,
          ppvThirdCoinPaySettingDialog, tvExplanationPaySettingDialog,
          tvFirstTimePaySettingDialog, tvFreeTipPaySettingDialog, tvOkPaySettingDialog,
          tvPriceTipPaySettingDialog, tvSecondTimePaySettingDialog, tvThirdTimePaySettingDialog,
          tvTitlePaySettingDialog, viewTopPaySettingDialog);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when tv_ok_pay_setting_dialog is absent, the message ends with
    // id/tv_ok_pay_setting_dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
