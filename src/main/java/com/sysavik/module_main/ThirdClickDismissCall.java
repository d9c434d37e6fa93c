/*
 * When checkLogin proceeds, run reads the listener, view and join point from state, ignoring its
 * argument, and lets dismissAndInvoke close the dialog and call back.
 */
package com.sysavik.module_main;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Around-advice closure running MainModuleProviderImpl$3.dismissAndInvoke.
public class ThirdClickDismissCall extends AroundClosure {

    public ThirdClickDismissCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainModuleProviderImpl$3.dismissAndInvoke((MainModuleProviderImpl$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
