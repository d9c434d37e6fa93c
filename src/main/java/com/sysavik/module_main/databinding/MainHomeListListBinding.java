/*
 * Binds the main_home_list_list layout, whose root is itself a RecyclerView. The one view is
 * therefore exposed twice, as getRoot and as rvHomeList. inflate builds the view and hands it to
 * bind, and bind only checks the root and casts it because there are no children to find by id.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_main.R;

public final class MainHomeListListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHomeList;

  private MainHomeListListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHomeList) {
    this.rootView = rootView;
    this.rvHomeList = rvHomeList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeListListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the RecyclerView is created without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeListListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the RecyclerView root is what comes back. When
    // attachToParent is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_home_list_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeListListBinding bind(@NonNull View rootView) {
    // The root is the only view this binding needs, so this null check takes the place of the
    // by-id lookups. A non-null root of some other type fails the cast below with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvHomeList = (RecyclerView) rootView;

    return new MainHomeListListBinding((RecyclerView) rootView, rvHomeList);
  }
}
