/*
 * Holds typed references to the views of the view_toolbar layout, whose root is a LinearLayout.
 * The children are a status bar, back and right TextImageView buttons, a title, a close icon, a
 * right title image and a divider. inflate builds the layout detached, optionally adds it to a
 * parent, and hands the root to bind. bind fetches each child by id in a fixed order and throws at
 * the first one missing. llContainer is not looked up: it is the root itself, so it and getRoot()
 * return the same object.
 */
package com.sysavik.commonlib.databinding;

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

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.StatusBar;
import com.sysavik.lib_common.view.widget.TextImageView;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTitleRight;

  @NonNull
  public final ImageView ivBarClose;

  /**
   * Same instance as rootView; the layout's container and its root are one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextImageView tvBarBack;

  @NonNull
  public final TextImageView tvBarRight;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final View vDivider;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTitleRight,
      @NonNull ImageView ivBarClose, @NonNull LinearLayout llContainer,
      @NonNull StatusBar statusBar, @NonNull TextImageView tvBarBack,
      @NonNull TextImageView tvBarRight, @NonNull TextView tvBarTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.imgTitleRight = imgTitleRight;
    this.ivBarClose = ivBarClose;
    this.llContainer = llContainer;
    this.statusBar = statusBar;
    this.tvBarBack = tvBarBack;
    this.tvBarRight = tvBarRight;
    this.tvBarTitle = tvBarTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Passing false keeps the returned view the
    // toolbar root rather than parent, and the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.img_title_right;
      ImageView imgTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_bar_close;
      ImageView ivBarClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBarClose == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot be missing. A root that is
      // not a LinearLayout throws ClassCastException here, before the later lookups run.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.status_bar;
      StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_bar_back;
      TextImageView tvBarBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBarBack == null) {
        break missingId;
      }

      id = R.id.tv_bar_right;
      TextImageView tvBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Last check in the chain: if only v_divider is absent, the earlier lookups all succeed and
      // the exception names v_divider.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ViewToolbarBinding((LinearLayout) rootView, imgTitleRight, ivBarClose, llContainer,
          statusBar, tvBarBack, tvBarRight, tvBarTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with the resource name
    // from getResourceName, not as a resources exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
