package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;

public class PostUserPokeClosure extends gl.a_2 {

    public PostUserPokeClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object e(Object[] object) {
        // Slot 0 must hold the view and slot 1 the join point, or the casts throw.
        FloatViewPokeView.postUserPoke((FloatViewPokeView) a[0], (JoinPoint) a[1]);
        return null;
    }
}
