package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;

import runtime.AbstractJoinPoint;
import runtime.ArgUtils;

/**
 * Closure the aspect calls to run the original click body.
 */
public class ItemClickInvoker extends AbstractJoinPoint {
    public ItemClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object proceed(Object[] objArr) {
        // The args order must match the array built in onItemClick: listener, adapter, view, boxed
        // position, join point.
        RankingStreamerCharmingListFragment$1.onItemClick_aroundBody0((RankingStreamerCharmingListFragment$1) this.args[0],
                (BaseQuickAdapter) this.args[1],
                (View) this.args[2],
                ArgUtils.unboxInt(this.args[3]),
                (JoinPoint) this.args[4]);
        return null;
    }
}
