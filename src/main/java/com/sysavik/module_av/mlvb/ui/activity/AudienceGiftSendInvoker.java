package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;

import aspectinternal.AbstractJoinPoint;
import aspectinternal.ArgUtils;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doSendGift; slots are activity, gift entity, boxed int, boxed boolean, join point, in that
 * order.
 */
public class AudienceGiftSendInvoker extends AbstractJoinPoint {
    public AudienceGiftSendInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doSendGift((LiveRoomAudienceActivity) state[0], (GiftSendInfoEntity) state[1], ArgUtils.intValue(state[2]), ArgUtils.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
