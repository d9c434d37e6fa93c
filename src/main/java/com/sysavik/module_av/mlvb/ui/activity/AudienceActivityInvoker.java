/*
 * Holds the activity and join point, in that order, so an AspectJ around advice can later call
 * LiveRoomAudienceActivity.doGoToElecoinRecharge with them; run ignores its own arguments and
 * returns null.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceActivityInvoker extends AroundClosure {
    public AudienceActivityInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doGoToElecoinRecharge((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
