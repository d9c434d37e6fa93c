/*
 * Binds the prop description dialog's background image, description text and container by id. It
 * attaches no click handlers, so unbind only clears those three fields, and it throws
 * IllegalStateException if called a second time.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class LiveRoomDialogPKPropDesc_ViewBinding implements Unbinder {
  private LiveRoomDialogPKPropDesc target;

  @UiThread
  public LiveRoomDialogPKPropDesc_ViewBinding(LiveRoomDialogPKPropDesc target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_bg, "field 'mBgView'", ImageView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_desc_tv, "field 'mDescView'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.av_room_pk_prop_desc_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomDialogPKPropDesc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgView = null;
    target.mDescView = null;
    target.mContainer = null;
  }
}
