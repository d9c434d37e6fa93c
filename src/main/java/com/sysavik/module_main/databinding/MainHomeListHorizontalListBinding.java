/*
 * Binds the main_home_list_horizontal_list layout, whose root is a TouchLinearLayout holding one
 * required RecyclerView; bind finds rv_home_list by id and builds the binding, or throws a
 * NullPointerException naming that id.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavik.lib_common.view.widget.TouchLinearLayout;
import com.sysavik.module_main.R;

/**
 * Use the {@link #inflate} method to create an instance of this class.
 */
public final class MainHomeListHorizontalListBinding implements ViewBinding {

  /**
   * Typed as TouchLinearLayout, so getRoot hands callers that type with no cast needed on their
   * side.
   */
  @NonNull
  private final TouchLinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeList;

  private MainHomeListHorizontalListBinding(@NonNull TouchLinearLayout rootView,
      @NonNull RecyclerView rvHomeList) {
    this.rootView = rootView;
    this.rvHomeList = rvHomeList;
  }

  @Override
  @NonNull
  public TouchLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent below adds the root and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.main_home_list_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListHorizontalListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home_list;
      RecyclerView rvHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a TouchLinearLayout,
      // even when the RecyclerView was found.
      return new MainHomeListHorizontalListBinding((TouchLinearLayout) rootView, rvHomeList);
    }
    // Reached only after the lookup broke out, so the message always names rv_home_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
