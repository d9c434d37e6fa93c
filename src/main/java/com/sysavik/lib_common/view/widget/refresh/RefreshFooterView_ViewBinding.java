/*
 * Connects a RefreshFooterView to its child views: the constructor finds the loading view and tip
 * text inside source by id and assigns them to the target's fields, and unbind clears them.
 */
package com.sysavik.lib_common.view.widget.refresh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.commonlib.R;

import butterknife.internal.Utils;

public class RefreshFooterView_ViewBinding implements Unbinder {
  private RefreshFooterView target;

  @UiThread
  public RefreshFooterView_ViewBinding(RefreshFooterView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // another type.
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", V3LoadingView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshFooterView target = this.target;
    // Clearing target first makes a second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mTvTip = null;
  }
}
