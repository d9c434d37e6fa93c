/*
 * Fills one row of the official channel income ranking from an OfficialChannelUserInfo: the rank
 * number, a color chosen by the row's list position, an avatar with a position-based pendant, the
 * name, the formatted value and an optional anchor level tag. Tapping the row opens the user's
 * live room or profile. The streamer flag is fixed at construction and only decides whether taps
 * are ignored.
 */
package com.sysavik.module_av.officialchannel.audience.binder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelUserInfo
import com.sysavik.showme.av.R

import org.greenrobot.eventbus.EventBus

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

import net.weltevo.runtime.Router

import event.CloseResultEvent

/**
 * 官方频道收益榜
 */
class OfficialChannelIncomeBinder(val streamer: Boolean) :
    ItemBinder<OfficialChannelUserInfo, ItemViewHolder<OfficialChannelUserInfo>>() {
    override fun accepts(anyData: Any) = anyData is OfficialChannelUserInfo

    override fun createViewHolder(root: ViewGroup) =
        ItemViewHolder<OfficialChannelUserInfo>(
            LayoutInflater.from(root.context)
                .inflate(R.layout.av_item_official_channel_income, root, false)
        )

    override fun bindViewHolder(
        vh: ItemViewHolder<OfficialChannelUserInfo>,
        data: OfficialChannelUserInfo,
        position: Int
    ) {
        var tvNum = vh.getView<TextView>(R.id.tvNum)
        tvNum.text = data.rank.toString()
        // The color comes from the adapter position, not from data.rank. Positions 0, 1 and 2 get
        // fixed colors, and every later row uses the theme's secondary text color.
        var color: Int = when (position) {
            0 -> ContextCompat.getColor(
                AppContext.context,
                R.color.cFFB51B
            )
            1 -> ContextCompat.getColor(
                AppContext.context,
                R.color.c9CC3E1
            )
            2 -> ContextCompat.getColor(
                AppContext.context,
                R.color.cC19393
            )
            else -> {
                var typedValue = TypedValue()
                //从当前主题中解析 color_text_secondary 属性
                tvNum.context.theme.resolveAttribute(
                    R.attr.color_text_secondary,
                    typedValue,
                    true
                )
                var colorId: Int = typedValue.resourceId
                // With resolveRefs true, a nonzero resourceId means the attribute points at a
                // color resource, which is then loaded. A literal color attribute leaves
                // resourceId at 0, and the ARGB value sits in typedValue.data.
                if (colorId != 0) {
                    ContextCompat.getColor(AppContext.context, colorId)
                } else {
                    typedValue.data
                }

            }
        }
        tvNum.setTextColor(color)

        var avatar = vh.getView<UserPendantAvatar>(R.id.avatar)
        // The ratio 46f/59 (about 0.78) is passed as a float.
        avatar.setRadio(46f/59)
        avatar.staticPendant.setImageDrawable(
            ScreenUtils.getDrawable(R.drawable.av_level_list_anchor_rank)
        )
        // The level-list drawable is driven by the list position, so position 0 selects level 0,
        // position 1 selects level 1, and so on.
        avatar.staticPendant.setImageLevel(position)
        avatar.setAvatarImage(data.image, "style/2x", data.liveState == 1)
        var tvName = vh.getView<TextView>(R.id.tvName)
        tvName.text = data.name
        var tvContribution = vh.getView<TextView>(R.id.tvContribution)
        tvContribution.text = NumberFormatUtils.formatValue(data.value)

        // The tag is hidden only when growthType is 1 and growthLevel is 0. A null in either field
        // falls to the else branch, where it is treated as 0.
        if(data.growthType==1&& data.growthLevel==0){
            //不展示主播等级
            vh.getView<TextView>(R.id.tv_anchor_level).visibility = View.GONE
        }else{
            // Visibility is set in both branches because a recycled view keeps whatever the
            // previous bind left.
            vh.getView<TextView>(R.id.tv_anchor_level).visibility = View.VISIBLE
            val tagSpanned=AnchorLevelTag.buildLevelTagString(data.growthLevel?:0, data.growthType?:0)
            vh.getView<TextView>(R.id.tv_anchor_level).setText(tagSpanned,TextView.BufferType.SPANNABLE)
        }

        //个人主页跳转
        vh.itemView.setThrottledClickListener {
            // When the list is shown to the streamer, row taps do nothing.
            if(streamer){
                return@setThrottledClickListener
            }
            // Tapping your own row while you are live does nothing. The row's userId is compared
            // with the LiveRoomManager's userId.
            if (data?.liveState == 1 && data?.userId == LiveRoomManager.getInstance().userId) {
                return@setThrottledClickListener
            } else {
                if (data.liveState == 1) {
                    // A CloseResultEvent is posted before the live room opens with the "anchorId"
                    // key. The profile route below uses the "userid" key instead.
                    EventBus.getDefault().post(CloseResultEvent())
                    Router(
                        "showme://live",
                        vh.itemView.context
                    ).withParams(mapOf("anchorId" to data.userId)).navigate()
                } else {
                    Router(
                        "showme://user_details",
                        vh.itemView.context
                    ).withParams(mapOf("userid" to data.userId)).navigate()
                }
            }

        }

    }


}
