/*
 * AspectJ around-closure for LiveRoomDialogSytaToStreamer's adapter click. When advice proceeds,
 * run unpacks the stored state (dialog, adapter, view, an int and the join point) and calls
 * onAdapterClickBody. The run arguments are ignored.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class SytaToStreamerYJoinPoint extends AroundClosure {

  public SytaToStreamerYJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveRoomDialogSytaToStreamer.onAdapterClickBody(
        (LiveRoomDialogSytaToStreamer) state[0],
        (BaseQuickAdapter) state[1],
        (View) state[2],
        Conversions.intValue(state[3]),
        (JoinPoint) state[4]);
    return null;
  }
}
