package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import gl.a_2;

import org.aspectj.lang.JoinPoint;

public class CyvaLiaOverViewP1JoinPoint extends a_2 {

    public CyvaLiaOverViewP1JoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object e(Object[] args) {
        Object[] state = this.a;
        LiveRoomDialogCyvaLiaOverView.handleClickAction((LiveRoomDialogCyvaLiaOverView) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
