/*
 * Binds a topic link layout rooted at a ConstraintLayout with six children: a BackgroundView, a
 * FrameLayout, two ImageViews and two TextViews. inflate builds the root without attaching it,
 * adds it to parent only when asked, then passes that root to bind. bind finds every child by id,
 * casts the root to ConstraintLayout and returns the binding, or throws naming the first missing
 * id. The one-argument inflate is the detached case with no parent.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.lib_showme.R;

public final class WidgetTopicLinkBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument, so getRoot returns the layout's own
   * root rather than a caller's container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView bvCoverDefault;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private WidgetTopicLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundView bvCoverDefault, @NonNull FrameLayout flCover,
      @NonNull ImageView ivClose, @NonNull ImageView ivCover, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bvCoverDefault = bvCoverDefault;
    this.flCover = flCover;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTopicLinkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run as bv_cover_default, fl_cover, iv_close, iv_cover, tv_desc, tv_title. If both
    // fl_cover and iv_close were absent, only fl_cover would be named, since the block is left at
    // the first null.
    missingId: {
      id = R.id.bv_cover_default;
      BackgroundView bvCoverDefault = ViewBindings.findChildViewById(rootView, id);
      if (bvCoverDefault == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetTopicLinkBinding((ConstraintLayout) rootView, bvCoverDefault, flCover,
          ivClose, ivCover, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTopicLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so addView is never
    // reached. Without a parent, the inflater applies no parent-derived layout params to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTopicLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_topic_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
