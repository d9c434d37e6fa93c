/*
 * Holds the listener, the clicked view and the join point in its state array, so that when the
 * click aspect's around advice proceeds, run calls RechargeClickListener.doClick with them; the
 * args passed to run are not used and run returns null.
 */
package com.sysavik.user.mine.account.recharge;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ClickAroundClosure extends AroundClosure {

    public ClickAroundClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RechargeClickListener aClickListener = (RechargeClickListener) state[0];
        View action = (View) state[1];
        JoinPoint aroundClosure = (JoinPoint) state[2];
        RechargeClickListener.doClick(aClickListener, action, aroundClosure);
        return null;
    }
}
