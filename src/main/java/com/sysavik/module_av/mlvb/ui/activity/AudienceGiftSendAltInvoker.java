/*
 * Replays a stored call to LiveRoomAudienceActivity.doSendWishGift for an AspectJ around advice.
 * State holds the activity, a GiftSendInfoEntity, a boxed int, a boxed boolean and the join point;
 * Conversions unboxes the two primitives, and run returns null.
 */
package com.sysavik.module_av.mlvb.ui.activity;

import com.sysavik.lib_common.bean.GiftSendInfoEntity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class AudienceGiftSendAltInvoker extends AroundClosure {
    public AudienceGiftSendAltInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomAudienceActivity.doSendWishGift((LiveRoomAudienceActivity) state[0], (GiftSendInfoEntity) state[1], Conversions.intValue(state[2]), Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
