/*
 * Binds RecordBtn's mVOut to the v_out view as a BackgroundView on construction. unbind clears
 * that field once and refuses a second call.
 */
package com.sysavik.module_av.shortvideo.videorecord.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_common.view.widget.BackgroundView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class RecordBtn_ViewBinding implements Unbinder {
  private RecordBtn target;

  @UiThread
  public RecordBtn_ViewBinding(RecordBtn target, View source) {
    this.target = target;

    target.mVOut = Utils.findRequiredViewAsType(source, R.id.v_out, "field 'mVOut'", BackgroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordBtn target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVOut = null;
  }
}
