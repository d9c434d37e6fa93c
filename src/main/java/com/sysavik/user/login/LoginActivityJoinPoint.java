/*
 * AspectJ around-closure whose state holds the activity, the clicked view and the join point, in
 * that order; run ignores its argument and forwards those three to LoginActivity.dispatchClick,
 * returning null.
 */
package com.sysavik.user.login;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class LoginActivityJoinPoint extends AroundClosure {
    public LoginActivityJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LoginActivity outterThis = (LoginActivity) this.state[0];
        LoginActivity.dispatchClick(outterThis, (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
