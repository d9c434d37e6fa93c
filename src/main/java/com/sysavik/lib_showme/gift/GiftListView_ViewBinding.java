/*
 * Binds GiftListView's two view fields to views found by id in the inflated source.
 * findRequiredViewAsType throws if a view is missing or of the wrong type. unbind nulls both
 * fields, and a second unbind throws IllegalStateException.
 */
package com.sysavik.lib_showme.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.CommonTabScrollLayout;
import com.sysavik.lib_showme.R;

public class GiftListView_ViewBinding implements Unbinder {
  private GiftListView target;

  @UiThread
  public GiftListView_ViewBinding(GiftListView target, View source) {
    this.target = target;

    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.vp_tab_indicator, "field 'mTabIndicator'", CommonTabScrollLayout.class);
    target.mGiftPackContainer = Utils.findRequiredViewAsType(source, R.id.gift_pack_container, "field 'mGiftPackContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any repeated unbind fails at the check above.
    this.target = null;

    target.mTabIndicator = null;
    target.mGiftPackContainer = null;
  }
}
