/*
 * Wraps a layout that exposes no child views, so the binding holds only its root. inflate adds the
 * layout to the given parent and bind wraps that parent; nothing is looked up, so no missing-view
 * error can arise.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;

import java.util.Objects;

/**
 * 守护礼物
 */
public final class AvLiveroomViewGiftInfoGuardianBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AvLiveroomViewGiftInfoGuardianBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoGuardianBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with the message "rootView" instead of
    // later in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvLiveroomViewGiftInfoGuardianBinding(rootView);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_guardian, parent);
    return bind(parent);
  }
}
