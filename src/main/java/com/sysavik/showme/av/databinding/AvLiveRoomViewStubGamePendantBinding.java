/*
 * Wraps a layout made of a single FloatviewGamePendantViewV3. bind takes the root view, rejects
 * null, casts it to that type and stores the result both as the root and as viewPendant, so the
 * two fields always point to one object. Both inflate overloads build the view unattached and
 * reach bind, with the three-argument form first adding the view to parent when asked.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatviewGamePendantViewV3;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewStubGamePendantBinding implements ViewBinding {
  @NonNull
  private final FloatviewGamePendantViewV3 rootView;

  @NonNull
  public final FloatviewGamePendantViewV3 viewPendant;

  private AvLiveRoomViewStubGamePendantBinding(@NonNull FloatviewGamePendantViewV3 rootView,
      @NonNull FloatviewGamePendantViewV3 viewPendant) {
    this.rootView = rootView;
    this.viewPendant = viewPendant;
  }

  @Override
  @NonNull
  public FloatviewGamePendantViewV3 getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewStubGamePendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewStubGamePendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attachment is
    // done by addView below.
    View root = inflater.inflate(R.layout.av_live_room_view_stub_game_pendant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewStubGamePendantBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatviewGamePendantViewV3 viewPendant = (FloatviewGamePendantViewV3) rootView;

    return new AvLiveRoomViewStubGamePendantBinding((FloatviewGamePendantViewV3) rootView,
        viewPendant);
  }
}
