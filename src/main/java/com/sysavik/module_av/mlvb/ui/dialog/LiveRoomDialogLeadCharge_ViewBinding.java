/*
 * Connects the lead-charge dialog's charge and close buttons to its onViewClicked(View) through
 * debouncing click listeners. It binds no fields, since the dialog finds its own views. unbind
 * detaches both listeners and may run only once.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.sysavik.showme.av.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LiveRoomDialogLeadCharge_ViewBinding implements Unbinder {
  private LiveRoomDialogLeadCharge target;

  private View chargeView;

  private View closeView;

  @UiThread
  public LiveRoomDialogLeadCharge_ViewBinding(final LiveRoomDialogLeadCharge target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_lead_charge, "method 'onViewClicked'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_room_lead_charge_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat call hits the check above; no target fields need resetting in this
    // binding.
    target = null;

    chargeView.setOnClickListener(null);
    chargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
