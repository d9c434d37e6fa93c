/*
 * Keeps the activity, a CommonInteraction.DownloadInfo and the join point, in that order, so an
 * AspectJ around advice can later run LiveRoomAudienceActivity.doDownLoadPic with them; run
 * ignores its own arguments.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class AudienceDownloadInvoker extends AroundClosure {
    public AudienceDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doDownLoadPic((LiveRoomAudienceActivity) state[0], (CommonInteraction.DownloadInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
