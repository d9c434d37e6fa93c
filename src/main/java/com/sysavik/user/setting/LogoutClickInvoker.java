/*
 * Around closure that takes the logout confirm listener, the clicked view and the join point from
 * its state array, in that order, and runs SettingActivity$5.onLogoutConfirmed with them.
 */
package com.sysavik.user.setting;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class LogoutClickInvoker extends AroundClosure{

    public LogoutClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        SettingActivity$5 clickListener = (SettingActivity$5) state[0];
        View v = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        SettingActivity$5.onLogoutConfirmed(clickListener,v,joinPoint);
        return null;
    }
}
