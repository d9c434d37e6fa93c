package com.sysavik.module_main.search.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// Runs the woven click body with the arguments captured at the join point.
public class SearchResultTabClick1JoinPoint extends AroundClosure {

    public SearchResultTabClick1JoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the listener's array {this, view, joinPoint}; the invoke
        // argument is ignored.
        SearchResultTotalFragment$1.onClickBody(
                (SearchResultTotalFragment$1) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
