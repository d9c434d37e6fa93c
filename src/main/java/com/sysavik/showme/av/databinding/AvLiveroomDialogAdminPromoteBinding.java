/*
 * Holds typed references to sixteen views found under a LinearLayout root: three BackgroundViews,
 * a RelativeLayout, a plain View, two PressTextViews and nine TextViews. inflate builds the layout
 * and hands its root to bind. bind looks up every view by id in a fixed order and stops at the
 * first one that is absent; otherwise it casts the root and passes everything to the private
 * constructor. Instances come only from these factories and every field is final, so the
 * references never change once bound.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_common.view.widget.press.PressTextView;
import com.sysavik.showme.av.R;

public final class AvLiveroomDialogAdminPromoteBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, exposed through getRoot with its narrower LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bgv30Day;

  @NonNull
  public final BackgroundView bgv7Day;

  @NonNull
  public final BackgroundView bgvPermanent;

  @NonNull
  public final RelativeLayout layoutTwoBtn;

  /**
   * middleLine is declared as a plain View, so any view type carrying this id is accepted, but
   * callers get no widget-specific methods from it.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView tv30Day;

  @NonNull
  public final TextView tv7Day;

  /**
   * tvCancel and tvComfirm are typed as PressTextView. A view with these ids of another class
   * fails with a ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final PressTextView tvCancel;

  @NonNull
  public final TextView tvChoiceTime;

  @NonNull
  public final TextView tvChoiceType;

  @NonNull
  public final PressTextView tvComfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPermanent;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references; all presence checks happen in bind, its only caller.
   */
  private AvLiveroomDialogAdminPromoteBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bgv30Day, @NonNull BackgroundView bgv7Day,
      @NonNull BackgroundView bgvPermanent, @NonNull RelativeLayout layoutTwoBtn,
      @NonNull View middleLine, @NonNull TextView tv30Day, @NonNull TextView tv7Day,
      @NonNull PressTextView tvCancel, @NonNull TextView tvChoiceTime,
      @NonNull TextView tvChoiceType, @NonNull PressTextView tvComfirm,
      @NonNull TextView tvMessage, @NonNull TextView tvNormal, @NonNull TextView tvPermanent,
      @NonNull TextView tvSpecial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgv30Day = bgv30Day;
    this.bgv7Day = bgv7Day;
    this.bgvPermanent = bgvPermanent;
    this.layoutTwoBtn = layoutTwoBtn;
    this.middleLine = middleLine;
    this.tv30Day = tv30Day;
    this.tv7Day = tv7Day;
    this.tvCancel = tvCancel;
    this.tvChoiceTime = tvChoiceTime;
    this.tvChoiceType = tvChoiceType;
    this.tvComfirm = tvComfirm;
    this.tvMessage = tvMessage;
    this.tvNormal = tvNormal;
    this.tvPermanent = tvPermanent;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogAdminPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogAdminPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added by addView
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_admin_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogAdminPromoteBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labelled block and leaves id at the missing view's id.
    // For example, if only tv_message is absent, the eleven earlier lookups succeed, bind stops at
    // tv_message, and the later ids are never tried.
    int id;
    missingId: {
      id = R.id.bgv_30_day;
      BackgroundView bgv30Day = ViewBindings.findChildViewById(rootView, id);
      if (bgv30Day == null) {
        break missingId;
      }

      id = R.id.bgv_7_day;
      BackgroundView bgv7Day = ViewBindings.findChildViewById(rootView, id);
      if (bgv7Day == null) {
        break missingId;
      }

      id = R.id.bgv_permanent;
      BackgroundView bgvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (bgvPermanent == null) {
        break missingId;
      }

      id = R.id.layout_two_btn;
      RelativeLayout layoutTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoBtn == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_30_day;
      TextView tv30Day = ViewBindings.findChildViewById(rootView, id);
      if (tv30Day == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = ViewBindings.findChildViewById(rootView, id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PressTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_choice_time;
      TextView tvChoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_choice_type;
      TextView tvChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceType == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      PressTextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_permanent;
      TextView tvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanent == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed. The cast requires the root itself
      // to be a LinearLayout; otherwise it throws a ClassCastException.
      return new AvLiveroomDialogAdminPromoteBinding((LinearLayout) rootView, bgv30Day, bgv7Day,
          bgvPermanent, layoutTwoBtn, middleLine, tv30Day, tv7Day, tvCancel, tvChoiceTime,
          tvChoiceType, tvComfirm, tvMessage, tvNormal, tvPermanent, tvSpecial, tvTitle);
    }
    // Converts the int id to its package:type/entry name, so the message ends in id/tv_message
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
