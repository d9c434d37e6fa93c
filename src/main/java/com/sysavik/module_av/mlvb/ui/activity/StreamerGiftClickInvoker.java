package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

import aspectinternal.AbstractJoinPoint;
import aspectinternal.ArgUtils;

import org.aspectj.lang.JoinPoint;

/**
 * Runs giftDialogAdvice; slots are activity, GiftClickInfo, boxed boolean, join point.
 */
public class StreamerGiftClickInvoker extends AbstractJoinPoint {
    public StreamerGiftClickInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AbstractJoinPoint
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomStreamerActivity.giftDialogAdvice((LiveRoomStreamerActivity) state[0], (GiftDialogInteraction.GiftClickInfo) state[1], ArgUtils.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
