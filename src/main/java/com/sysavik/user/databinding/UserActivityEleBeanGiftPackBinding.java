/*
 * Binds the user_activity_ele_bean_gift_pack layout, a LinearLayout root holding a CommonTabLayout
 * tab strip and a FrameLayout, to typed fields. inflate builds the tree and hands it to bind,
 * which looks up the two children in order and fails with the resource name of the first one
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

public final class UserActivityEleBeanGiftPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, unlike the container binding's FrameLayout, which is the root
   * itself.
   */
  @NonNull
  public final FrameLayout flLayoutGiftDetail;

  @NonNull
  public final CommonTabLayout tabLayoutGiftDetail;

  private UserActivityEleBeanGiftPackBinding(@NonNull LinearLayout rootView,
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
  public static UserActivityEleBeanGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEleBeanGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_ele_bean_gift_pack, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEleBeanGiftPackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If fl_layout_gift_detail is missing, the tab layout is never looked up and the error names
    // fl_layout_gift_detail.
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

      // The root cast assumes the top view is a LinearLayout. Any other class throws
      // ClassCastException here, only after both lookups have succeeded.
      return new UserActivityEleBeanGiftPackBinding((LinearLayout) rootView, flLayoutGiftDetail,
          tabLayoutGiftDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
