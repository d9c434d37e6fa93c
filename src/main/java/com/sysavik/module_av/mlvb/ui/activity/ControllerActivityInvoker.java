/*
 * Lets an AspectJ around advice run LiveRoomControllerActivity.openRechargeFallback later: the
 * constructor keeps the activity and join point as state, and run replays them, ignoring its own
 * arguments.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ControllerActivityInvoker extends AroundClosure {
    public ControllerActivityInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomControllerActivity.openRechargeFallback((LiveRoomControllerActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
