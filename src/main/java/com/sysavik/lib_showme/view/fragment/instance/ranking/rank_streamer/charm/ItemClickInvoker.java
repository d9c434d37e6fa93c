/*
 * Closure handed to the click aspect: when run, it calls the listener's real click body with the
 * arguments stored at construction.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.charm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickInvoker extends AroundClosure {
    public ItemClickInvoker(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // The indices follow the array built in onItemClick: listener, adapter, view, boxed
        // position, join point. The position is unboxed back to an int.
        RankingStreamerCharmingListFragment$1.onItemClick_aroundBody0((RankingStreamerCharmingListFragment$1) this.state[0],
                (BaseQuickAdapter) this.state[1],
                (View) this.state[2],
                Conversions.intValue(this.state[3]),
                (JoinPoint) this.state[4]);
        return null;
    }
}
