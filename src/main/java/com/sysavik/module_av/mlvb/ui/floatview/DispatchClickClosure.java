package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class DispatchClickClosure extends gl.a_2 {

    public DispatchClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Slot order is view, clicked child view, join point; the passed argument array is unused.
        FloatViewPreviewView.dispatchClick((FloatViewPreviewView) a[0], (android.view.View) a[1], (JoinPoint) a[2]);
        return null;
    }
}
