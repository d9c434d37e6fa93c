/*
 * AspectJ closure that carries the click's arguments in state. run unpacks the listener, adapter,
 * view, boxed position and join point in that order and calls the real click body, so the order
 * must match the array built in onItemClick.
 */
package com.sysavik.user.mine.record.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickInvoker extends AroundClosure {
    public ItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LiveRecordAdapter$1.dispatchItemClick((LiveRecordAdapter$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
