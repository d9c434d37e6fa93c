/*
 * A ConstraintLayout that sets its own selector background, inflates its layout into itself and
 * exposes the view binding for callers to fill in.
 */
package com.sysavik.lib_showme.view.fragment.abstractf.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvWeekRankingRewardsViewBinding

class WeekRankingRewardsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding: AvWeekRankingRewardsViewBinding

    init {
        setBackgroundResource(R.drawable.av_selector_week_ranking_rewards_view)
        ViewGroup.inflate(context, R.layout.av_week_ranking_rewards_view, this)
        // bind must run after inflate, because it looks up the child views that inflate has just
        // added under this view.
        binding = AvWeekRankingRewardsViewBinding.bind(this)
    }
}
