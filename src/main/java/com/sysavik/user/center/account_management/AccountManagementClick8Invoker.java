/*
 * Lets SingleClickAspect run AccountManagementActivityClosure8's onClick_aroundBody0. run casts
 * the stored state's three slots to listener, view and join point, then returns null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick8Invoker extends AroundClosure {
    public AccountManagementClick8Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivityClosure8.onClick_aroundBody0((AccountManagementActivityClosure8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
