/*
 * Binds the main_item_cardview_with_recyclerview layout, whose root is itself a
 * CardViewWithRecyclerView. That single view is exposed both as getRoot and as cvRecommend.
 * inflate builds the view and passes it to bind. bind does no id lookups; it null-checks the root
 * and casts it.
 */
package com.sysavik.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.view.widget.CardViewWithRecyclerView;
import com.sysavik.module_main.R;

public final class MainItemCardviewWithRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final CardViewWithRecyclerView rootView;

  @NonNull
  public final CardViewWithRecyclerView cvRecommend;

  private MainItemCardviewWithRecyclerviewBinding(@NonNull CardViewWithRecyclerView rootView,
      @NonNull CardViewWithRecyclerView cvRecommend) {
    this.rootView = rootView;
    this.cvRecommend = cvRecommend;
  }

  @Override
  @NonNull
  public CardViewWithRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemCardviewWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemCardviewWithRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the CardViewWithRecyclerView root. If
    // attachToParent is true it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_item_cardview_with_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemCardviewWithRecyclerviewBinding bind(@NonNull View rootView) {
    // The root is the only view, so this null check is the sole validation. A non-null root of
    // another type fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardViewWithRecyclerView cvRecommend = (CardViewWithRecyclerView) rootView;

    return new MainItemCardviewWithRecyclerviewBinding((CardViewWithRecyclerView) rootView,
        cvRecommend);
  }
}
