/*
 * Binds a layout with no looked-up children that is inflated straight into a caller's container,
 * so the container itself becomes the binding's root. inflate adds the layout's views to parent,
 * then bind just wraps parent; bind can also wrap any non-null view on its own.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoBirthdayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AvLiveroomViewGiftInfoBirthdayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null.
    inflater.inflate(R.layout.av_liveroom_view_gift_info_birthday, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBirthdayBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvLiveroomViewGiftInfoBirthdayBinding(rootView);
  }
}
