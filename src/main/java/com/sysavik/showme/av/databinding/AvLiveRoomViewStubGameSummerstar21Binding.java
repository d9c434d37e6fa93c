/*
 * Exposes a layout whose only content is its FloatViewSummerstar21View root. inflate produces the
 * view detached, attaches it to parent when attachToParent is true, and calls bind. bind checks
 * for null, casts the root and keeps it in both getRoot and the field view, which hold the same
 * reference.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatViewSummerstar21View;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewStubGameSummerstar21Binding implements ViewBinding {
  @NonNull
  private final FloatViewSummerstar21View rootView;

  @NonNull
  public final FloatViewSummerstar21View view;

  private AvLiveRoomViewStubGameSummerstar21Binding(@NonNull FloatViewSummerstar21View rootView,
      @NonNull FloatViewSummerstar21View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FloatViewSummerstar21View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewStubGameSummerstar21Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewStubGameSummerstar21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_live_room_view_stub_game_summerstar21, parent, false);
    // Only valid with a non-null parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewStubGameSummerstar21Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID: the root itself is the bound view, and a root of another type fails this
    // cast.
    FloatViewSummerstar21View view = (FloatViewSummerstar21View) rootView;

    return new AvLiveRoomViewStubGameSummerstar21Binding((FloatViewSummerstar21View) rootView,
        view);
  }
}
