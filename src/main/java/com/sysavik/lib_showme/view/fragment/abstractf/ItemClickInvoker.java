/*
 * Packs the arguments captured at an item click join point so AspectJ around advice can later
 * invoke AbstractMultiListFragment$3.openLiveViewer with them.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that runs the original item click body with the captured arguments.
 */
public class ItemClickInvoker extends AroundClosure {
    public ItemClickInvoker(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] extraArgs) {
        // state holds the captured array in a fixed order: receiver, adapter, clicked view, boxed
        // position, join point; Conversions.intValue unboxes the position.
        Object[] args = this.state;
        AbstractMultiListFragment$3.openLiveViewer((AbstractMultiListFragment$3) args[0],
            (BaseQuickAdapter) args[1],
            (View) args[2], Conversions.intValue(args[3]), (JoinPoint) args[4]);
        return null;
    }
}
