/*
 * Connects the two view fields of FloatViewCommonLowerFullAnimationView to views inside a source
 * view, and clears them again, in the Butter Knife style. The constructor looks up each view by id
 * with findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * nulls both fields and may run only once.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.module_av.mlvb.ui.widget.LiveRoomAnimateView;
import com.sysavik.showme.av.R;

import butterknife.internal.Utils;

public class FloatViewCommonLowerFullAnimationView_ViewBinding implements Unbinder {
  private FloatViewCommonLowerFullAnimationView target;

  @UiThread
  public FloatViewCommonLowerFullAnimationView_ViewBinding(
      FloatViewCommonLowerFullAnimationView target, View source) {
    this.target = target;

    target.mAnimateView = Utils.findRequiredViewAsType(source, R.id.animate_view, "field 'mAnimateView'", LiveRoomAnimateView.class);
    target.mRadioTest = Utils.findRequiredViewAsType(source, R.id.radio_test, "field 'mRadioTest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatViewCommonLowerFullAnimationView target = this.target;
    // target is cleared just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimateView = null;
    target.mRadioTest = null;
  }
}
