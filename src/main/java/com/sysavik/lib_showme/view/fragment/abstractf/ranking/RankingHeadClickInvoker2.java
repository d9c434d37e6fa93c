package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import aspect.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

public class RankingHeadClickInvoker2 extends AbstractJoinPoint {
    public RankingHeadClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objects = this.args;
        AbstractRankingListWithHeadFragment$2.onClickBody((AbstractRankingListWithHeadFragment$2) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
