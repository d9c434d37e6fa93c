/*
 * Binds each RankListInfo row of a streamer ranking list: rank number, avatar with live state,
 * level tag, nickname and a formatted heat value with a small icon. Row position selects which top
 * divider shows, and a footer with a region label depends on the position and on regionType, which
 * setRegionType must set before binding.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hotlist.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.hotlist.RankListInfo
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import region.RegionManager

class RankingStreamingHotListAdapter :
    BaseQuickAdapter<RankListInfo, BaseViewHolder>(R.layout.item_streamer_ranking) {
    /**
     * Read only when binding the footer, where it is looked up through RegionManager.
     */
    private var regionType: String? = ""
    fun setRegionType(regionType: String?){
        this.regionType = regionType
    }
    override fun convert(helper: BaseViewHolder?, item: RankListInfo?) {
        // Reset on every bind because recycled holders may carry state from another row.
        helper?.getView<ImageView>(R.id.iv_avatar_bg)?.visibility = View.GONE
        helper?.getView<TextView>(R.id.tv_streamer_no)?.setTextColor(mContext.resources.getColor(R.color.c686868))
        helper?.getView<TextView>(R.id.tv_streamer_no)?.text = (item?.rank).toString()
        helper?.getView<AvatarWithLiving>(R.id.awl)?.setAvatar(
            item?.avatar,
            item?.liveState!!,
            "style/2x"
        )

        // The tag is set only when both growthLevel and growthType convert to Int; otherwise the
        // view is left untouched.
        helper?.getView<TextView>(R.id.tv_anchor_level)?.apply {
            if (item != null) {
                item.growthLevel?.toInt()
                    ?.let { level ->
                        item.growthType?.toInt()
                            ?.let { type -> AnchorLevelTag.setLevelTag(this, level, type) }
                    }
            }
        }

        helper?.getView<TextView>(R.id.tv_streamer_nickname)?.text = item?.nickname
        //热力值
        helper?.getView<TextView>(R.id.tv_streamer_value)?.text =
            NumberFormatUtils.formatNumber(item?.heat!!.toDouble())
        val drawable = ResourcesCompat.getDrawable(
            mContext.resources,
            R.drawable.icon_ranking_small_hot,
            null
        )
        if (drawable == null) return
        // The bounds are needed because setCompoundDrawablesRelative draws with the drawable's own
        // bounds, giving a 12dp square icon at the end of the value text.
        drawable.bounds = Rect(0, 0, ScreenUtils.getDimenPx(R.dimen.d_12), ScreenUtils.getDimenPx(R.dimen.d_12))
        helper?.getView<TextView>(R.id.tv_streamer_value)?.setCompoundDrawablesRelative(null,null,drawable,null)

        // Positions 0 and 1 show top_cude_line and hide top_line; for example, position 2 and
        // later show top_line instead.
        helper!!.bindingAdapterPosition.let {
            if (it > 1){
                helper.getView<View>(R.id.top_line).visibility = View.VISIBLE
                helper.getView<View>(R.id.top_cude_line).visibility = View.GONE
            }else{
                helper.getView<View>(R.id.top_cude_line).visibility = View.VISIBLE
                helper.getView<View>(R.id.top_line).visibility = View.GONE
            }

        }
        // Clicks on lly_user_msg go to the adapter's item-child click listener rather than the
        // whole-row listener.
        helper.addOnClickListener(R.id.lly_user_msg)

        val hasEnded: Boolean = helper.bindingAdapterPosition == data.size - 0
        if (hasEnded) {
            helper.getView<View>(R.id.lly_end).visibility = View.VISIBLE

            val regionName = RegionManager.getManager().getRegionNameFor(regionType)
            // The region label shows only when RegionManager returns a non-empty name for
            // regionType; otherwise it is hidden.
            if (!TextUtils.isEmpty(regionName)) {
                helper.getView<View>(R.id.tv_region)
                    .setVisibility(View.VISIBLE)
                helper.setText(R.id.tv_region, regionName)
            } else {
                helper.getView<View>(R.id.tv_region)?.visibility = View.GONE
            }
        }else{
            // Both are hidden explicitly so that a recycled holder does not keep a previously
            // shown footer.
            helper.getView<View>(R.id.lly_end)?.visibility = View.GONE
            helper.getView<View>(R.id.tv_region)?.visibility = View.GONE
        }


    }

}
