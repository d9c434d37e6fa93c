/*
 * Holds the click arguments as an AspectJ AroundClosure. When run, it unpacks them into
 * VideoItemClickListener.onItemClickImpl in this order: listener, adapter, view, boxed position,
 * join point. It then returns null. The state order must match the array built in onItemClick.
 */
package com.sysavik.lib_showme.view.fragment.instance.shortvideo;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;

public class ShortVideoClickJoinPoint extends AroundClosure {

    public ShortVideoClickJoinPoint(Object[] arr) {
        super(arr);
    }

    @Override
    public Object run(Object[] objArr) {
        VideoItemClickListener.onItemClickImpl((VideoItemClickListener) this.state[0],
                (BaseQuickAdapter) this.state[1],  (View) this.state[2],  Conversions.intValue(this.state[3]),
                 (JoinPoint) this.state[4]);
        return null;
    }
}
