/*
 * Wraps the alert dialog layout, whose root is a RelativeLayout, as typed references to thirteen
 * child views: four BackgroundViews, two ImageViews, a LinearLayout, a CheckBox and five
 * TextViews. Both inflate overloads end in bind. bind looks up every child once and passes them
 * all to the private constructor, so an instance exists only after all thirteen lookups succeed.
 * Callers then read the public final fields instead of searching the view tree again, and use
 * getRoot as the view to show or attach.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class DialogCommonAlertBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BackgroundView bvNegative;

  @NonNull
  public final BackgroundView bvPositive;

  @NonNull
  public final BackgroundView bvPositiveStroke;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTopLogo;

  @NonNull
  public final BackgroundView layoutDialog;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final CheckBox selectIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvPositiveStroke;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the fields never
   * hold null.
   */
  private DialogCommonAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull BackgroundView bvNegative, @NonNull BackgroundView bvPositive,
      @NonNull BackgroundView bvPositiveStroke, @NonNull ImageView imgClose,
      @NonNull ImageView imgTopLogo, @NonNull BackgroundView layoutDialog,
      @NonNull LinearLayout llAction, @NonNull CheckBox selectIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvPositiveStroke, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bvNegative = bvNegative;
    this.bvPositive = bvPositive;
    this.bvPositiveStroke = bvPositiveStroke;
    this.imgClose = imgClose;
    this.imgTopLogo = imgTopLogo;
    this.layoutDialog = layoutDialog;
    this.llAction = llAction;
    this.selectIcon = selectIcon;
    this.tvDesc = tvDesc;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvPositiveStroke = tvPositiveStroke;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogCommonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. Attaching is done separately by addView, so bind always receives
    // the layout root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_common_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from dialog_common_alert. The root must be a RelativeLayout or the
   * cast on return throws ClassCastException, and each listed child id must be present beneath it.
   */
  @NonNull
  public static DialogCommonAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found. For example, if tv_desc is absent, eight lookups
    // succeed and the ninth breaks with id equal to R.id.tv_desc.
    missingId: {
      id = R.id.bv_negative;
      BackgroundView bvNegative = ViewBindings.findChildViewById(rootView, id);
      if (bvNegative == null) {
        break missingId;
      }

      id = R.id.bv_positive;
      BackgroundView bvPositive = ViewBindings.findChildViewById(rootView, id);
      if (bvPositive == null) {
        break missingId;
      }

      id = R.id.bv_positive_stroke;
      BackgroundView bvPositiveStroke = ViewBindings.findChildViewById(rootView, id);
      if (bvPositiveStroke == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_top_logo;
      ImageView imgTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTopLogo == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      BackgroundView layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.select_icon;
      CheckBox selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_positive_stroke;
      TextView tvPositiveStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveStroke == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonAlertBinding((RelativeLayout) rootView, bvNegative, bvPositive,
          bvPositiveStroke, imgClose, imgTopLogo, layoutDialog, llAction, selectIcon, tvDesc,
          tvNegative, tvPositive, tvPositiveStroke, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
