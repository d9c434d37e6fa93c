/*
 * Lets the AspectJ around advice resume a recommended-anchor click: run unpacks the listener, view
 * and join point from the closure state and passes them to handleClick.
 */
package com.sysavik.module_av.mlvb.ui.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ClickJoinPoint extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] args2 = this.state;
        RecommendAnchorClickListener.handleClick((RecommendAnchorClickListener) args2[0], (View) args2[1], (JoinPoint) args2[2]);
        return null;
    }

    public ClickJoinPoint(Object[] objArr) {
        super(objArr);
    }

}
