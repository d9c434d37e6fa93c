/*
 * Binds a refresh header layout whose root is a RelativeLayout holding a V3LoadingView and a tip
 * TextView. Here inflate creates a standalone root, adds it to a parent only if asked, and then
 * binds against that root. getRoot therefore returns the layout's own RelativeLayout, not a
 * caller's container.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.lib_showme.R;

public final class ViewRefreshHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final V3LoadingView loadingView;

  @NonNull
  public final TextView tvRefreshHeaderTip;

  private ViewRefreshHeaderHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull V3LoadingView loadingView, @NonNull TextView tvRefreshHeaderTip) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvRefreshHeaderTip = tvRefreshHeaderTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRefreshHeaderHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loadingView;
      V3LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_refresh_header_tip;
      TextView tvRefreshHeaderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshHeaderTip == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's RelativeLayout root; any other
      // root type fails with ClassCastException, and only after both children were found.
      return new ViewRefreshHeaderHomeBinding((RelativeLayout) rootView, loadingView,
          tvRefreshHeaderTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRefreshHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRefreshHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; adding happens separately below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_refresh_header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
