package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import aspect.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

public class RankingHeadClickInvoker4 extends AbstractJoinPoint {
    public RankingHeadClickInvoker4(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objects = this.args;
        AbstractRankingListWithHeadFragment$4.onClickBody((AbstractRankingListWithHeadFragment$4) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
