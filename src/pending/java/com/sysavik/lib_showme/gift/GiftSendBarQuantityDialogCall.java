/*
 * AspectJ around closure whose run passes its stored state, the GiftSendBarView and the JoinPoint,
 * to GiftSendBarView.showQuantityDialogImpl and returns null.
 */
package com.sysavik.lib_showme.gift;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class GiftSendBarQuantityDialogCall extends AroundClosure {
    public GiftSendBarQuantityDialogCall(Object[] arrayOfObject) {
        super(arrayOfObject);
    }

    @Override
    public Object run(Object[] arrayOfObject) {
        Object[] arrayOfObject1 = this.state;
        GiftSendBarView.showQuantityDialogImpl((GiftSendBarView)arrayOfObject1[0], (JoinPoint)arrayOfObject1[1]);
        return null;
    }
}
