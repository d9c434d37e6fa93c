package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs openUserCardDialog; slots are activity, a String, join point.
 */
public class ControllerStringInvoker extends AbstractJoinPoint {
    public ControllerStringInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomControllerActivity.openUserCardDialog((LiveRoomControllerActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
