/*
 * A no-argument callback that shows or hides the honor wall list and its title together and writes
 * a count into the title. Visibility follows the activity's honor adapter, while the count comes
 * from the list passed to the constructor.
 */
package com.sysavik.user.center.signing.guild_detail

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.view.setViewVisible
import com.sysavik.lib_common.bean.GuildHonorBean
import com.sysavik.user.R

/**
 * 荣誉墙行的可见性以及标题更新
 */
internal class HonorWallUpdater(
    private val activityByLazy: V2GuildDetailActivity, private val list: List<GuildHonorBean>
) : () -> Unit {
    override fun invoke() {
        // The list and the title share one rule: visible only when the adapter has at least one
        // item.
        activityByLazy.findViewById<RecyclerView>(R.id.rv_guild_hornor).setViewVisible(
            visible = activityByLazy.honorAdapter.itemCount > 0)
        activityByLazy.findViewById<AppCompatTextView>(R.id.tv_guild_honor_wall).setViewVisible(
            visible = activityByLazy.honorAdapter.itemCount > 0)
        // The title text is set even when the title is hidden, so passing three beans yields the
        // count 3 whatever the adapter currently holds.
        activityByLazy.findViewById<AppCompatTextView>(R.id.tv_guild_honor_wall).text =
            activityByLazy.getString(
                R.string.tv_guild_honor_wall, list.size
            )
    }
}
