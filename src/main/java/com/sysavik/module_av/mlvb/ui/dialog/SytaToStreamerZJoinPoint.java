package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import gl.a_2;

import org.aspectj.lang.JoinPoint;

public class SytaToStreamerZJoinPoint extends a_2 {

  public SytaToStreamerZJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object e(Object[] args) {
    Object[] state = this.a;
    LiveRoomDialogSytaToStreamer.onClickBody(
        (LiveRoomDialogSytaToStreamer) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
