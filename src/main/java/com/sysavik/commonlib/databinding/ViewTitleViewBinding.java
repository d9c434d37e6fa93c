/*
 * Holds typed references to the views of the view_title_view layout: a ConstraintLayout root,
 * three ImageView icons, a back ImageView and a title TextView. Both inflate overloads end in
 * bind, which looks up each child by id and either builds the holder or throws, naming the first
 * id it could not find. All fields are final and set once in the private constructor, so an
 * instance always refers to one inflated view tree.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;

public final class ViewTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFun1;

  @NonNull
  public final ImageView iconFun2;

  @NonNull
  public final ImageView iconFun3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFun1,
      @NonNull ImageView iconFun2, @NonNull ImageView iconFun3, @NonNull ImageView imgBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconFun1 = iconFun1;
    this.iconFun2 = iconFun2;
    this.iconFun3 = iconFun3;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. attachToRoot stays false because with
    // true the inflater would return the parent instead of the new root. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.icon_fun1;
      ImageView iconFun1 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun1 == null) {
        break missingId;
      }

      id = R.id.icon_fun2;
      ImageView iconFun2 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun2 == null) {
        break missingId;
      }

      id = R.id.icon_fun3;
      ImageView iconFun3 = ViewBindings.findChildViewById(rootView, id);
      if (iconFun3 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root; a view of another type
      // throws ClassCastException here.
      return new ViewTitleViewBinding((ConstraintLayout) rootView, iconFun1, iconFun2, iconFun3,
          imgBack, tvTitle);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
