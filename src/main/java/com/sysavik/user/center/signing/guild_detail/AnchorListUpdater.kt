/*
 * A no-argument callback that switches the anchor list and its empty-state group, based on how
 * many items the activity's anchor adapter holds.
 */
package com.sysavik.user.center.signing.guild_detail

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.view.setViewVisible
import com.sysavik.user.R

/**
 * 主播列表是否显示暂无数据，以及主播列表的可见性
 */
internal class AnchorListUpdater(
    private val activityByLazy: V2GuildDetailActivity
) : () -> Unit {
    override fun invoke() {
        // The two visibilities always complement each other: with zero items only the empty group
        // shows, and with one or more only the list shows.
        activityByLazy.findViewById<Group>(R.id.empty_group)
            .setViewVisible(activityByLazy.anchorAdapter.itemCount <= 0)
        activityByLazy.findViewById<RecyclerView>(R.id.rv_anchor_list).setViewVisible(
            visible = activityByLazy.anchorAdapter.itemCount > 0
        )
    }
}
