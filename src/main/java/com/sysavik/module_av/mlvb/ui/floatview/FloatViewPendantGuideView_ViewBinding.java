/*
 * Binds the guide tip TextView into FloatViewPendantGuideView.mTvGuideTip and clears it again on
 * unbind.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavik.showme.av.R;

public class FloatViewPendantGuideView_ViewBinding implements Unbinder {
  private FloatViewPendantGuideView target;

  @UiThread
  public FloatViewPendantGuideView_ViewBinding(FloatViewPendantGuideView target, View source) {
    this.target = target;

    target.mTvGuideTip = Utils.findRequiredViewAsType(source, R.id.tv_guide_tip, "field 'mTvGuideTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewPendantGuideView target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGuideTip = null;
  }
}
