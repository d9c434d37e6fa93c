/*
 * Lets SingleClickAspect run the click body of AccountManagementActivity$1. run unpacks the
 * listener, view and join point from the state stored at construction, in that order, and returns
 * null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick1Invoker extends AroundClosure {
    public AccountManagementClick1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivity$1.onClickBody((AccountManagementActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
