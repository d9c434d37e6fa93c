/*
 * Binds four child views of the user_activity_star_and_luckly_bean layout, a LinearLayout root, to
 * typed fields. bind looks up iv_back, rl_container, view_tab and vp_layout_detail in that order
 * and throws a NullPointerException naming the first one not found. inflate reads the layout and
 * delegates to bind.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public final class UserActivityStarAndLucklyBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final DslTabLayout viewTab;

  /**
   * Only the pager widget is bound; no adapter is set here, and nothing in this class links it to
   * viewTab.
   */
  @NonNull
  public final ViewPager2 vpLayoutDetail;

  private UserActivityStarAndLucklyBeanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlContainer,
      @NonNull DslTabLayout viewTab, @NonNull ViewPager2 vpLayoutDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlContainer = rlContainer;
    this.viewTab = viewTab;
    this.vpLayoutDetail = vpLayoutDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityStarAndLucklyBeanBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error code, with id left at the failed
    // lookup; for example, a missing view_tab leaves id at R.id.view_tab.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.view_tab;
      DslTabLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.vp_layout_detail;
      ViewPager2 vpLayoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpLayoutDetail == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new UserActivityStarAndLucklyBeanBinding((LinearLayout) rootView, ivBack, rlContainer,
          viewTab, vpLayoutDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserActivityStarAndLucklyBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityStarAndLucklyBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_star_and_luckly_bean, parent, false);
    // With attachToParent true, parent must be non-null; adding after inflation keeps the returned
    // view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
