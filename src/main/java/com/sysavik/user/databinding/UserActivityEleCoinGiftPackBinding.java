/*
 * Binds user_activity_ele_coin_gift_pack, whose LinearLayout root must contain a FrameLayout,
 * fl_layout_gift_detail, and a CommonTabLayout, tab_layout_gift_detail. inflate builds the view
 * tree, and bind looks both children up in that order, stopping at the first absent one. The
 * resulting fields are final, so a binding always refers to the views it was built with.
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

public final class UserActivityEleCoinGiftPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayoutGiftDetail;

  @NonNull
  public final CommonTabLayout tabLayoutGiftDetail;

  private UserActivityEleCoinGiftPackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLayoutGiftDetail, @NonNull CommonTabLayout tabLayoutGiftDetail) {
    this.rootView = rootView;
    this.flLayoutGiftDetail = flLayoutGiftDetail;
    this.tabLayoutGiftDetail = tabLayoutGiftDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEleCoinGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEleCoinGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_ele_coin_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEleCoinGiftPackBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that after a break it holds the ID of the view that
    // was not found, for example tab_layout_gift_detail when the frame exists but the tab bar does
    // not.
    int id;
    missingId: {
      id = R.id.fl_layout_gift_detail;
      FrameLayout flLayoutGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (flLayoutGiftDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout_gift_detail;
      CommonTabLayout tabLayoutGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutGiftDetail == null) {
        break missingId;
      }

      return new UserActivityEleCoinGiftPackBinding((LinearLayout) rootView, flLayoutGiftDetail,
          tabLayoutGiftDetail);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
