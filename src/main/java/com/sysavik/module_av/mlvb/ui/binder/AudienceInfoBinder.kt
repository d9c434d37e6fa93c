/*
 * Renders one audience row: it inflates av_item_viewer_info, forwards taps to onItemClick, styles
 * the avatar by rank and club status, and fills in the name and formatted contribution. It then
 * builds the badge text in tvMedal. Badges are collected in a fixed order: NOBLE medals, then the
 * user level, then the fans medal if it belongs to the current room's host. Only the first four
 * collected badges are shown.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.span.TextViewSpanHelper
import com.sysavik.lib_common.bean.response.room.RoomAudienceInfo
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.getDimenPixelSize
import androidx.core.content.ContextCompat
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.showme.av.R
import com.sysavik.showme.av.R.id as ViewIds
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class AudienceInfoBinder : ItemBinder<RoomAudienceInfo, ItemViewHolder<RoomAudienceInfo>>() {
    /**
     * Set by the owner of the list; while it is null, taps do nothing. The position passed is the
     * one captured when the row was bound.
     */
    var onItemClick: ((position: Int, viewer: RoomAudienceInfo) -> Unit)? = null
    override fun accepts(anyData: Any): Boolean {
        return anyData is RoomAudienceInfo
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<RoomAudienceInfo> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.av_item_viewer_info, parent, false)
        return ItemViewHolder(view)
    }


    override fun bindViewHolder(
        holder: ItemViewHolder<RoomAudienceInfo>,
        data: RoomAudienceInfo,
        position: Int
    ) {
        // The listener is replaced on every bind, so a recycled view reports its newest item and
        // position.
        holder.itemView.setThrottledClickListener {
            onItemClick?.invoke(position, data)
        }
        val userAvatarView = holder.getView<UserPendantAvatar>(ViewIds.userAvatar)
        // Only the first three positions with a positive clubExp get the rank pendant; a null
        // clubExp counts as 0. For example, position 1 with clubExp 5.0 takes this branch, while
        // position 3 or clubExp null goes to the else branch.
        if (position < 3 && (data.clubExp ?: 0.0) > 0.0) {
            //俱乐部用户显示等级
            userAvatarView.setRadio(0.8125f)
            userAvatarView.staticPendant.setImageDrawable(ContextCompat.getDrawable(userAvatarView.context, R.drawable.av_level_list_rank_top3_64))
            // The level-list drawable picks its frame by image level, so positions 0, 1 and 2 each
            // select their own rank image.
            userAvatarView.staticPendant.setImageLevel(position)
            userAvatarView.staticPendant.visibility = View.VISIBLE
        } else {
            // Uses the 8/11 ratio (about 0.727) instead of 0.8125 and shows the user's own
            // pendant.
            userAvatarView.setRadio(8f / 11)
            userAvatarView.applyPendant(data.userAvatarPendant)
        }
        userAvatarView.setAvatarImage(data.headImage, "style/2x", false)
        holder.getView<TextView>(ViewIds.tvUserName).text = data.userName
        holder.getView<TextView>(ViewIds.tvContribution).text =
            NumberFormatUtils.formatNumber(data.contributeValue)
        //暂时处理徽章
        val badges = ArrayList<SpannableString>()
        //贵族图标
        data.medalList?.forEach {
            // Only medals of kind "NOBLE" become image badges; every other kind is skipped.
            when (it.kind) {
                "NOBLE" ->
                    badges.add(
                        ImageTagBuilder(
                            holder.getView<TextView>(ViewIds.tvMedal),
                            it.image,
                            0,
                            R.dimen.d_12,
                            null
                        ).build()
                    )
            }
        }
        //等级
        val level = MedalRenderer.buildUserLevel(data.userLevel)
        // Shrinks the first character of the level span to 1 px, so it takes almost no visible
        // space.
        level.setSpan(AbsoluteSizeSpan(1), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        badges.add(
            level
        )
        //粉丝牌
        data.fansMedal?.apply {
            // The fans medal is added only when its anchorId equals the userId of the host in the
            // current live room; if the room or its user is null, the comparison is made against
            // null.
            if (this.anchorId == LiveRoomManager.getSharedInstance().liveShowEntity?.user?.userId) {
                // The medal is built at the d_14 dimension, converted to pixels.
                badges.add(MedalRenderer.buildFansMedal(this.level, this.name, R.dimen.d_14.getDimenPixelSize().toFloat(), null))
            }
        }
        // at most four badges, each followed by a space
        TextViewSpanHelper.setSpannableList(holder.getView<TextView>(ViewIds.tvMedal), badges.take(4).mapIndexed { index, s ->
            if (index < 4) listOf(s, SpanBuilder(" ").build()) else listOf(s)
        }.flatten())
    }
}
