/*
 * Wraps the menu_custom_layout layout, whose LinearLayout root is itself exposed as menuContainer,
 * so no child lookups are needed. bind only checks the root for null and casts it. Items are
 * expected to be added to menuContainer by the caller, and these are the same views that getRoot
 * returns.
 */
package com.sysavik.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.commonlib.R;

public final class MenuCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuContainer;

  private MenuCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomLayoutBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException with message "rootView" instead of failing
    // later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // menuContainer and rootView refer to the same LinearLayout, so adding children to one is
    // adding them to the other.
    LinearLayout menuContainer = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new MenuCustomLayoutBinding((LinearLayout) rootView, menuContainer);
  }
}
