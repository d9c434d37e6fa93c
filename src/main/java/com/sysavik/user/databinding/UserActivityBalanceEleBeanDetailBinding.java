/*
 * Binds a second balance layout that uses the same two child IDs as the balance-detail binding but
 * inflates its own layout resource. The flow is the same: inflate builds the tree without
 * attaching, optionally adds it to the parent, and bind resolves both children before constructing
 * the holder.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

public final class UserActivityBalanceEleBeanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutBalanceDetail;

  @NonNull
  public final CommonTabLayout tabLayoutBalanceDetail;

  private UserActivityBalanceEleBeanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayoutBalanceDetail,
      @NonNull CommonTabLayout tabLayoutBalanceDetail) {
    this.rootView = rootView;
    this.flLayoutBalanceDetail = flLayoutBalanceDetail;
    this.tabLayoutBalanceDetail = tabLayoutBalanceDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityBalanceEleBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBalanceEleBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding differs from the balance-detail one only in the layout resource named here; the
    // child lookups in bind use the same two IDs.
    View root = inflater.inflate(R.layout.user_activity_balance_ele_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBalanceEleBeanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which ID is reported: the frame is searched first, and the tab layout
      // only after the frame is found.
      id = R.id.fl_layout_balance_detail;
      FrameLayout flLayoutBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutBalanceDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout_balance_detail;
      CommonTabLayout tabLayoutBalanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBalanceDetail == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a non-LinearLayout root gives
      // ClassCastException, not the missing-view exception.
      return new UserActivityBalanceEleBeanDetailBinding((LinearLayout) rootView,
          flLayoutBalanceDetail, tabLayoutBalanceDetail);
    }
    // The message names the resource held in id, which was set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
