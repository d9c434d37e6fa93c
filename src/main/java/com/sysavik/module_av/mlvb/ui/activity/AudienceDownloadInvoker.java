package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction;

import aspectinternal.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doDownLoadPic; slots are activity, DownloadInfo, join point, and a wrong order fails the
 * casts.
 */
public class AudienceDownloadInvoker extends AbstractJoinPoint {
    public AudienceDownloadInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doDownLoadPic((LiveRoomAudienceActivity) state[0], (CommonInteraction.DownloadInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
