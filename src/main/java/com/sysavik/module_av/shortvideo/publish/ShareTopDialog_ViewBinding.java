/*
 * Butter Knife binding for ShareTopDialog. The constructor finds the required RecyclerView in the
 * source view and assigns it to the dialog's field. unbind clears that field, and a second unbind
 * throws IllegalStateException.
 */
package com.sysavik.module_av.shortvideo.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class ShareTopDialog_ViewBinding implements Unbinder {
  private ShareTopDialog target;

  @UiThread
  public ShareTopDialog_ViewBinding(ShareTopDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareTopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
