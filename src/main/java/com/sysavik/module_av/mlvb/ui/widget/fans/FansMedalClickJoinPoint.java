/*
 * Closure passed to SingleClickAspect2; its state holds the view, the clicked child and the join
 * point, and run passes them to FansMedalView.handleViewClick.
 */
package com.sysavik.module_av.mlvb.ui.widget.fans;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FansMedalClickJoinPoint extends AroundClosure {
    public FansMedalClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FansMedalView.handleViewClick((FansMedalView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
