/*
 * Binds the views of main_activity_home_region: a ConstraintLayout root holding a layout
 * container, a DslTabLayout of region tabs, a TitleView and a ViewPager2. Both inflate paths end
 * in bind, which resolves the four children by id in a fixed order and constructs the binding only
 * if all four are found. Any missing view stops the search at once and raises a
 * NullPointerException carrying that view's resource name. This code only hands out references and
 * does not connect the tabs to the pager.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.TitleView;
import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.module_main.R;

public final class MainActivityHomeRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final DslTabLayout regionTabs;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final ViewPager2 vpHomeRegion;

  private MainActivityHomeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull DslTabLayout regionTabs,
      @NonNull TitleView titleView, @NonNull ViewPager2 vpHomeRegion) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.regionTabs = regionTabs;
    this.titleView = titleView;
    this.vpHomeRegion = vpHomeRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching; the addView below attaches only when requested
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_home_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeRegionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error below names the first missing view.
    int id;
    missingId: {
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.region_tabs;
      DslTabLayout regionTabs = ViewBindings.findChildViewById(rootView, id);
      if (regionTabs == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vp_home_region;
      ViewPager2 vpHomeRegion = ViewBindings.findChildViewById(rootView, id);
      if (vpHomeRegion == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new MainActivityHomeRegionBinding((ConstraintLayout) rootView, layoutContainer,
          regionTabs, titleView, vpHomeRegion);
    }
    // For example, a layout lacking vp_home_region passes the first three checks and leaves id at
    // R.id.vp_home_region, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
