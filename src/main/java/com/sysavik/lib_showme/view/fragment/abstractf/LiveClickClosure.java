package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Adapter that runs the live cover click body when SingleClickAspect2 proceeds.
 */
public class LiveClickClosure extends AroundClosure {
    public LiveClickClosure(Object[] adviceClsArgs) {
        super(adviceClsArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] pointArgs = this.state;
        // Indices follow the args array built in AbstractMultiListFragment$3.
        AbstractMultiListFragment$3.openLiveViewer((AbstractMultiListFragment$3) pointArgs[0], (BaseQuickAdapter) pointArgs[1], (View) pointArgs[2], Conversions.intValue(pointArgs[3]), (JoinPoint) pointArgs[4]);
        return null;
    }
}
