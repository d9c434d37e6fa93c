package com.sysavik.module_main.search.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.aspectj.lang.JoinPoint;

// Runs the woven item-click body with the arguments captured at the join point.
public class SearchDefaultItemClickJoinPoint extends AroundClosure {

    public SearchDefaultItemClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built at the click site: listener, adapter, view,
        // position, join point; the position is unboxed through Conversions.toInt.
        SearchDefaultFragment$2.onItemClickBody(
                (SearchDefaultFragment$2) state[0],
                (BaseQuickAdapter) state[1],
                (View) state[2],
                Conversions.intValue(state[3]),
                (JoinPoint) state[4]
        );
        return null;
    }
}
