/*
 * Lets SingleClickAspect run AccountManagementActivityClosure6's onClick_aroundBody0. run unpacks
 * the listener, view and join point stored at construction, in that order, and returns null.
 */
package com.sysavik.user.center.account_management;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountManagementClick6Invoker extends AroundClosure {
    public AccountManagementClick6Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountManagementActivityClosure6.onClick_aroundBody0((AccountManagementActivityClosure6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
