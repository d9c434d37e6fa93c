/*
 * Binds the ten-times-result dialog layout, whose ConstraintLayout root holds a close image, a
 * LinearLayout button, a FrameLayout list container, a background image and three TextViews. The
 * inflate overloads create the tree and hand its root to bind. bind looks up all seven views in a
 * fixed order and builds the binding only when each is present. The fields are final and non-null
 * after construction, and a missing view makes bind throw instead of returning anything.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.showme.av.R;

public final class AvDialogMiroRaTenTimesResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final FrameLayout frameList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvConsumeEleBeanCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDiviation;

  private AvDialogMiroRaTenTimesResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnMore, @NonNull FrameLayout frameList,
      @NonNull ImageView ivBg, @NonNull TextView tvConsumeEleBeanCount, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDiviation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.frameList = frameList;
    this.ivBg = ivBg;
    this.tvConsumeEleBeanCount = tvConsumeEleBeanCount;
    this.tvTitle = tvTitle;
    this.tvTitleDiviation = tvTitleDiviation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvDialogMiroRaTenTimesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvDialogMiroRaTenTimesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind, and addView attaches
    // it only on request. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.av_dialog_magic_divine_ten_times_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvDialogMiroRaTenTimesResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first null result breaks out with id still naming that view. For example, if btnClose
    // and btnMore are found but frame_list is missing, id is R.id.frame_list and none of the four
    // later views are searched.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The resource id is frame_list while the field is frameList, so a rename in the layout has
      // to be mirrored here.
      id = R.id.frame_list;
      FrameLayout frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvConsumeEleBeanCount;
      TextView tvConsumeEleBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeEleBeanCount == null) {
        break missingId;
      }

      // tv_title and tv_title_diviation are the underscore ids behind the fields tvTitle and
      // tvTitleDiviation.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_diviation;
      TextView tvTitleDiviation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiviation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AvDialogMiroRaTenTimesResultBinding((ConstraintLayout) rootView, btnClose,
          btnMore, frameList, ivBg, tvConsumeEleBeanCount, tvTitle, tvTitleDiviation);
    }
    // Reached only through a break. getResourceName turns the saved id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
