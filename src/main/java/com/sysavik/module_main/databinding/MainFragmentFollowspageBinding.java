/*
 * View binding for main_fragment_followspage. bind resolves six required views below a FrameLayout
 * root in a fixed order: content area, recycler view, refresh layout, title space, title text and
 * loading view. It stops at the first one absent and throws with that view's resource name. When
 * all six are found, they are stored with the root in a new binding. The inflate overloads create
 * the tree and then delegate to bind, so both paths apply the same checks.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.module_main.R;

public final class MainFragmentFollowspageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A Space draws nothing and only reserves room in the layout.
   */
  @NonNull
  public final Space systemTitleSpace;

  @NonNull
  public final TextView tvTitle;

  /**
   * Loading indicator from the common widget library, held exactly as found.
   */
  @NonNull
  public final V3LoadingView v3Loading;

  private MainFragmentFollowspageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentArea, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Space systemTitleSpace,
      @NonNull TextView tvTitle, @NonNull V3LoadingView v3Loading) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.systemTitleSpace = systemTitleSpace;
    this.tvTitle = tvTitle;
    this.v3Loading = v3Loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentFollowspageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the view detached, so layout_ attributes on its top view are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentFollowspageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so bind always receives the
    // layout's own top view; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.main_fragment_followspage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentFollowspageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, which is what lets the shared throw below report
      // the right view.
      id = R.id.content_area;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      // If content_area is found but recyclerView is not, the block exits here with id still
      // R.id.recyclerView, and the message names that id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This looks up refreshLayout in camel case, a different id from the refresh_layout used by
      // the home recommend bindings.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.system_title_space;
      Space systemTitleSpace = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last required view; the binding is built only after it is found.
      id = R.id.v3_loading;
      V3LoadingView v3Loading = ViewBindings.findChildViewById(rootView, id);
      if (v3Loading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new MainFragmentFollowspageBinding((FrameLayout) rootView, contentArea, recyclerView,
          refreshLayout, systemTitleSpace, tvTitle, v3Loading);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
