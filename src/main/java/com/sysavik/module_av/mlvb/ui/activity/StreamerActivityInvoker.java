package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs wishListDialogAdvice; state holds the activity, then the join point.
 */
public class StreamerActivityInvoker extends AbstractJoinPoint {
    public StreamerActivityInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomStreamerActivity.wishListDialogAdvice((LiveRoomStreamerActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
