package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class SendMsgWithAspectClosure extends gl.a_2 {

    public SendMsgWithAspectClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Same three-slot layout as the internal send: view, message text, join point.
        FloatViewPokeView.sendMsgWithAspect((FloatViewPokeView) a[0], (java.lang.String) a[1], (JoinPoint) a[2]);
        return null;
    }
}
