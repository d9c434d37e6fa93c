/*
 * AspectJ closure whose run invokes FloatViewPokeView.sendMsgLoginCheck with the arguments
 * captured in state at construction.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendMsgWithAspectClosure extends AroundClosure {

    public SendMsgWithAspectClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // Uses the same three-slot layout as SendMsgInternalClosure but routes to
        // sendMsgLoginCheck.
        FloatViewPokeView.sendMsgLoginCheck((FloatViewPokeView) state[0], (java.lang.String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
