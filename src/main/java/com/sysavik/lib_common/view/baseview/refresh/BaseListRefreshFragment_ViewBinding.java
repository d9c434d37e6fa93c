/*
 * Sets the list fragment's RecyclerView, SmartRefreshLayout and RoundCornerRelativeLayout fields
 * by view id from a source view, and nulls them on unbind. After that, the fragment's null checks
 * on mLayoutRefresh turn late presenter callbacks into no-ops.
 */
package com.sysavik.lib_common.view.baseview.refresh;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sysavik.commonlib.R;
import com.sysavik.lib_common.view.widget.RoundCornerRelativeLayout;

import butterknife.internal.Utils;

public class BaseListRefreshFragment_ViewBinding implements Unbinder {
  private BaseListRefreshFragment target;

  @UiThread
  public BaseListRefreshFragment_ViewBinding(BaseListRefreshFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
    // The layout must contain view_webp_area as a RoundCornerRelativeLayout, or binding throws
    // with this field named.
    target.mLayoutPlayArea = Utils.findRequiredViewAsType(source, R.id.view_webp_area, "field 'mLayoutPlayArea'", RoundCornerRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListRefreshFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's mLayoutRefresh checks in updateItems and
    // showErrorStatus detect.
    target.mRecyclerView = null;
    target.mLayoutRefresh = null;
    target.mLayoutPlayArea = null;
  }
}
