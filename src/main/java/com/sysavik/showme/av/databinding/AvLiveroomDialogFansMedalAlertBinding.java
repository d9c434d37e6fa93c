/*
 * Wraps one inflated dialog layout and gives typed, non-null handles to its five named child views
 * plus the LinearLayout root. Callers either go through an inflate overload, which always ends in
 * bind, or call bind directly on a view they already inflated. bind resolves every child once, and
 * the fields then stay fixed for the life of the object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public final class AvLiveroomDialogFansMedalAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackgroundView bvGift;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout rlySendGiftBg;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvMedalTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private AvLiveroomDialogFansMedalAlertBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundView bvGift, @NonNull ImageView ivClose,
      @NonNull LinearLayout rlySendGiftBg, @NonNull TextView tvMedal,
      @NonNull TextView tvMedalTitle) {
    this.rootView = rootView;
    this.bvGift = bvGift;
    this.ivClose = ivClose;
    this.rlySendGiftBg = rlySendGiftBg;
    this.tvMedal = tvMedal;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout. Throws NullPointerException
   * naming the first id, in the order below, that has no matching view.
   */
  @NonNull
  public static AvLiveroomDialogFansMedalAlertBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.bv_gift;
      BackgroundView bvGift = ViewBindings.findChildViewById(rootView, id);
      if (bvGift == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rly_send_gift_bg;
      LinearLayout rlySendGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (rlySendGiftBg == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      return new AvLiveroomDialogFansMedalAlertBinding((LinearLayout) rootView, bvGift, ivClose,
          rlySendGiftBg, tvMedal, tvMedalTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example package:id/iv_close when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogFansMedalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogFansMedalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching root, while parent still supplies layout
    // params for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_fans_medal_alert, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
