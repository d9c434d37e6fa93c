/*
 * Lets SingleClickAspect run the click body of AccountManagementActivity$2. run reads the
 * listener, view and join point from the stored state, not from its own argument, and returns
 * null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick2Invoker extends AroundClosure {
    public AccountManagementClick2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivity$2.onClickBody((AccountManagementActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
