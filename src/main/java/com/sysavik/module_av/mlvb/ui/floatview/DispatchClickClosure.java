/*
 * AspectJ closure whose run replays a captured call to FloatViewPreviewView.dispatchClick.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DispatchClickClosure extends AroundClosure {

    public DispatchClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // Arguments come from state, which the constructor array fills, not from the parameter of
        // run.
        FloatViewPreviewView.dispatchClick((FloatViewPreviewView) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
