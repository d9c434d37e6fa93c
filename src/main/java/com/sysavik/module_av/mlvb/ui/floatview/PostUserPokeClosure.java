/*
 * AspectJ closure whose run invokes FloatViewPokeView.pokeAnchorBody with its two captured
 * arguments.
 */
package com.sysavik.module_av.mlvb.ui.floatview;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostUserPokeClosure extends AroundClosure {

    public PostUserPokeClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        // run always returns null, so any result of pokeAnchorBody is discarded.
        FloatViewPokeView.pokeAnchorBody((FloatViewPokeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
