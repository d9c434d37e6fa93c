/*
 * Around-advice closure. When the click aspect lets the call proceed, it unpacks its captured
 * state and passes it to SecondRunnerUpClickListener.proceed.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class RankingHeadClickInvoker3 extends AroundClosure {
    public RankingHeadClickInvoker3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor in the order listener, view, join point. The
        // casts fail if the caller packs it differently.
        Object[] objects = this.state;
        SecondRunnerUpClickListener.proceed((SecondRunnerUpClickListener) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
