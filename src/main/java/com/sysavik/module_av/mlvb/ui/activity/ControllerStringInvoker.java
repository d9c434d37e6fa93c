/*
 * Replays a stored call to LiveRoomControllerActivity.openUserCardDialog for an AspectJ around
 * advice; state must hold the activity, the String argument and the join point, in that order.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ControllerStringInvoker extends AroundClosure {
    public ControllerStringInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomControllerActivity.openUserCardDialog((LiveRoomControllerActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
