/*
 * Gives typed access to the views of the dialog_base layout: views named for a title, a content
 * area and a two-button row with a divider line. Both inflate overloads build the tree and pass it
 * to bind. bind looks up each required child by id in a fixed order and constructs the binding
 * only when all seven are found; otherwise it throws, naming the first missing id.
 */
package com.sysavik.commonlib.databinding;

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

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.press.PressTextView;

public final class DialogBaseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTwoBtn;

  @NonNull
  public final View middleLine;

  @NonNull
  public final PressTextView tvCancel;

  @NonNull
  public final PressTextView tvComfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutTwoBtn,
      @NonNull View middleLine, @NonNull PressTextView tvCancel, @NonNull PressTextView tvComfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.layoutTwoBtn = layoutTwoBtn;
    this.middleLine = middleLine;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params, and attachment is
    // done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing these ids; a root of another class
   * throws ClassCastException at the constructor call.
   */
  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        // Leaves the block with id still set, so the first absent view in lookup order is
        // reported; if layout_title and tv_title are both absent, the message names layout_title.
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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
      PressTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      PressTextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBaseBinding((LinearLayout) rootView, layoutContent, layoutTitle,
          layoutTwoBtn, middleLine, tvCancel, tvComfirm, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
