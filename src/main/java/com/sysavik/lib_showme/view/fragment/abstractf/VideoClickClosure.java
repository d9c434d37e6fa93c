/*
 * AspectJ around-closure that SingleClickAspect2 receives from the short-video item listener. run
 * ignores its args and unpacks the state built in AbstractMultiListFragment$2.onItemClick by
 * index, unboxing the position with Conversions.intValue. It then calls openVideoViewer and
 * returns null.
 */
package com.sysavik.lib_showme.view.fragment.abstractf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoClickClosure extends AroundClosure {
    public VideoClickClosure(Object[] adviceClsArgs) {
        super(adviceClsArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] pointArgs = this.state;
        AbstractMultiListFragment$2.openVideoViewer((AbstractMultiListFragment$2) pointArgs[0], (BaseQuickAdapter) pointArgs[1], (View) pointArgs[2], Conversions.intValue(pointArgs[3]), (JoinPoint) pointArgs[4]);
        return null;
    }
}
