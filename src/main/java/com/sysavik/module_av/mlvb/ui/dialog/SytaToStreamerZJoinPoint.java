/*
 * AspectJ around-closure that, when advice proceeds, ignores its run arguments and calls
 * LiveRoomDialogSytaToStreamer.onViewClickedBody with the stored dialog, view and join point.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class SytaToStreamerZJoinPoint extends AroundClosure {

  public SytaToStreamerZJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LiveRoomDialogSytaToStreamer.onViewClickedBody(
        (LiveRoomDialogSytaToStreamer) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
