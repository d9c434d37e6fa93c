/*
 * Binds the views of main_activity_home_video_list: a ConstraintLayout root holding a layout
 * container, a RecyclerView and a TitleView. inflate creates the tree and passes it to bind, which
 * finds the three children by id in order. The binding is constructed only when every lookup
 * succeeds; the first failure ends the search with a NullPointerException that names the missing
 * view. After construction the fields never change, and getRoot returns the root that bind was
 * given.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TitleView;
import com.sysavik.module_main.R;

public final class MainActivityHomeVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleView titleView;

  private MainActivityHomeVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContainer, @NonNull RecyclerView rvContainer,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.rvContainer = rvContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the addView below attaches only on request, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.main_activity_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeVideoListBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new MainActivityHomeVideoListBinding((ConstraintLayout) rootView, layoutContainer,
          rvContainer, titleView);
    }
    // For example, if rv_container is missing, the first check passes and id stays
    // R.id.rv_container, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
