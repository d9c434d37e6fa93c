/*
 * Lets SingleClickAspect run the click body of AccountManagementActivity$5. run reads the
 * listener, view and join point from the stored state in that order and returns null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick5Invoker extends AroundClosure {
    public AccountManagementClick5Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivity$5.onClickBody((AccountManagementActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
