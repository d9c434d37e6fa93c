package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doGoToElebeanRecharge; state holds the activity, then the join point.
 */
public class AudienceActivityAltInvoker extends AbstractJoinPoint {
    public AudienceActivityAltInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doGoToElebeanRecharge((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
