/*
 * Renders one reward ranking row: the rank number with its avatar frame, the nickname, the avatar,
 * the awarded amount and a badge line of level plus icons. bindViewHolder does all the work on
 * each bind and sets every view it touches in each case, so recycled rows carry nothing over.
 * Tapping the avatar opens the person center for the item's user.
 */
package com.sysavik.module_av.square.ui.binder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.SquareRewardRankingItem
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.showme.av.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.span.TextViewSpanHelper

class RewardRankBinder : ItemBinder<SquareRewardRankingItem, ItemViewHolder<SquareRewardRankingItem>>() {

    override fun accepts(anyData: Any): Boolean {
        return anyData is SquareRewardRankingItem
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<SquareRewardRankingItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reward_rank_view, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<SquareRewardRankingItem>,
        data: SquareRewardRankingItem,
        position: Int
    ) {
        val ivAvatarBg = holder.getView<ImageView>(R.id.iv_avatar_bg)
        val tvStreamerNo = holder.getView<TextView>(R.id.tv_streamer_no)
        // Ranks 1, 2 and 3 each get their own avatar frame and number color. Any other rank,
        // including 0 or a negative one, takes the gray else branch.
        when (data.rank) {
            1 -> {
                ivAvatarBg.setImageResource(R.drawable.bg_ranking_week_star_champion_avatar)
                tvStreamerNo.setTextColor(holder.itemView.context.getColor(R.color.cFFB51B))
            }

            2 -> {
                ivAvatarBg.setImageResource(R.drawable.bg_ranking_week_star_second_avatar)
                tvStreamerNo.setTextColor(holder.itemView.context.getColor(R.color.c9CC3E1))
            }

            3 -> {
                ivAvatarBg.setImageResource(R.drawable.bg_ranking_week_star_third_avatar)
                tvStreamerNo.setTextColor(holder.itemView.context.getColor(R.color.cC19393))
            }

            else -> {
                // This clears both the image set by setImageResource and the background, so a
                // recycled view that showed ranks 1 to 3 does not keep that frame.
                ivAvatarBg.setImageDrawable(null)
                ivAvatarBg.background = null
                tvStreamerNo.setTextColor(holder.itemView.context.getColor(R.color.cB2B2B2))
            }
        }
        tvStreamerNo.text = data.rank.toString()
        holder.getView<TextView>(R.id.tv_streamer_nickname).text = data.nickname

        val awl = holder.getView<AvatarWithLiving>(R.id.awl)
        awl.loadAvatar(data.headerImg, "style/2x")
        // The listener is replaced on every bind, so it captures the current item rather than the
        // one the view showed before.
        awl.setOnClickListener { view ->
            navigateToPersonCenter(data, view)
        }

        holder.getView<TextView>(R.id.tv_reward_value).text =
            "+${NumberFormatUtils.formatAmount(data.integralAmount ?: 0.0)}"

        // Spans are collected in display order and set in one call at the end. With two icons, the
        // list holds level, space, icon, space, icon and space: six entries.
        val spanList = mutableListOf<SpannableString>()
        val level =
            MedalRenderer.createLevelBuilderSized(
                data.level, AppContext.getInstance().resources
                    .getDimensionPixelSize(R.dimen.d_12)
            ).toSpannable()
        // Gives the first character of the level spannable a 1 px text size. The level spannable
        // must hold at least one character, since setSpan over 0 to 1 throws on an empty one.
        level.setSpan(
            AbsoluteSizeSpan(1),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanList.add(level)

        // A null icons list adds nothing. Otherwise each url adds a space and then an image sized
        // by d_12 for tv_badge.
        data.icons?.forEach { url ->
            spanList.add(SpanBuilder(" ").build())
            spanList.add(
                ImageTagBuilder(holder.getView<TextView>(R.id.tv_badge), url, 0, R.dimen.d_12, null).build()
            )
        }
        // A full-size space ends the badges, so the line is as tall as the text and the level
        // badge is drawn whole, not in the 1 px line of its shrunk character.
        spanList.add(SpanBuilder(" ").build())
        TextViewSpanHelper.setSpannableList(holder.getView<TextView>(R.id.tv_badge), spanList)
    }

    private fun navigateToPersonCenter(data: SquareRewardRankingItem, view: View) {
        // Only data.userId is passed, as target_id.
        ARouter.getInstance().build("/person_center/activity")
            .withString("target_id", data.userId)
            .navigation()
    }
}
