/*
 * AspectJ closure whose run invokes FloatViewPokeView.pokeUserBody with the arguments captured at
 * construction.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PokeUserInternalClosure extends AroundClosure {

    public PokeUserInternalClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // Only two state slots are read: the poke view, then the join point.
        FloatViewPokeView.pokeUserBody((FloatViewPokeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
