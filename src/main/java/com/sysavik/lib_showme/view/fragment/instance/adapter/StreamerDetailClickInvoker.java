package com.sysavik.lib_showme.view.fragment.instance.adapter;

import android.view.View;

import aspect.AbstractJoinPoint;

import org.aspectj.lang.JoinPoint;

public class StreamerDetailClickInvoker extends AbstractJoinPoint {
    public StreamerDetailClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objects = this.args;
        StreamerDetailAdapter$1.onClickBody((StreamerDetailAdapter$1) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
