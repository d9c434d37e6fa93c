/*
 * Fills the activity's two view fields from the inflated view tree and clears them again. The
 * constructor looks up each id under source and casts it, failing if a view is missing or of
 * another type; unbind nulls the fields.
 */
package com.sysavik.user.mine.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.lib_common.view.widget.tablayout.DslTabLayout;
import com.sysavik.user.R;

public class LiveRecordActivity_ViewBinding implements Unbinder {
  private LiveRecordActivity target;

  @UiThread
  public LiveRecordActivity_ViewBinding(LiveRecordActivity target, View source) {
    this.target = target;

    target.vp_tab_indicator = Utils.findRequiredViewAsType(source, R.id.vp_tab_indicator, "field 'vp_tab_indicator'", DslTabLayout.class);
    target.vp_record_container = Utils.findRequiredViewAsType(source, R.id.vp_record_container, "field 'vp_record_container'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordActivity target = this.target;
    // A second unbind throws rather than passing quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_tab_indicator = null;
    target.vp_record_container = null;
  }
}
