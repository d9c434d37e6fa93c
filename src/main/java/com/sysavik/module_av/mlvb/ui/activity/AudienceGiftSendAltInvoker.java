package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;

import aspectinternal.AbstractJoinPoint;
import aspectinternal.ArgUtils;

import org.aspectj.lang.JoinPoint;

/**
 * Runs doSendWishGift; slots are activity, gift entity, boxed int, boxed boolean, join point.
 */
public class AudienceGiftSendAltInvoker extends AbstractJoinPoint {
    public AudienceGiftSendAltInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doSendWishGift((LiveRoomAudienceActivity) state[0], (GiftSendInfoEntity) state[1], ArgUtils.intValue(state[2]), ArgUtils.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
