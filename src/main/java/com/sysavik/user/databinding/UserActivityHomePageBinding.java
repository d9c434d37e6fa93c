/*
 * Binds the user_activity_home_page layout's views, including a CoordinatorTabLayout, to typed
 * fields for the screen that inflates it. The inflate overloads create the tree and forward its
 * root to bind. bind resolves eleven children by id in declaration order, reuses the root itself
 * as one more field, and passes all twelve, with the root, to the private constructor. A null
 * lookup stops the sequence and raises an exception carrying that id's name, so a partly built
 * binding is never returned.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.user.R;
import com.sysavik.user.homepage.widget.CoordinatorTabLayout;

public final class UserActivityHomePageBinding implements ViewBinding {
  /**
   * Same object as flLayoutUser, because bind stores the root view in both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundView barLine;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final CoordinatorTabLayout ctLayout;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * Points at the root FrameLayout, not at a child; bind assigns it without any lookup.
   */
  @NonNull
  public final FrameLayout flLayoutUser;

  @NonNull
  public final FrameLayout flyPoint;

  @NonNull
  public final FrameLayout flyTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlyTitle;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvTitle;

  private UserActivityHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView barLine, @NonNull View bgTitle,
      @NonNull CoordinatorTabLayout ctLayout, @NonNull FrameLayout flLayout,
      @NonNull FrameLayout flLayoutUser, @NonNull FrameLayout flyPoint,
      @NonNull FrameLayout flyTitle, @NonNull ImageView ivBg, @NonNull ImageView ivPoint,
      @NonNull RelativeLayout rlyTitle, @NonNull ImageView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barLine = barLine;
    this.bgTitle = bgTitle;
    this.ctLayout = ctLayout;
    this.flLayout = flLayout;
    this.flLayoutUser = flLayoutUser;
    this.flyPoint = flyPoint;
    this.flyTitle = flyTitle;
    this.ivBg = ivBg;
    this.ivPoint = ivPoint;
    this.rlyTitle = rlyTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached; callers
    // place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root. A true value would
    // return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.user_activity_home_page, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that could not be
    // found, for the error path after it.
    missingId: {
      id = R.id.bar_line;
      BackgroundView barLine = ViewBindings.findChildViewById(rootView, id);
      if (barLine == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      CoordinatorTabLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // The root itself serves as flLayoutUser, so this field needs no lookup and cannot be null.
      // The cast throws ClassCastException if the layout root is not a FrameLayout, and that
      // happens before the remaining seven lookups run.
      FrameLayout flLayoutUser = (FrameLayout) rootView;

      id = R.id.fly_point;
      FrameLayout flyPoint = ViewBindings.findChildViewById(rootView, id);
      if (flyPoint == null) {
        break missingId;
      }

      id = R.id.fly_title;
      FrameLayout flyTitle = ViewBindings.findChildViewById(rootView, id);
      if (flyTitle == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.rly_title;
      RelativeLayout rlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root object reaches the constructor twice: once as rootView and once, through
      // flLayoutUser, as a named field.
      return new UserActivityHomePageBinding((FrameLayout) rootView, barLine, bgTitle, ctLayout,
          flLayout, flLayoutUser, flyPoint, flyTitle, ivBg, ivPoint, rlyTitle, tvBack, tvTitle);
    }
    // Only reached through a break. For example, if rly_title is absent, all earlier lookups
    // succeed, id is left at R.id.rly_title, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
