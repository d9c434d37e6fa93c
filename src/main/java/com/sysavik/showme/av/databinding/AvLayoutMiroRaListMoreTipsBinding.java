/*
 * Wraps a tips layout that has no bound child views, so the binding holds only its root; inflate
 * places the layout into the given parent, and that parent becomes the root.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysavik.showme.av.R;

public final class AvLayoutMiroRaListMoreTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AvLayoutMiroRaListMoreTipsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLayoutMiroRaListMoreTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.av_layout_magic_divine_list_more_tips, parent);
    return bind(parent);
  }

  /**
   * With no children to check, the only failure is a null rootView; any view, whatever its
   * content, is accepted.
   */
  @NonNull
  public static AvLayoutMiroRaListMoreTipsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvLayoutMiroRaListMoreTipsBinding((View) rootView);
  }
}
