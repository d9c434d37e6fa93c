/*
 * Binds guild anchor beans into item_guild_anchor rows showing avatar, nickname, an optional live
 * title and a live tag. Tapping a row opens the live room if the anchor is live, or the anchor's
 * profile page otherwise, and then records a click trace event either way.
 */
package com.sysavik.user.center.signing.guild_detail.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.view.setViewVisible
import com.sysavik.lib_common.bean.GuildAnchorBean
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import router.RouterHolder

/**
 * 公会主播展示
 */
class GuildAnchorBinder : ItemBinder<GuildAnchorBean, ItemViewHolder<GuildAnchorBean>>() {
    override fun accepts(anyData: Any): Boolean = anyData is GuildAnchorBean

    /**
     * The view is inflated with attachToRoot false so the RecyclerView can attach it itself.
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<GuildAnchorBean> {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_guild_anchor, parent, false
            )
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<GuildAnchorBean>, data: GuildAnchorBean, position: Int
    ) {
        holder.run {
            ImageLoadUtils.load(data.avatar, getView(R.id.img_cover) as ImageView)
            // The subtitle row is hidden when liveTitle is null or empty, but its text is still
            // assigned on the next line.
            getView<View>(R.id.layout_subtitle).setViewVisible(!data.liveTitle.isNullOrEmpty())
            (getView(R.id.tv_anchor_room_name) as TextView).text = data.liveTitle
            (getView(R.id.tv_anchor_title) as TextView).text = data.nickname
            getView<View>(R.id.svga_tag).setViewVisible(data.onLiveShow)

            itemView.setThrottledClickListener {
                // onLiveShow picks the target: a live anchor opens the live route with anchorId
                // and fixed entry-way and entry-point labels, and otherwise the profile activity
                // opens with target_id. A null userId becomes an empty string in both routes.
                if (data.onLiveShow) {
                    Router("showme://live",
                        itemView.context).withParams(mapOf("anchorId" to (data.userId
                        ?: ""), "entryWay" to "点击直播间封面",
                        "entryPoint" to "公会详情")).open()
                } else {
                    RouterHolder.getInstance()
                        .build("/person_center/activity")
                        .withString("target_id", data.userId ?: "")
                        .navigation()
                }
                // The trace runs after navigation starts, in both branches.
                trackRecommendClick(data)
            }
        }
    }

    /**
     * Trace fields pair the viewer's cached uid and nickname with the tapped anchor's id and
     * nickname, and a null userId is passed as null here rather than as an empty string.
     */
    internal fun trackRecommendClick(data: GuildAnchorBean) {
        val hashMap = mapOf(
            TraceEventField.accessorId to UserProfileCache.getInstance().uid,
            TraceEventField.accessorNickname to UserProfileCache.getInstance().nickname,
            TraceEventField.anchorId to data.userId,
            TraceEventField.anchorNickname to data.nickname
        )
        TraceManager.getInstance().trace(TraceEvent.RecommendAnchorClick, hashMap)
    }
}
