/*
 * Binds the single broadcast surface of FloatViewTopBroadcastView by id, throwing
 * IllegalStateException if the layout lacks it or it is the wrong type. unbind clears that field
 * and may run only once.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomBroadcastSurfaceView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class FloatViewTopBroadcastView_ViewBinding implements Unbinder {
  private FloatViewTopBroadcastView target;

  @UiThread
  public FloatViewTopBroadcastView_ViewBinding(FloatViewTopBroadcastView target, View source) {
    this.target = target;

    target.mRoomCrossingBroadcast = Utils.findRequiredViewAsType(source, R.id.room_crossing_broadcast, "field 'mRoomCrossingBroadcast'", LiveRoomBroadcastSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewTopBroadcastView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoomCrossingBroadcast = null;
  }
}
