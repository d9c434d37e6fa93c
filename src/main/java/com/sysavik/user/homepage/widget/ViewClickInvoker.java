package com.sysavik.user.homepage.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click body with the captured state.
public class ViewClickInvoker extends AroundClosure {
    public ViewClickInvoker(Object[] state) {
        super(state);
    }

    /**
     * The state array must hold the click-listener instance, the clicked View and the JoinPoint,
     * in that order, or the casts fail. Always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CoordinatorTabLayout$1.onAvatarClickAction((CoordinatorTabLayout$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
