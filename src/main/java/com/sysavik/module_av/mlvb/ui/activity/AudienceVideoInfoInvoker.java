/*
 * Keeps the activity, a VideoInfo and the join point, in that order, so an AspectJ around advice
 * can later run LiveRoomAudienceActivity.doOpenClip with them; run returns null.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_common.bean.VideoInfo;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceVideoInfoInvoker extends AroundClosure {
    public AudienceVideoInfoInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doOpenClip((LiveRoomAudienceActivity) state[0], (VideoInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
