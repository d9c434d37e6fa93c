/*
 * Binds the detail activity's tab layout and frame container fields to their views in an inflated
 * layout, and nulls them on unbind. Each lookup is required, so a missing view or a view of the
 * wrong type throws during binding. Clearing target first makes a second unbind throw an
 * IllegalStateException.
 */
package com.sysavik.user.mine.account.user_account.elebean.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.sysavik.user.R;

import butterknife.internal.Utils;

public class BalanceEleBeanDetailActivity_ViewBinding implements Unbinder {
  private BalanceEleBeanDetailActivity target;

  @UiThread
  public BalanceEleBeanDetailActivity_ViewBinding(BalanceEleBeanDetailActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_balance_detail, "field 'mTabLayout'", CommonTabLayout.class);
    target.mFlLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout_balance_detail, "field 'mFlLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceEleBeanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mFlLayout = null;
  }
}
