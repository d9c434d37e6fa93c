/*
 * Replays LiveRoomAudienceActivity.doRoomJump for an AspectJ around advice from seven stored
 * values: activity, two strings, a Boolean, two strings, join point. The Boolean is cast rather
 * than unboxed, so null passes through.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceStringArgsInvoker extends AroundClosure {
    public AudienceStringArgsInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doRoomJump((LiveRoomAudienceActivity) state[0], (String) state[1], (String) state[2], (Boolean) state[3], (String) state[4], (String) state[5], (JoinPoint) state[6]);
        return null;
    }
}
