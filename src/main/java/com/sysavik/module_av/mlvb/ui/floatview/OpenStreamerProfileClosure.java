package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class OpenStreamerProfileClosure extends gl.a_2 {

    public OpenStreamerProfileClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Slot order is view, clicked child view, join point; always returns null.
        FloatViewCloseView.openStreamerProfile((FloatViewCloseView) a[0], (android.view.View) a[1], (JoinPoint) a[2]);
        return null;
    }
}
