/*
 * Butter Knife binding for RankingStreamerWeekStarListFragment: the constructor finds three views
 * by id in the inflated source and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sysavik.lib_showme.R;

import butterknife.internal.Utils;

public class RankingStreamerWeekStarListFragment_ViewBinding implements Unbinder {

    private RankingStreamerWeekStarListFragment target;

    @UiThread
    public RankingStreamerWeekStarListFragment_ViewBinding(RankingStreamerWeekStarListFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks one of these ids, or holds a view of
        // another type there, fails at bind time.
        target.mRvRanking = Utils.findRequiredViewAsType(source, R.id.rv_ranking, "field 'mRvRanking'", RecyclerView.class);
        target.mTvRvRegion = Utils.findRequiredViewAsType(source, R.id.tv_rv_region, "field 'mTvRvRegion'", TextView.class);
        target.mLlyRvEnd = Utils.findRequiredViewAsType(source, R.id.lly_rv_end, "field 'mLlyRvEnd'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingStreamerWeekStarListFragment target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRanking = null;
        target.mTvRvRegion = null;
        target.mLlyRvEnd = null;
    }
}
