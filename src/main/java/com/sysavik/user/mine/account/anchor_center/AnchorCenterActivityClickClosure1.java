package com.sysavik.user.mine.account.anchor_center;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the captured target, view and join point so the click body can run later through the
 * AspectJ around advice.
 */
public class AnchorCenterActivityClickClosure1 extends AroundClosure {
    public AnchorCenterActivityClickClosure1(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven click body with the captured target, view and join point.
    @Override
    public Object run(Object[] objArr) {
        AnchorCenterActivity$1.openRoute((AnchorCenterActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
