package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doFollowStreamer; state holds the activity, then the join point.
 */
public class AudienceCallInvoker extends AbstractJoinPoint {
    public AudienceCallInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doFollowStreamer((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
