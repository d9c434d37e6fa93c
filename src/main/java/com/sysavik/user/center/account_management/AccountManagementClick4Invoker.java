/*
 * Lets SingleClickAspect run the click body of AccountManagementActivity$4. run unpacks the
 * listener, view and join point from the state stored at construction and returns null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick4Invoker extends AroundClosure {
    public AccountManagementClick4Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivity$4.onClickBody((AccountManagementActivity$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
