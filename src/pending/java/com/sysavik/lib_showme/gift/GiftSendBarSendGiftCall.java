/*
 * AspectJ around closure that calls GiftSendBarView.sendGiftImpl with the view and JoinPoint held
 * in state slots 0 and 1, then returns null.
 */
package com.sysavik.lib_showme.gift;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class GiftSendBarSendGiftCall extends AroundClosure {
    public GiftSendBarSendGiftCall(Object[] arrayOfObject) {
        super(arrayOfObject);
    }

    @Override
    public Object run(Object[] arrayOfObject) {
        Object[] arrayOfObject1 = this.state;
        GiftSendBarView.sendGiftImpl((GiftSendBarView)arrayOfObject1[0], (JoinPoint)arrayOfObject1[1]);
        return null;
    }
}
