/*
 * Gives typed access to the six child views of the dialog_add_topic_link layout. Both inflate
 * overloads end in bind, which finds each child under the root in a fixed order and builds the
 * object only when all six are present. getRoot then returns the ConstraintLayout that was
 * inflated or passed in.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

/**
 * Instances come only from bind, so each public field is assigned once and none is null.
 */
public final class DialogAddTopicLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final BackgroundView bvAdd;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAdd;

  private DialogAddTopicLinkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClear,
      @NonNull BackgroundView bvAdd, @NonNull EditText etLink, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.bvAdd = bvAdd;
    this.etLink = etLink;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout params are not applied by any container, and the view is
   * left detached for the caller to place.
   */
  @NonNull
  public static DialogAddTopicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTopicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the parent only supplies layout params. The manual addView
    // keeps root as the layout's own root rather than the parent, which is what bind needs.
    // Passing true for attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_topic_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a ConstraintLayout; otherwise the cast at construction
   * throws ClassCastException once every child has been found.
   */
  @NonNull
  public static DialogAddTopicLinkBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.btn_clear;
      // If a view under this id has another class, this assignment throws ClassCastException
      // instead of reaching the missing-view error.
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.bv_add;
      BackgroundView bvAdd = ViewBindings.findChildViewById(rootView, id);
      if (bvAdd == null) {
        break missingId;
      }

      id = R.id.et_link;
      EditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new DialogAddTopicLinkBinding((ConstraintLayout) rootView, btnClear, bvAdd, etLink,
          ivClose, llContent, tvAdd);
    }
    // For example, if et_link is absent, id still holds R.id.et_link when the block is left. The
    // message names et_link, and the lookups for iv_close, llContent and tv_add never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
