/*
 * When the advice proceeds, run hands the listener, view and join point on to the login-check
 * stage; it ignores its own argument and reads only state, in the order onClick stored them.
 */
package com.sysavik.module_main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainModuleProviderImpl$1.runClickWithAspect.
public class ClickAspectCall extends AroundClosure {

    public ClickAspectCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainModuleProviderImpl$1.runClickWithAspect((MainModuleProviderImpl$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
