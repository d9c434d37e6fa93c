/*
 * AspectJ around-closure that unpacks the state captured at a click and calls
 * MsgFollowActivity$2.handleItemChildClick, so the click handling runs only when this closure
 * runs.
 */
package com.sysavik.communicate.message.activity.msgfollow;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ItemClickInvoker extends AroundClosure{


    public ItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
       Object[] state = this.state;
       // Slot order must match the array built in onItemChildClick: listener, adapter, view, boxed
       // position, join point.
       MsgFollowActivity$2.handleItemChildClick((MsgFollowActivity$2)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
        return null;
    }
}
