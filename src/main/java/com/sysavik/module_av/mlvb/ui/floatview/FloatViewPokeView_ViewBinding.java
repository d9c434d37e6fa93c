/*
 * Binds the SVGA poke image, the caption text and the caption container into FloatViewPokeView's
 * fields, which onInit and showPoke rely on, and nulls them again on unbind.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

public class FloatViewPokeView_ViewBinding implements Unbinder {
  private FloatViewPokeView target;

  @UiThread
  public FloatViewPokeView_ViewBinding(FloatViewPokeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, so the poke
    // layout must contain all three views.
    target.mAvRoomPokeImage = Utils.findRequiredViewAsType(source, R.id.av_room_poke_image, "field 'mAvRoomPokeImage'", SVGAImageView.class);
    target.mAvRoomPokeText = Utils.findRequiredViewAsType(source, R.id.av_room_poke_text, "field 'mAvRoomPokeText'", TextView.class);
    target.mAvRoomPokeTextContainer = Utils.findRequiredViewAsType(source, R.id.av_room_poke_text_container, "field 'mAvRoomPokeTextContainer'", BackgroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewPokeView target = this.target;
    // target is cleared before the fields, so a second call throws instead of nulling them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvRoomPokeImage = null;
    target.mAvRoomPokeText = null;
    target.mAvRoomPokeTextContainer = null;
  }
}
