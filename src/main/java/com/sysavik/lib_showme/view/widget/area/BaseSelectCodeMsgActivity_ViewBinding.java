/*
 * ButterKnife binding for BaseSelectCodeMsgActivity. The constructor finds each bound view in
 * source and throws if one is missing or has the wrong type. It attaches a debouncing click
 * listener to the local-country frame that forwards to onClick. unbind nulls every bound field and
 * removes that listener, and it can succeed only once.
 */
package com.sysavik.lib_showme.view.widget.area;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_showme.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseSelectCodeMsgActivity_ViewBinding implements Unbinder {
  private BaseSelectCodeMsgActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View clickView;

  @UiThread
  public BaseSelectCodeMsgActivity_ViewBinding(BaseSelectCodeMsgActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mTvDialog'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    View view = Utils.findRequiredView(source, R.id.fly_local_country, "field 'mFlyLocalCountry' and method 'onClick'");
    target.mFlyLocalCountry = Utils.castView(view, R.id.fly_local_country, "field 'mFlyLocalCountry'", FrameLayout.class);
    clickView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLocalCountry = Utils.findRequiredViewAsType(source, R.id.tv_local_country, "field 'mTvLocalCountry'", TextView.class);
    target.mTvTopLabel = Utils.findRequiredViewAsType(source, R.id.tv_top_label, "field 'mTvTopLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSelectCodeMsgActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvDialog = null;
    target.mSideBar = null;
    target.mFlyLocalCountry = null;
    target.mTvLocalCountry = null;
    target.mTvTopLabel = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
