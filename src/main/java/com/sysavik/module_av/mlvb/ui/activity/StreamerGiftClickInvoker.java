package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_showme.interaction.GiftDialogInteraction;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Runs giftDialogAdvice; slots are activity, GiftClickInfo, boxed boolean, join point.
 */
public class StreamerGiftClickInvoker extends AroundClosure {
    public StreamerGiftClickInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomStreamerActivity.giftDialogAdvice((LiveRoomStreamerActivity) state[0], (GiftDialogInteraction.GiftClickInfo) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
