/*
 * Binds the coordinator tab layout, whose views are inflated straight into a caller-supplied
 * container: an app bar, a nested scroll view, a fading-edge layout, a content LinearLayout, a
 * more area with its arrow, and a scrolling motto text. Unlike the other bindings alongside it,
 * its only inflate method needs a parent, attaches the layout to it, and binds the parent itself,
 * so getRoot returns that container typed as plain View. bind then finds seven children by id
 * beneath that root and throws on the first one missing.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.sysavik.lib_common.view.widget.FadingEdgeLayout;
import com.sysavik.lib_showme.view.widget.ScrollTextView;
import com.sysavik.user.R;

public final class UserLayoutCoordinatortablayoutBinding implements ViewBinding {
  /**
   * Typed as View and stored without a cast, so any container type can serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final FadingEdgeLayout layoutFade;

  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final ScrollTextView tvMotto;

  private UserLayoutCoordinatortablayoutBinding(@NonNull View rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageView ivMoreArrow,
      @NonNull FadingEdgeLayout layoutFade, @NonNull RelativeLayout layoutMore,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView sv,
      @NonNull ScrollTextView tvMotto) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.ivMoreArrow = ivMoreArrow;
    this.layoutFade = layoutFade;
    this.layoutMore = layoutMore;
    this.llContent = llContent;
    this.sv = sv;
    this.tvMotto = tvMotto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutCoordinatortablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before the inflater is
    // used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent, which is why no
    // attach flag or addView follows and why parent, not the inflated result, is bound.
    inflater.inflate(R.layout.user_layout_coordinatortablayout, parent);
    // Views the parent already held stay in place; bind only needs the seven ids to be found
    // beneath it.
    return bind(parent);
  }

  @NonNull
  public static UserLayoutCoordinatortablayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported: with the first five views present but sv
    // and tv_motto absent, the message names sv.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.layout_fade;
      FadingEdgeLayout layoutFade = ViewBindings.findChildViewById(rootView, id);
      if (layoutFade == null) {
        break missingId;
      }

      id = R.id.layout_more;
      RelativeLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_motto;
      ScrollTextView tvMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvMotto == null) {
        break missingId;
      }

      // No cast of the root is needed, so bind fails only through the missing-view exception or a
      // child whose class differs from its field type.
      return new UserLayoutCoordinatortablayoutBinding(rootView, appbarLayout, ivMoreArrow,
          layoutFade, layoutMore, llContent, sv, tvMotto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
