package com.sysavik.module_av.mlvb.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the click body; slots must be closure, view, join point, as packed in onClick.
 */
public class StreamerOnClickInvoker extends AroundClosure {
    public StreamerOnClickInvoker(Object[] args) {
        super(args);
    }

    @Override // aspectinternal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        LiveRoomStreamerActivityClosure12.onClickBody((LiveRoomStreamerActivityClosure12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
