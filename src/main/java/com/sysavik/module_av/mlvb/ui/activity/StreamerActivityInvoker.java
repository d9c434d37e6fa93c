package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs wishListDialogAdvice; state holds the activity, then the join point.
 */
public class StreamerActivityInvoker extends AroundClosure {
    public StreamerActivityInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomStreamerActivity.wishListDialogAdvice((LiveRoomStreamerActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
