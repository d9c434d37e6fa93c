package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs openRechargeFallback; state holds the activity, then the join point.
 */
public class ControllerActivityInvoker extends AbstractJoinPoint {
    public ControllerActivityInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomControllerActivity.openRechargeFallback((LiveRoomControllerActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
