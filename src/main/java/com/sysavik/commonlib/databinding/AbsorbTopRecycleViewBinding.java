/*
 * Binds the absorb_top_recycle_view layout to typed fields for its view container and refresh
 * layout. Its views are inflated directly into a parent the caller supplies. inflate attaches the
 * layout to that parent and then binds the parent itself, so getRoot returns the parent rather
 * than a newly inflated view.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.recycleview.absorbtop.AbsorbTopViewContainer;
import com.sysavik.lib_common.view.recycleview.absorbtop.HoleSmartRefreshLayout;

import java.util.Objects;

public final class AbsorbTopRecycleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AbsorbTopViewContainer absorTopViewContainer;

  @NonNull
  public final HoleSmartRefreshLayout refreshLayout;

  private AbsorbTopRecycleViewBinding(@NonNull View rootView,
      @NonNull AbsorbTopViewContainer absorTopViewContainer,
      @NonNull HoleSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.absorTopViewContainer = absorTopViewContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsorbTopRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached into it and then used as the binding
    // root. A null parent fails here with a "parent" message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.absorb_top_recycle_view, parent);
    // Binding the parent rather than an inflated child means both lookups search everything under
    // the parent.
    return bind(parent);
  }

  @NonNull
  public static AbsorbTopRecycleViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.absor_top_view_container;
      AbsorbTopViewContainer absorTopViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (absorTopViewContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      HoleSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new AbsorbTopRecycleViewBinding(rootView, absorTopViewContainer, refreshLayout);
    }
    // Example: if the refresh layout is absent, id still holds R.id.refresh_layout, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
