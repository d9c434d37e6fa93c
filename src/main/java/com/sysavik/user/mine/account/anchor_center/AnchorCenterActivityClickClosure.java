package com.sysavik.user.mine.account.anchor_center;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the captured activity, view and join point so the click body can run later through the
 * AspectJ around advice.
 */
public class AnchorCenterActivityClickClosure extends AroundClosure {
    public AnchorCenterActivityClickClosure(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven click body with the captured activity, view and join point.
    @Override
    public Object run(Object[] objArr) {
        AnchorCenterActivity.handleViewClick((AnchorCenterActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
