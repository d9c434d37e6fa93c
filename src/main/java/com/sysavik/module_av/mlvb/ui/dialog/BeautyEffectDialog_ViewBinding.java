/*
 * Binds the dialog's filter RecyclerView by id from the source view and clears it again on unbind.
 * After one unbind the binding is spent, and a second call throws IllegalStateException.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class BeautyEffectDialog_ViewBinding implements Unbinder {
  private BeautyEffectDialog target;

  @UiThread
  public BeautyEffectDialog_ViewBinding(BeautyEffectDialog target, View source) {
    this.target = target;

    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyEffectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFilter = null;
  }
}
