/*
 * When the advice proceeds, run unboxes the stored flag with Conversions.booleanValue and passes
 * the activity, that flag and the join point on. It ignores its own argument.
 */
package com.sysavik.module_main;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainActivity.updateLocationIfPermitted.
public class MainActivityLocationCall extends AroundClosure {

    public MainActivityLocationCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainActivity.updateLocationIfPermitted((MainActivity)state[0], Conversions.booleanValue(state[1]),(JoinPoint)state[2]);
        return null;
    }
}
