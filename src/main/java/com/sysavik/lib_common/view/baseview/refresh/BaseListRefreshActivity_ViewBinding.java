/*
 * Sets the list activity's RecyclerView and SmartRefreshLayout fields by view id from a source
 * view, and nulls them again on unbind.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.commonlib.R;

import butterknife.internal.Utils;

public class BaseListRefreshActivity_ViewBinding implements Unbinder {
  private BaseListRefreshActivity target;

  @UiThread
  public BaseListRefreshActivity_ViewBinding(BaseListRefreshActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListRefreshActivity target = this.target;
    // A second unbind throws instead of clearing the fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutRefresh = null;
  }
}
