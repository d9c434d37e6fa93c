package com.sysavik.module_av.mlvb.ui.activity;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doNoOp; state holds the activity, then the join point.
 */
public class AudienceSimpleInvoker extends AbstractJoinPoint {
    public AudienceSimpleInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doNoOp((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
