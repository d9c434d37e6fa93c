/*
 * When the advice proceeds, run takes the activity and join point stored in state, ignoring the
 * argument it is given, and passes both on.
 */
package com.sysavik.module_main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainActivity.startLoginActivity.
public class MainActivityLoginCall extends AroundClosure {

    public MainActivityLoginCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainActivity.startLoginActivity((MainActivity)state[0],(JoinPoint)state[1]);
        return null;
    }
}
