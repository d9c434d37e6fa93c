/*
 * Connects TestDialog's view field to its layout: the constructor finds the required TextView in
 * the source view and assigns it, and unbind clears it again. The target reference is cleared
 * before the field, so a second unbind throws IllegalStateException.
 */
package com.sysavik.lib_common.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.commonlib.R;

import butterknife.internal.Utils;

public class TestDialog_ViewBinding implements Unbinder {
  private TestDialog target;

  @UiThread
  public TestDialog_ViewBinding(TestDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view with this id is found or the view is not a TextView.
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
  }
}
