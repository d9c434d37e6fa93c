/*
 * Wraps a layout whose root is itself a TextImageView with no child views to look up. bind only
 * casts the given view, so the binding just gives typed access to that single view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_common.view.widget.TextImageView;
import com.sysavik.lib_showme.R;

public final class LayoutSearchHotTextviewBinding implements ViewBinding {
  @NonNull
  private final TextImageView rootView;

  private LayoutSearchHotTextviewBinding(@NonNull TextImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHotTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHotTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_hot_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHotTextviewBinding bind(@NonNull View rootView) {
    // An explicit null check gives a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutSearchHotTextviewBinding((TextImageView) rootView);
  }
}
