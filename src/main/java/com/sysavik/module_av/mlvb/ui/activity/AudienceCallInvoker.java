/*
 * Replays a stored call to LiveRoomAudienceActivity.doFollowStreamer for an AspectJ around advice;
 * the state array must hold the activity first and the join point second, or the casts fail.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceCallInvoker extends AroundClosure {
    public AudienceCallInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doFollowStreamer((LiveRoomAudienceActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
