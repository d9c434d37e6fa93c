/*
 * Gives a typed handle to a layout that consists only of a FloatViewGameGloryLotteryView. The view
 * is inflated without attaching, added to the parent only on request, and then bound. bind does no
 * ID search and simply casts the root, exposing it both through getRoot and as viewGloryLottery,
 * which are the same instance.
 */
package com.sysavik.showme.av.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysavik.module_av.mlvb.ui.floatview.FloatViewGameGloryLotteryView;
import com.sysavik.showme.av.R;

public final class AvLiveRoomViewStubGameGloryLotteryBinding implements ViewBinding {
  @NonNull
  private final FloatViewGameGloryLotteryView rootView;

  @NonNull
  public final FloatViewGameGloryLotteryView viewGloryLottery;

  private AvLiveRoomViewStubGameGloryLotteryBinding(
      @NonNull FloatViewGameGloryLotteryView rootView,
      @NonNull FloatViewGameGloryLotteryView viewGloryLottery) {
    this.rootView = rootView;
    this.viewGloryLottery = viewGloryLottery;
  }

  @Override
  @NonNull
  public FloatViewGameGloryLotteryView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvLiveRoomViewStubGameGloryLotteryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached view; adding getRoot() to the hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvLiveRoomViewStubGameGloryLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.av_live_room_view_stub_game_glory_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvLiveRoomViewStubGameGloryLotteryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's root is this custom view; otherwise
    // ClassCastException is thrown here.
    FloatViewGameGloryLotteryView viewGloryLottery = (FloatViewGameGloryLotteryView) rootView;

    return new AvLiveRoomViewStubGameGloryLotteryBinding(
        (FloatViewGameGloryLotteryView) rootView, viewGloryLottery);
  }
}
