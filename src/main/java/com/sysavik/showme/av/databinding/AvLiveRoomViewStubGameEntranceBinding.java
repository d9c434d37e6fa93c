/*
 * Binds a layout whose root is itself a FloatviewGameEntranceView, so the binding has no child
 * lookups. inflate creates the view detached, optionally adds it to the given parent, and hands it
 * to bind. bind casts the root and stores it twice, as the root and as viewEntrance, both naming
 * the same object.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatviewGameEntranceView;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewStubGameEntranceBinding implements ViewBinding {
  @NonNull
  private final FloatviewGameEntranceView rootView;

  @NonNull
  public final FloatviewGameEntranceView viewEntrance;

  private AvLiveRoomViewStubGameEntranceBinding(@NonNull FloatviewGameEntranceView rootView,
      @NonNull FloatviewGameEntranceView viewEntrance) {
    this.rootView = rootView;
    this.viewEntrance = viewEntrance;
  }

  @Override
  @NonNull
  public FloatviewGameEntranceView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewStubGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewStubGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_live_room_view_stub_game_entrance, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewStubGameEntranceBinding bind(@NonNull View rootView) {
    // Explicit null guard, thrown before the cast below; a root of any other type fails the cast
    // with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatviewGameEntranceView viewEntrance = (FloatviewGameEntranceView) rootView;

    return new AvLiveRoomViewStubGameEntranceBinding((FloatviewGameEntranceView) rootView,
        viewEntrance);
  }
}
