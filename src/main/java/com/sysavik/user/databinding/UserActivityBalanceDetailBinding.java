/*
 * Binds the balance-detail layout, exposing a FrameLayout content area and a CommonTabLayout tab
 * strip under a LinearLayout root. inflate creates the tree and calls bind, which resolves the
 * frame first and then the tabs. It throws with the missing view's resource name if either is
 * absent.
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

public final class UserActivityBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutBalanceDetail;

  @NonNull
  public final CommonTabLayout tabLayoutBalanceDetail;

  private UserActivityBalanceDetailBinding(@NonNull LinearLayout rootView,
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
  public static UserActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so when attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.user_activity_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityBalanceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is checked before the tab layout, so a layout missing both reports
      // fl_layout_balance_detail.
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

      // The root cast comes after both lookups, so a non-LinearLayout root gives
      // ClassCastException rather than the missing-view exception.
      return new UserActivityBalanceDetailBinding((LinearLayout) rootView, flLayoutBalanceDetail,
          tabLayoutBalanceDetail);
    }
    // Only reached through a break above, at which point id holds the ID of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
