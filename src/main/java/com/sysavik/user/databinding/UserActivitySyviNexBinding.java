/*
 * Binds the user_activity_dress_up layout, a RelativeLayout root with a toolbar, a DslTabLayout,
 * an image, a ConstraintLayout container and a ViewPager2, to typed fields. inflate creates the
 * tree and bind resolves the five children in order, throwing with the resource name of the first
 * missing one. A layout change that drops or renames an id therefore fails at bind time rather
 * than later, when a field is used.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.ToolBarView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserActivitySyviNexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout containLayout;

  @NonNull
  public final ImageView imgSpotlight;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ToolBarView toolbar;

  /**
   * Bound from the id vp_dress_up, so the field name and the layout id differ; a rename on either
   * side needs the other checked.
   */
  @NonNull
  public final ViewPager2 vpSyviNex;

  private UserActivitySyviNexBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout containLayout, @NonNull ImageView imgSpotlight,
      @NonNull DslTabLayout tabLayout, @NonNull ToolBarView toolbar,
      @NonNull ViewPager2 vpSyviNex) {
    this.rootView = rootView;
    this.containLayout = containLayout;
    this.imgSpotlight = imgSpotlight;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpSyviNex = vpSyviNex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySyviNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySyviNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated is user_activity_dress_up, whose name does not follow this
    // class's name.
    View root = inflater.inflate(R.layout.user_activity_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySyviNexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contain_layout;
      ConstraintLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.img_spotlight;
      ImageView imgSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotlight == null) {
        break missingId;
      }

      // This id is camel case, tabLayout, unlike the snake case ids around it, and must match the
      // layout exactly.
      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The expired-list binding also looks up a toolbar id; each binding searches only its own
      // tree.
      id = R.id.toolbar;
      ToolBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_dress_up;
      ViewPager2 vpSyviNex = ViewBindings.findChildViewById(rootView, id);
      if (vpSyviNex == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, so a missing id is
      // reported before a wrong root class.
      return new UserActivitySyviNexBinding((RelativeLayout) rootView, containLayout, imgSpotlight,
          tabLayout, toolbar, vpSyviNex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
