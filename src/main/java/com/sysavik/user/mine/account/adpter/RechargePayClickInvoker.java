/*
 * Around-closure for the payment row click. When the aspect proceeds, run unpacks the state array
 * built in RechargePayAdapter$1.onClick and calls selectItem; it ignores the args parameter.
 */
package com.sysavik.user.mine.account.adpter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RechargePayClickInvoker extends AroundClosure {

    public RechargePayClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] captured = state;
        RechargePayAdapter$1.selectItem((RechargePayAdapter$1) captured[0], (View) captured[1], (JoinPoint) captured[2]);
        return null;
    }
}
