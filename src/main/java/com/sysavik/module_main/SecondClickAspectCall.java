/*
 * When the single-click advice proceeds, run passes the stored listener, view and join point to
 * runClickWithAspect, which starts the login-check stage. Its own argument is ignored.
 */
package com.sysavik.module_main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainModuleProviderImpl$2.runClickWithAspect.
public class SecondClickAspectCall extends AroundClosure {

    public SecondClickAspectCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainModuleProviderImpl$2.runClickWithAspect((MainModuleProviderImpl$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
