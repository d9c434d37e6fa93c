/*
 * Holds only the root of the empty rank-list layout, which exposes no child views; inflate adds
 * the layout to parent and binds parent, so getRoot returns the caller's container.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class AvLayoutMiroRaRankListEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AvLayoutMiroRaRankListEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws on a null parent itself, since the annotation alone does not stop one arriving at
   * runtime.
   */
  @NonNull
  public static AvLayoutMiroRaRankListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.av_layout_magic_divine_rank_list_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLayoutMiroRaRankListEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvLayoutMiroRaRankListEmptyBinding((View) rootView);
  }
}
