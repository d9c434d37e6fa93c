/*
 * Closure whose run unpacks the state array built in GeneralLiveFragment$1.onItemClick (listener,
 * adapter, view, boxed position, JoinPoint) and calls onItemClickAdvice with it, so navigation
 * happens only when the aspect runs this closure.
 */
package com.sysavik.lib_showme.view.fragment.instance.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class GeneralLiveItemClickCall extends AroundClosure {

    public GeneralLiveItemClickCall(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The int position was boxed by Conversions.toObject and is unboxed again here.
        GeneralLiveFragment$1.onItemClickAdvice((GeneralLiveFragment$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
