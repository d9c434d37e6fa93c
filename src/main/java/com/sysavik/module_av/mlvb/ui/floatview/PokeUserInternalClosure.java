package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class PokeUserInternalClosure extends gl.a_2 {

    public PokeUserInternalClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Unpacks the captured array: slot 0 is the view, slot 1 the join point; the method's own
        // argument is ignored.
        FloatViewPokeView.pokeUserInternal((FloatViewPokeView) a[0], (JoinPoint) a[1]);
        return null;
    }
}
