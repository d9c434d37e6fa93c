/*
 * Turns the state captured at click time into a typed call to
 * ConsumeItemClickListener.dispatchItemClick when the aspect proceeds.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.voice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

// Runs the consume list's item click once the single-click aspect lets it through.
public class ConsumeItemClickJoinPoint extends AroundClosure {
    public ConsumeItemClickJoinPoint(Object[] paramss){
        super(paramss);
    }

    @Override
    public Object run(Object[] paramss) {
        // The run argument is ignored; the constructor array must keep its slots in the order
        // listener, adapter, view, boxed position, join point.
        Object[] agrs = state;
        ConsumeItemClickListener.dispatchItemClick((ConsumeItemClickListener) agrs[0], (BaseQuickAdapter) agrs[1], (View) agrs[2], Conversions.intValue(agrs[3]), (JoinPoint) agrs[4]);
        return null;
    }
}
