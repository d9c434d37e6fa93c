/*
 * Holds typed references to eight views found under a LinearLayout root: an ImageView, an inner
 * LinearLayout and six TextViews. inflate creates the layout, adds it to a parent only when asked,
 * and returns bind's result. bind looks up each id in field order, throws a NullPointerException
 * naming the first absent one, and otherwise hands every view to the private constructor. The
 * fields are final, so a binding always refers to the views it was built with.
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

import com.sysavik.showme.av.R;

public final class AvLiveroomDialogCampaignOpenAwardResultBinding implements ViewBinding {
  /**
   * This is the object passed to bind, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenAwardPhoto;

  /**
   * llContainer is found by id below the root, so it is a separate object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpenAwardName;

  @NonNull
  public final TextView tvOpenAwardNum;

  @NonNull
  public final TextView tvOpenAwardTitle;

  @NonNull
  public final TextView tvOpenAwardValueNum;

  @NonNull
  public final TextView tvXChar;

  /**
   * The constructor only stores references; bind has already made sure none of them is null.
   */
  private AvLiveroomDialogCampaignOpenAwardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenAwardPhoto, @NonNull LinearLayout llContainer,
      @NonNull TextView tvClose, @NonNull TextView tvOpenAwardName, @NonNull TextView tvOpenAwardNum,
      @NonNull TextView tvOpenAwardTitle, @NonNull TextView tvOpenAwardValueNum,
      @NonNull TextView tvXChar) {
    this.rootView = rootView;
    this.ivOpenAwardPhoto = ivOpenAwardPhoto;
    this.llContainer = llContainer;
    this.tvClose = tvClose;
    this.tvOpenAwardName = tvOpenAwardName;
    this.tvOpenAwardNum = tvOpenAwardNum;
    this.tvOpenAwardTitle = tvOpenAwardTitle;
    this.tvOpenAwardValueNum = tvOpenAwardValueNum;
    this.tvXChar = tvXChar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogCampaignOpenAwardResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogCampaignOpenAwardResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The view is added by addView
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_campaign_open_award_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveroomDialogCampaignOpenAwardResultBinding bind(@NonNull View rootView) {
    // id tracks the last lookup, so a break leaves it at the missing view's id. For example, if
    // only tv_open_award_value_num is absent, the six lookups before it succeed, bind stops there,
    // and tv_x_char is never looked up.
    int id;
    missingId: {
      id = R.id.iv_open_award_photo;
      ImageView ivOpenAwardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAwardPhoto == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open_award_name;
      TextView tvOpenAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAwardName == null) {
        break missingId;
      }

      id = R.id.tv_open_award_num;
      TextView tvOpenAwardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAwardNum == null) {
        break missingId;
      }

      id = R.id.tv_open_award_title;
      TextView tvOpenAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_award_value_num;
      TextView tvOpenAwardValueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAwardValueNum == null) {
        break missingId;
      }

      id = R.id.tv_x_char;
      TextView tvXChar = ViewBindings.findChildViewById(rootView, id);
      if (tvXChar == null) {
        break missingId;
      }

      // This runs only when all eight lookups succeed. The cast requires the root itself to be a
      // LinearLayout; otherwise it throws a ClassCastException.
      return new AvLiveroomDialogCampaignOpenAwardResultBinding((LinearLayout) rootView,
          ivOpenAwardPhoto, llContainer, tvClose, tvOpenAwardName, tvOpenAwardNum, tvOpenAwardTitle,
          tvOpenAwardValueNum, tvXChar);
    }
    // Converts the int id to its package:type/entry name, so the message names the missing entry,
    // for example ending in id/tv_x_char.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
