/*
 * Adapts the contribution list's item-child click to the AroundClosure form that
 * SingleClickAspect2 takes, so the aspect's around advice can decide whether the real handler runs
 * by calling run.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_fans.contribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the original item click handler with the arguments captured for the aspect.
 */
public class ContributionItemClickJoinPoint extends AroundClosure {
    public ContributionItemClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The five state slots were filled by onItemChildClick in this order: listener, adapter,
        // view, boxed position, join point. The casts below depend on that order.
        Object[] state = this.state;
        RankingFansContributionListFragment$1.invokeItemClickHandler(
            (RankingFansContributionListFragment$1) state[0],
            (BaseQuickAdapter) state[1],
            (View) state[2],
            Conversions.intValue(state[3]),
            (JoinPoint) state[4]
        );
        // The handler returns void, so the closure has no value to give back to the advice.
        return null;
    }
}
