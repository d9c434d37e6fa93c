/*
 * AspectJ closure whose run invokes FloatViewPokeView.sendMsgBody with the poke view, a message
 * string and the join point.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendMsgInternalClosure extends AroundClosure {

    public SendMsgInternalClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // state[1] must be a String or null; any other type fails the cast.
        FloatViewPokeView.sendMsgBody((FloatViewPokeView) state[0], (java.lang.String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
