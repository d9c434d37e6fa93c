/*
 * AspectJ around-advice closure: run ignores its argument, calls the static click handler with
 * state[0] as the send-gift dialog, state[1] as the clicked view and state[2] as join point, and
 * returns null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class CyvaLiaSendGiftInvoker extends AroundClosure {
    public CyvaLiaSendGiftInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = state;
        LiveRoomDialogCyvaLiaSendGift.handleClick((LiveRoomDialogCyvaLiaSendGift) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
