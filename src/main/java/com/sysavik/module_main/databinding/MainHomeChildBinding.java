/*
 * Binds the main_home_child layout. bind looks up four required children under a ConstraintLayout
 * root, in the order empty_view, rv_home_child, v3_loading, view_webp_area. It builds the binding
 * only when all four are present, and otherwise throws a NullPointerException naming the first
 * missing id.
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

import com.sysavik.lib_common.view.recycleview.absorbtop.AbsorbTopRecycleView;
import com.sysavik.lib_common.view.widget.EmptyView;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;
import com.sysavik.lib_common.view.widget.refresh.V3LoadingView;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeChildBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, final and set only by the private constructor, so it is non-null
   * for the life of the binding.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AbsorbTopRecycleView rvHomeChild;

  @NonNull
  public final V3LoadingView v3Loading;

  @NonNull
  public final RoundCornerRelativeLayout viewWebpArea;

  private MainHomeChildBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull AbsorbTopRecycleView rvHomeChild, @NonNull V3LoadingView v3Loading,
      @NonNull RoundCornerRelativeLayout viewWebpArea) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvHomeChild = rvHomeChild;
    this.v3Loading = v3Loading;
    this.viewWebpArea = viewWebpArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root is inflated without container layout params and is not attached anywhere.
   */
  @NonNull
  public static MainHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_child, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeChildBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that returned null, e.g. R.id.v3_loading
    // if only the loading view is absent, in which case view_webp_area is never searched.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_home_child;
      AbsorbTopRecycleView rvHomeChild = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeChild == null) {
        break missingId;
      }

      id = R.id.v3_loading;
      V3LoadingView v3Loading = ViewBindings.findChildViewById(rootView, id);
      if (v3Loading == null) {
        break missingId;
      }

      id = R.id.view_webp_area;
      RoundCornerRelativeLayout viewWebpArea = ViewBindings.findChildViewById(rootView, id);
      if (viewWebpArea == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is handed a view that is not a
      // ConstraintLayout.
      return new MainHomeChildBinding((ConstraintLayout) rootView, emptyView, rvHomeChild,
          v3Loading, viewWebpArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
