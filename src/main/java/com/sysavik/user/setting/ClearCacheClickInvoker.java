/*
 * Around closure that takes the clear-cache confirm listener, the clicked view and the join point
 * from its state array, in that order, and runs SettingActivity$1$1.onClearCacheConfirmed with
 * them.
 */
package com.sysavik.user.setting;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ClearCacheClickInvoker extends AroundClosure{

    public ClearCacheClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingActivity$1$1 clickListener = (SettingActivity$1$1) state[0];
        View v = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        SettingActivity$1$1.onClearCacheConfirmed(clickListener,v,joinPoint);
        return null;
    }
}
