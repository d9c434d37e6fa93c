/*
 * AspectJ around-advice closure: run ignores its argument, calls the static poke sender with
 * state[0] as the person detail dialog and state[1] as join point, and returns null.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PersonDetailInvoker extends AroundClosure {
    public PersonDetailInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = state;
        LiveRoomDialogPersonDetail.sendPokeInteraction((LiveRoomDialogPersonDetail) temp[0], (JoinPoint) temp[1]);
        return null;
    }
}
