/*
 * Binds the user_syvinex_item layout, whose root is a lone ImageView that bind exposes both as the
 * root and as icon, with no id lookups.
 */
package com.sysavik.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.user.R;

public final class UserSyvinexItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView: bind casts the root once and assigns it to both fields.
   */
  @NonNull
  public final ImageView icon;

  private UserSyvinexItemBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSyvinexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSyvinexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_syvinex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSyvinexItemBinding bind(@NonNull View rootView) {
    // No child lookup runs here to fail on a null root, and a null would pass both casts
    // unchanged, so this check is what keeps the fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView icon = (ImageView) rootView;

    return new UserSyvinexItemBinding((ImageView) rootView, icon);
  }
}
