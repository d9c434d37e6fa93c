package com.sysavik.module_main.search.fragment;

import android.view.View;

import aopinternal.AbstractJoinPoint;
import org.aspectj.lang.JoinPoint;

// Runs the woven click body with the arguments captured at the join point.
public class SearchDefaultViewClickJoinPoint extends AbstractJoinPoint {

    public SearchDefaultViewClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built at the click site: fragment, view, join
        // point.
        SearchDefaultFragment.handleHistoryClear((SearchDefaultFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
