/*
 * Binds the user_activity_live_notifycation layout to typed fields for an ItemLayout, a
 * V3LoadingView and a RecyclerView under a LinearLayout root. The inflate overloads build the tree
 * without attaching it, optionally add it to a parent, and pass the new root to bind. bind
 * resolves the three children in a fixed order. It either returns a binding with all of them set
 * or throws naming the first id it could not find.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.ItemLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.user.R;

public final class UserActivityLiveNotifycationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemLayout layoutFollowLive;

  @NonNull
  public final V3LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerview;

  private UserActivityLiveNotifycationBinding(@NonNull LinearLayout rootView,
      @NonNull ItemLayout layoutFollowLive, @NonNull V3LoadingView loadingView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.layoutFollowLive = layoutFollowLive;
    this.loadingView = loadingView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLiveNotifycationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLiveNotifycationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the returned view the layout root. With attach true, inflate
    // would return parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.user_activity_live_notifycation, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLiveNotifycationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the error names: if layout_follow_live and recyclerview were
    // both absent, the message would name layout_follow_live.
    missingId: {
      id = R.id.layout_follow_live;
      ItemLayout layoutFollowLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowLive == null) {
        break missingId;
      }

      id = R.id.loading_view;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new UserActivityLiveNotifycationBinding((LinearLayout) rootView, layoutFollowLive,
          loadingView, recyclerview);
    }
    // Only reached via break; id still holds the value assigned just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
