/*
 * Around-advice closure. When the click aspect lets the call proceed, it unpacks its captured
 * state and passes it to FirstRunnerUpClickListener.proceed.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RankingHeadClickInvoker2 extends AroundClosure {
    public RankingHeadClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor in the order listener, view, join point. The
        // casts fail if the caller packs it differently.
        Object[] objects = this.state;
        FirstRunnerUpClickListener.proceed((FirstRunnerUpClickListener) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
