/*
 * Binds each week-star ranking entry to a list row, showing a rank badge plus the anchor's and a
 * helper's avatar, name and value. convert takes one of two paths. An entry with a non-empty
 * anchorName is ranked by its own rankNum and filled from its fields. An entry with an empty
 * anchorName is ranked by its row position and has every avatar and text cleared. Rows are reused,
 * so each path writes or clears every view it touches, and nothing from a previous entry stays
 * visible.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.weekstar.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.weekstar.WeekStarListData
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.R.id as ViewIds
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

class RankingStreamerWeekStarAdapter : BaseQuickAdapter<WeekStarListData, BaseViewHolder>(R.layout.item_streamer_week_star_ranking) {
    override fun convert(helper: BaseViewHolder, item: WeekStarListData) {
        if (item.anchorName.isNotEmpty()) {
            // Ranks 1 to 3 each get their own number colour and avatar background drawable. Any
            // other rank, including 0 or a negative value, falls to the grey branch.
            when (item.rankNum) {
                1 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cFFB51B))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "1"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_champion_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                2 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.c9CC3E1))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "2"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_second_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                3 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cC19393))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "3"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_third_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                else -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cB2B2B2))
                    // For example, rankNum 7 shows "7" in grey with no background.
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = item.rankNum.toString()
                    // Clearing the drawable removes a top-three background left over from a reused
                    // row that last showed rank 1 to 3.
                    helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor).setImageDrawable(null)
                }
            }
            helper.getView<AvatarWithLiving>(ViewIds.awl_week_star_anchor)
                    .setAvatar(item.anchorHeadImage, item.isOnShow == 1, "style/2x")
            // The anchor's name goes into the view ending in _value, and the numeric weekStarValue
            // into the one ending in _value_unit. The helper views below use the same pairing.
            helper.getView<TextView>(ViewIds.tv_week_star_anchor_value).text = item.anchorName
            helper.getView<TextView>(ViewIds.tv_week_star_anchor_value_unit).text = item.weekStarValue.toString()
            helper.getView<AvatarWithLiving>(ViewIds.awl_week_star_help)
                    .setAvatar(item.userHeadImage, false, "style/2x")
            helper.getView<TextView>(ViewIds.tv_week_star_help_value).text = item.userName
            helper.getView<TextView>(ViewIds.tv_week_star_help_value_unit).text = item.userHelpValue.toString()
            // These ids go to the adapter's item-child click listener, which receives the clicked
            // view and the row position. They are registered only for entries that have an anchor.
            helper.addOnClickListener(ViewIds.awl_week_star_anchor)
            helper.addOnClickListener(ViewIds.iv_avatar_bg_week_star_help)
        } else {
            // No anchor on this entry: rank is taken from the list position
            when (helper.adapterPosition + 1) {
                1 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cFFB51B))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "1"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_champion_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                2 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.c9CC3E1))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "2"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_second_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                3 -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cC19393))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = "3"
                    ImageLoadUtils.loadRes(R.drawable.bg_ranking_week_star_third_avatar, helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor))
                }
                else -> {
                    helper.getView<TextView>(ViewIds.tv_streamer_no).setTextColor(mContext.getColor(R.color.cB2B2B2))
                    helper.getView<TextView>(ViewIds.tv_streamer_no).text = (helper.adapterPosition +1).toString()
                    helper.getView<ImageView>(ViewIds.iv_avatar_bg_week_star_anchor).setImageDrawable(null)
                }
            }
            // Placeholder rows keep the rank badge but blank both avatars and all four texts, so a
            // reused row shows no stale names or values.
            helper.getView<AvatarWithLiving>(ViewIds.awl_week_star_anchor).resetAvatar()
            helper.getView<TextView>(ViewIds.tv_week_star_anchor_value).text = ""
            helper.getView<TextView>(ViewIds.tv_week_star_anchor_value_unit).text = ""
            helper.getView<AvatarWithLiving>(ViewIds.awl_week_star_help).resetAvatar()
            helper.getView<TextView>(ViewIds.tv_week_star_help_value).text = ""
            helper.getView<TextView>(ViewIds.tv_week_star_help_value_unit).text = ""
        }
    }
}
