/*
 * Lets an AspectJ around advice run LiveRoomAudienceActivity.doGoToElebeanRecharge later: the
 * constructor keeps the activity and join point as state, and run ignores its own arguments,
 * replays that state and returns null.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceActivityAltInvoker extends AroundClosure {
    public AudienceActivityAltInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doGoToElebeanRecharge((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
