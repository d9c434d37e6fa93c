package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class SendMsgInternalClosure extends gl.a_2 {

    public SendMsgInternalClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Slot order is view, message text, join point; the caller must build the array in that
        // order.
        FloatViewPokeView.sendMsgInternal((FloatViewPokeView) a[0], (java.lang.String) a[1], (JoinPoint) a[2]);
        return null;
    }
}
