package com.sysavik.lib_showme.view.fragment.abstractf.ranking;

import android.view.View;

import aspect.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

public class RankingHeadClickInvoker3 extends AbstractJoinPoint {
    public RankingHeadClickInvoker3(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objects = this.args;
        AbstractRankingListWithHeadFragment$3.onClickBody((AbstractRankingListWithHeadFragment$3) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
