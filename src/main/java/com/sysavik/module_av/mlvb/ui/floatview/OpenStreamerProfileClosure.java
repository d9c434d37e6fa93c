/*
 * AspectJ closure whose run invokes FloatViewCloseView.openStreamerProfile with the arguments
 * captured at construction.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenStreamerProfileClosure extends AroundClosure {

    public OpenStreamerProfileClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // Expects state to hold the close view, then the clicked View, then the join point; any
        // other order fails the casts.
        FloatViewCloseView.openStreamerProfile((FloatViewCloseView) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
