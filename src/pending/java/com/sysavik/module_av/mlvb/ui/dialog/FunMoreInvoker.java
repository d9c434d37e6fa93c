/*
 * AspectJ around-advice closure that replays an adapter item click. run ignores its argument and
 * passes the adapter, the view, the position and the join point, taken from state indexes 1 to 4,
 * to the static item-click handler together with the listener at index 0.
 */
package com.sysavik.module_av.mlvb.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class FunMoreInvoker extends AroundClosure {
    public FunMoreInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] temp = state;
        // The position is stored as a boxed object, so Conversions.intValue turns it back into an
        // int.
        LiveRoomDialogFunMore$1.handleItemClick((LiveRoomDialogFunMore$1) temp[0], (BaseQuickAdapter) temp[1], (View) temp[2], Conversions.intValue(temp[3]), (JoinPoint) temp[4]);
        return null;
    }
}
