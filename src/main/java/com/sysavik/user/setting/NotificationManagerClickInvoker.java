/*
 * Around closure that takes a NotificationManagerActivity, a view and a join point from its state
 * array; when run, it calls the activity's onClick with that view.
 */
package com.sysavik.user.setting;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class NotificationManagerClickInvoker extends AroundClosure{

    public NotificationManagerClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        NotificationManagerActivity activity = (NotificationManagerActivity)state[0];
        View v = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        activity.onClick(v);
        return null;
    }
}
