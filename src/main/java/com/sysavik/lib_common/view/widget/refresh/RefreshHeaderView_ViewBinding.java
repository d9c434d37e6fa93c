/*
 * Connects a RefreshHeaderView to its loading view: the constructor finds it by id inside source
 * and assigns the field, and unbind clears it.
 */
package com.sysavik.lib_common.view.widget.refresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.commonlib.R;

import butterknife.internal.Utils;

public class RefreshHeaderView_ViewBinding implements Unbinder {
  private RefreshHeaderView target;

  @UiThread
  public RefreshHeaderView_ViewBinding(RefreshHeaderView target, View source) {
    this.target = target;

    // Throws with the field name when the id is absent or is not a V3LoadingView.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", V3LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshHeaderView target = this.target;
    // A second unbind call reaches here with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
  }
}
