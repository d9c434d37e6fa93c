/*
 * Binds MainActivity's four view fields to the views with matching ids under the given root view,
 * and nulls those fields again on unbind.
 */
package com.sysavik.module_main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.lib_showme.view.widget.ProgressBackgroudView;
import com.sysavik.lib_showme.view.widget.V3HomeNavigationBar;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mTabLayout'", V3HomeNavigationBar.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlLayout'", FrameLayout.class);
    target.mBgvProgress = Utils.findRequiredViewAsType(source, R.id.bgv_progress, "field 'mBgvProgress'", ProgressBackgroudView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlRoot = null;
    target.mTabLayout = null;
    target.mFlLayout = null;
    target.mBgvProgress = null;
  }
}
