/*
 * Binds each hourly streamer ranking entry into a list row. The rank number is colored by
 * position, the first-place row also shows a best-time line, and every row gets an avatar,
 * nickname and formatted score with a small star icon. The host calls setRegionType before rows
 * are bound, and convert reads that value to look up a region name for the footer row. Taps on the
 * user area are reported through the adapter's child click listener.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.hour.adapter

import android.graphics.Rect
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.ResponseRankingHourBaseInfo
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DimenUtil
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.view.widget.AvatarWithLiving

import region.RegionManager

class RankingStreamingHourAdapter :
    BaseQuickAdapter<ResponseRankingHourBaseInfo, BaseViewHolder>(R.layout.item_streamer_ranking_hour_current_info) {
    /**
     * Region key passed to RegionManager when the footer row is bound; it stays empty until
     * setRegionType is called.
     */
    private var regionType: String? = ""

    /**
     * Only stores the value, so rows that are already bound keep their old footer until they are
     * bound again.
     */
    fun setRegionType(regionType: String?) {
        this.regionType = regionType
    }

    override fun convert(helper: BaseViewHolder?, item: ResponseRankingHourBaseInfo?) {
        // Both views are hidden first because a recycled row may still show state from an earlier
        // first-place binding; only rank 1 turns ll_last_place back on.
        helper?.getView<ImageView>(R.id.tv_streamer_top_num_value)?.visibility = View.GONE
        helper?.getView<LinearLayout>(R.id.ll_last_place)?.visibility = View.GONE
        // A null item or null rank falls to the else branch, so rank 4 and a missing rank both get
        // the c686868 color.
        when (item?.rank) {
            1 -> {
                helper?.getView<LinearLayout>(R.id.ll_last_place)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.tv_bottom_last_place)?.run {
                    // bestTime is placed into a string resource and the result is parsed as HTML,
                    // so the resource can carry markup around the time.
                    text = Html.fromHtml(AppContext.applicationContext.resources.getString(R.string.ranking_hour_top_one_time, item?.bestTime.toString()))
                }
                helper?.getView<TextView>(R.id.tv_streamer_no)?.setTextColor(mContext.resources.getColor(R.color.cFFB51B))
            }
            2 -> {
                helper?.getView<TextView>(R.id.tv_streamer_no)?.setTextColor(mContext.resources.getColor(R.color.c9CC3E1))
            }
            3 -> {
                helper?.getView<TextView>(R.id.tv_streamer_no)?.setTextColor(mContext.resources.getColor(R.color.cC19393))
            }
            else -> {
                helper?.getView<TextView>(R.id.tv_streamer_no)?.setTextColor(mContext.resources.getColor(R.color.c686868))
            }
        }
        helper?.getView<ImageView>(R.id.iv_avatar_bg)?.visibility = View.GONE
        helper?.getView<TextView>(R.id.tv_streamer_no)?.text = item?.rank.toString()
        // The live state is passed as true only when liveState equals 1, and "style/2x" is handed
        // to AvatarWithLiving unchanged.
        helper?.getView<AvatarWithLiving>(R.id.awl)?.setAvatar(item?.headerImg, item?.liveState == 1, "style/2x")
        helper?.getView<TextView>(R.id.tv_streamer_nickname)?.text = item?.nickname
        helper?.getView<TextView>(R.id.tv_streamer_value)?.text = NumberFormatUtils.format(item?.integralAmount?.toDouble()!!)

        val starDrawable = ResourcesCompat.getDrawable(mContext.resources!!, R.drawable.icon_ranking_small_star,
            null
        )
        // If the drawable cannot be loaded, the method returns here, so the divider lines, click
        // listener and footer keep whatever the recycled view last had.
        if (starDrawable == null) return
        // setCompoundDrawablesRelative does not size the drawable, so its bounds must be set
        // first; both sides use d_12 converted to pixels.
        starDrawable.bounds = Rect(0, 0, DimenUtil.toPx(R.dimen.d_12), DimenUtil.toPx(R.dimen.d_12))
        helper?.getView<TextView>(R.id.tv_streamer_value)?.setCompoundDrawablesRelative(null, null, starDrawable, null)

        // Positions 0 and 1 use top_cude_line and later positions use top_line; for example,
        // position 2 shows top_line.
        if (helper!!.bindingAdapterPosition > 1) {
            helper.getView<View>(R.id.top_line).visibility = View.VISIBLE
            helper.getView<View>(R.id.top_cude_line).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.top_cude_line).visibility = View.VISIBLE
            helper.getView<View>(R.id.top_line).visibility = View.GONE
        }
        // Registered on every bind, so taps on lly_user_msg reach the adapter's child click
        // callback.
        helper.addOnClickListener(R.id.lly_user_msg)
        // The last row shows the footer with the region name
        if (helper.bindingAdapterPosition == data.size - 0) {
            helper.getView<View>(R.id.lly_end).visibility = View.VISIBLE
            val region = RegionManager.getManager().getRegionNameFor(regionType)
            // An empty or null region name hides tv_region while the lly_end block stays visible.
            if (!TextUtils.isEmpty(region)) {
                helper.getView<View>(R.id.tv_region).visibility = View.VISIBLE
                helper.setText(R.id.tv_region, region)
            } else {
                helper.getView<View>(R.id.tv_region)?.visibility = View.GONE
            }
        } else {
            // Both footer views are hidden on other rows, so a recycled footer row does not repeat
            // the region.
            helper.getView<View>(R.id.lly_end)?.visibility = View.GONE
            helper.getView<View>(R.id.tv_region)?.visibility = View.GONE
        }
    }
}
