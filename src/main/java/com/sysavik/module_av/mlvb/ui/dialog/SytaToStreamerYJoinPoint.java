package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gl.a_2;
import gl.b_2;

import org.aspectj.lang.JoinPoint;

public class SytaToStreamerYJoinPoint extends a_2 {

  public SytaToStreamerYJoinPoint(Object[] args) {
    super(args);
  }

  @Override
  public Object e(Object[] args) {
    Object[] state = this.a;
    LiveRoomDialogSytaToStreamer.onItemClickBody(
        (LiveRoomDialogSytaToStreamer) state[0],
        (BaseQuickAdapter) state[1],
        (View) state[2],
        b_2.d(state[3]),
        (JoinPoint) state[4]);
    return null;
  }
}
