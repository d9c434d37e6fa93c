/*
 * When the advice proceeds, run reads the activity and join point from state, ignoring its own
 * argument, and passes both on in that order.
 */
package com.sysavik.module_main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainActivity.startLiveShow.
public class MainActivityLiveShowCall extends AroundClosure {

    public MainActivityLiveShowCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainActivity.startLiveShow((MainActivity)state[0],(JoinPoint)state[1]);
        return null;
    }
}
