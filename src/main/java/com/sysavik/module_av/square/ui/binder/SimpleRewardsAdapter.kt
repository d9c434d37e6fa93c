/*
 * Shows top rewarders as avatars, with the first three positions drawn larger and marked by a rank
 * icon. convert picks the look from bindingAdapterPosition, not from any rank field on the item.
 */
package com.sysavik.module_av.square.ui.binder

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.SquareRewardRankingItem
import com.sysavik.lib_common.util.getDimenPixelSize
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.util.setMarginEnd
import com.sysavik.lib_common.util.setMarginTop
import com.sysavik.lib_common.util.setWidth
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.showme.av.R

class SimpleRewardsAdapter :
    BaseQuickAdapter<SquareRewardRankingItem, BaseViewHolder>(R.layout.av_item_simple_rewards_info) {

    override fun convert(helper: BaseViewHolder?, item: SquareRewardRankingItem) {
        // A null helper leaves the row unbound.
        if (helper != null) {
            val ivRank = helper.getView<ImageView>(R.id.ivRank)
            // Positions 0 to 2 show the rank icon at drawable level 0, 1 or 2, with d_42 size and
            // no margins. From position 3 on, the icon is gone and the avatar shrinks to d_32 with
            // d_5 top and end margins. Both branches set all four values, so a recycled view never
            // keeps the other branch's size.
            if (helper.bindingAdapterPosition < 3) {
                ivRank.visibility = View.VISIBLE
                ivRank.setImageLevel(helper.bindingAdapterPosition)
                helper.itemView.setMarginTop(0)
                helper.itemView.setMarginEnd(0)
                helper.itemView.setWidth(R.dimen.d_42.getDimenPixelSize())
                helper.itemView.setHeight(R.dimen.d_42.getDimenPixelSize())
            } else {
                ivRank.visibility = View.GONE
                helper.itemView.setMarginTop(R.dimen.d_5.getDimenPixelSize())
                helper.itemView.setMarginEnd(R.dimen.d_5.getDimenPixelSize())
                helper.itemView.setWidth(R.dimen.d_32.getDimenPixelSize())
                helper.itemView.setHeight(R.dimen.d_32.getDimenPixelSize())
            }
            helper.getView<AvatarWithLiving>(R.id.ivAvatar)
                .loadAvatar(item.headerImg, "style/2x")
        }
    }
}
