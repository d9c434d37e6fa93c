/*
 * Wraps a child-free layout that is merged into a supplied container. inflate attaches the layout
 * to parent, and bind(parent) makes that container the root, so getRoot returns the caller's own
 * view.
 */
package com.sysavik.lib_showme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysavik.lib_showme.R;

import java.util.Objects;

public final class AvLiveroomViewGiftInfoBroadcastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AvLiveroomViewGiftInfoBroadcastBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.av_liveroom_view_gift_info_broadcast, parent);
    return bind(parent);
  }

  @NonNull
  public static AvLiveroomViewGiftInfoBroadcastBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because the annotation is not enforced at runtime; a caller
    // passing null gets a message naming the argument instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AvLiveroomViewGiftInfoBroadcastBinding(rootView);
  }
}
