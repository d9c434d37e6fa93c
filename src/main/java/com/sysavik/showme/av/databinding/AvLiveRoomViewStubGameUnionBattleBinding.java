/*
 * Binds a layout consisting of a single FloatViewGameUnionBattleView. Inflation creates it
 * unattached, optionally adds it to a parent and passes it on. bind then verifies the root is not
 * null, casts it, and stores it as both getRoot and viewUnion, so callers reach the same view
 * through either.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGameUnionBattleView;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewStubGameUnionBattleBinding implements ViewBinding {
  @NonNull
  private final FloatViewGameUnionBattleView rootView;

  @NonNull
  public final FloatViewGameUnionBattleView viewUnion;

  private AvLiveRoomViewStubGameUnionBattleBinding(@NonNull FloatViewGameUnionBattleView rootView,
      @NonNull FloatViewGameUnionBattleView viewUnion) {
    this.rootView = rootView;
    this.viewUnion = viewUnion;
  }

  @Override
  @NonNull
  public FloatViewGameUnionBattleView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewStubGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewStubGameUnionBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_live_room_view_stub_game_union_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewStubGameUnionBattleBinding bind(@NonNull View rootView) {
    // Checked before the cast so a null root fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FloatViewGameUnionBattleView viewUnion = (FloatViewGameUnionBattleView) rootView;

    return new AvLiveRoomViewStubGameUnionBattleBinding((FloatViewGameUnionBattleView) rootView,
        viewUnion);
  }
}
