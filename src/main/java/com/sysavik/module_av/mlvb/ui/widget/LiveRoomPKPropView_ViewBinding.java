/*
 * Connects LiveRoomPKPropView's progress bar and thumbnail fields to views found by id under a
 * root view, and clears them. Each lookup throws if its view is missing or has the wrong class.
 * unbind nulls both fields and succeeds only once.
 */
package com.sysavik.module_av.mlvb.ui.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.progress.ColorProgressBar;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class LiveRoomPKPropView_ViewBinding implements Unbinder {
  private LiveRoomPKPropView target;

  @UiThread
  public LiveRoomPKPropView_ViewBinding(LiveRoomPKPropView target, View source) {
    this.target = target;

    target.mPropTimeProgress = Utils.findRequiredViewAsType(source, R.id.prop_time_progress, "field 'mPropTimeProgress'", ColorProgressBar.class);
    target.mPropThumbnail = Utils.findRequiredViewAsType(source, R.id.prop_thumbnail, "field 'mPropThumbnail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomPKPropView target = this.target;
    // A repeated unbind throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPropTimeProgress = null;
    target.mPropThumbnail = null;
  }
}
