/*
 * Closure that StreamerDetailAdapter$1 hands to SingleClickAspect2. When the advice proceeds, it
 * unpacks the captured listener, view and join point and runs StreamerDetailAdapter$1.onClickBody.
 */
package com.sysavik.lib_showme.view.fragment.instance.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class StreamerDetailClickInvoker extends AroundClosure {
    public StreamerDetailClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objects = this.state;
        StreamerDetailAdapter$1.onClickBody((StreamerDetailAdapter$1) objects[0], (View) objects[1], (JoinPoint) objects[2]);
        return null;
    }
}
