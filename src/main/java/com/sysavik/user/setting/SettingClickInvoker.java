/*
 * Around closure that takes the SettingActivity, the clicked view and the join point from its
 * state array, in the order onClick builds them, and passes them to SettingActivity.handleClick.
 */
package com.sysavik.user.setting;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SettingClickInvoker extends AroundClosure {
    public SettingClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingActivity activity = (SettingActivity)state[0];
        View v = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        SettingActivity.handleClick(activity,v,joinPoint);
        return null;
    }
}
