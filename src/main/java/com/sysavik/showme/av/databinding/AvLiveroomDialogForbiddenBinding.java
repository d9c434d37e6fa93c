/*
 * Holds typed references to the seven named views of a dialog layout: two TextViews, a
 * TagFlowLayout, a RelativeLayout, a plain View and two PressTextViews, all under a LinearLayout
 * root. Either inflate overload loads the layout and hands it to bind, which finds each child
 * once. Callers then reach the views through the public final fields, which never change after
 * construction.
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

import com.sysavik.lib_common.view.widget.press.PressTextView;
import com.sysavik.showme.av.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AvLiveroomDialogForbiddenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayoutHot;

  @NonNull
  public final RelativeLayout layoutTwoBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final PressTextView tvCancel;

  @NonNull
  public final PressTextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind, which guarantees that no argument is null.
   */
  private AvLiveroomDialogForbiddenBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayoutHot, @NonNull RelativeLayout layoutTwoBtn,
      @NonNull View middleLine, @NonNull PressTextView tvCancel,
      @NonNull PressTextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowLayoutHot = flowLayoutHot;
    this.layoutTwoBtn = layoutTwoBtn;
    this.middleLine = middleLine;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomDialogForbiddenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.flow_layout_hot;
      TagFlowLayout flowLayoutHot = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHot == null) {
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

      id = R.id.tv_cancel;
      // The generic lookup is cast to PressTextView on assignment, so a view of another type under
      // this id fails with ClassCastException instead of reaching the error below.
      PressTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PressTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AvLiveroomDialogForbiddenBinding((LinearLayout) rootView, flowLayoutHot,
          layoutTwoBtn, middleLine, tvCancel, tvConfirm, tvMessage, tvTitle);
    }
    // Resolves the failing id to its full resource name, such as package:id/tv_confirm, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvLiveroomDialogForbiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveroomDialogForbiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: inflate never attaches here, and attachToParent with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.av_liveroom_dialog_forbidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
