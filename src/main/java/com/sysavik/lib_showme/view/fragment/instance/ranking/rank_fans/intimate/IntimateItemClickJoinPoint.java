/*
 * Wraps a fans intimate row click as an AroundClosure for SingleClickAspect2. When the advice
 * proceeds, run unpacks the captured arguments and calls the listener's static handler.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.intimate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the original item click handler with the arguments captured for the aspect.
 */
public class IntimateItemClickJoinPoint extends AroundClosure {
    public IntimateItemClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order matches the array built in onItemClick: listener, adapter, view, boxed
        // position, join point.
        Object[] state = this.state;
        RankingFansIntimateListFragment$1.invokeItemClickHandler(
            (RankingFansIntimateListFragment$1) state[0],
            (BaseQuickAdapter) state[1],
            (View) state[2],
            Conversions.intValue(state[3]),
            (JoinPoint) state[4]
        );
        // Null is returned because the wrapped handler has no result.
        return null;
    }
}
