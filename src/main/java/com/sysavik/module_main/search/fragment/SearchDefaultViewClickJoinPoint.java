package com.sysavik.module_main.search.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// Runs the woven click body with the arguments captured at the join point.
public class SearchDefaultViewClickJoinPoint extends AroundClosure {

    public SearchDefaultViewClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built at the click site: fragment, view, join
        // point.
        SearchDefaultFragment.handleHistoryClear((SearchDefaultFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
