/*
 * Lets SingleClickAspect run AccountManagementActivityClosure9's onClick_aroundBody0. run reads
 * the listener, view and join point from the stored state rather than its argument, and returns
 * null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick9Invoker extends AroundClosure {
    public AccountManagementClick9Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivityClosure9.onClick_aroundBody0((AccountManagementActivityClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
