/*
 * Assigns FloatViewMemberEnterView's two bound fields from views looked up by id in source,
 * failing at construction if either is missing or of the wrong type, and clears them on unbind.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

public class FloatViewMemberEnterView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards.
   */
  private FloatViewMemberEnterView target;

  @UiThread
  public FloatViewMemberEnterView_ViewBinding(FloatViewMemberEnterView target, View source) {
    this.target = target;

    target.mAvRoomFullPokeImage = Utils.findRequiredViewAsType(source, R.id.av_room_full_poke_image, "field 'mAvRoomFullPokeImage'", LiveRoomAnimateView.class);
    target.mRadioTest = Utils.findRequiredViewAsType(source, R.id.radio_test, "field 'mRadioTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewMemberEnterView target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomFullPokeImage = null;
    target.mRadioTest = null;
  }
}
