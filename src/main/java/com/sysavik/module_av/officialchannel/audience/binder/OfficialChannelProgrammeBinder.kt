/*
 * Binds programme schedule entries: bindStatus draws the timeline connectors, the status icon and
 * text, and the time range from the state values. bindUserInfo fills in anchor details, sets click
 * navigation and chooses between a follow widget and a start-live button. bindViewHolder calls
 * these two methods in that order for every row. The follow widget's callback writes
 * data.followed, so a later rebind of the same item keeps the widget hidden. The streamer flag
 * blocks the profile click and the start-live button.
 */
package com.sysavik.module_av.officialchannel.audience.binder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.getColor
import com.sysavik.lib_common.util.kt.isWithinOpenRange
import com.sysavik.lib_common.util.setGone
import com.sysavik.lib_common.util.setVisible
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.AvatarWithLiving
import com.sysavik.module_av.officialchannel.http.data.OfficialChannelShowDetail
import com.sysavik.module_av.officialchannel.widge.OfficialChannelShowListFollowStateWidget
import com.sysavik.showme.av.R

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

import app.profile.RelationType

import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

import net.weltevo.runtime.Router

import app.ui.action.LiveEventSubscriber

import event.CloseResultEvent

/**
 * 官方频道-节目单
 */
class OfficialChannelProgrammeBinder(val streamer: Boolean) :
    ItemBinder<OfficialChannelShowDetail,
            ItemViewHolder<OfficialChannelShowDetail>>() {


    /**
     * A timestamp with fewer than 11 digits is taken as seconds and multiplied by 1000; any longer
     * value is used as milliseconds. The formatter uses the device's default time zone and locale.
     */
    private fun formatTimeRange(startTime: Long, endTime: Long): String {
        val sdf = SimpleDateFormat("MM/dd HH:mm")
        val startT =
            sdf.format(if (startTime.toString().length < 11) startTime * 1000 else startTime)
        val endT = sdf.format(if (endTime.toString().length < 11) endTime * 1000 else endTime)
        // In "MM/dd HH:mm" the first five characters are the month and day. When both ends share
        // them, the end is shortened with substring(6) to "HH:mm", giving "MM/dd HH:mm-HH:mm".
        // Otherwise both full strings are joined with a dash.
        val sStr = startT.substring(0, 5)
        val eStr = endT.substring(0, 5)
        return if (TextUtils.equals(sStr, eStr)) {
            //获取同一天的区间时间
            "$startT-${endT.substring(6, endT.length)}"
        } else {
            //区间时间没有在同一天
            "$startT-${endT}"
        }
    }

    /**
     * 绑定状态信息
     */
    private fun bindStatus(
        vh: ItemViewHolder<OfficialChannelShowDetail>,
        data: OfficialChannelShowDetail
    ) {

        // The upper connector shows only when this item is not started (state 0) and the previous
        // item's state is 0 or 1. INVISIBLE keeps its layout space so rows stay aligned.
        vh.getView<View>(R.id.topGuideLine).visibility =
            if ((data.lastItemState == 1 || data.lastItemState == 0) && data.state == 0)
                View.VISIBLE
            else
                View.INVISIBLE
        // The state value is used directly as the level-list level. ivStatus below does the same.
        vh.getView<ImageView>(R.id.ivGuidePoint).setImageLevel(data.state)

        vh.getView<View>(R.id.bottomGuideLine).visibility =
            if ((data.state == 0 || data.state == 1) && data.nextItemState == 0)
                View.VISIBLE
            else
                View.INVISIBLE

        vh.getView<ImageView>(R.id.ivStatus).setImageLevel(data.state)
        vh.getView<TextView>(R.id.tvStatus).apply {
            setText(
                when (data.state) {
                    // Any state other than 0 or 1 is shown with the ended text and the grey color.
                    0 -> R.string.tv_official_channel_not_started
                    1 -> R.string.tv_official_channel_in_performance
                    else -> R.string.tv_official_channel_ended
                }
            )
            setTextColor(
                if (data.state == 0 || data.state == 1) {
                    R.color.white.getColor()
                } else {
                    R.color.c8E8E8E.getColor()
                }
            )
        }
        vh.getView<TextView>(R.id.tvTime).text = formatTimeRange(data.startTime, data.endTime)
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserInfo(
        vh: ItemViewHolder<OfficialChannelShowDetail>,
        data: OfficialChannelShowDetail
    ) {
        vh.getView<AvatarWithLiving>(R.id.avatar).setAvatar(
            data.avatarPicUrl, data.liveState == 1, "style/2x"
        )
        vh.getView<TextView>(R.id.tvName).text = data.nickname
        vh.getView<TextView>(R.id.tvIntroduce).text = data.descriptions

        //获取服务器时间
        val currentTime = ServerTimeService.getInstance().serverTime
        //主播信息绑定点击事件：直播中进入直播间，否则进入个人页
        vh.getView<View>(R.id.clUserInfo)
            .setThrottledClickListener {
                if(streamer){
                    return@setThrottledClickListener
                }

                // A live anchor tapped inside the programme window, with 1500L passed as the
                // tolerance, does nothing. A live anchor tapped outside that window goes to the
                // live room, and an anchor who is not live goes to the user details page.
                if (data?.liveState == 1 && ServerTimeService.getInstance().serverTime.isWithinOpenRange(
                        data.startTime,
                        data.endTime,
                        1500L
                    )
                ) {
                    return@setThrottledClickListener
                } else {
                    if (data.liveState == 1) {
                        EventBus.getDefault().post(CloseResultEvent())
                        Router(
                            "showme://live",
                            vh.itemView.context
                        ).withParams(mapOf("anchorId" to data.anchorId)).navigate()
                    } else {
                        Router(
                            "showme://user_details",
                            vh.itemView.context
                        ).withParams(mapOf("userid" to data.anchorId)).navigate()
                    }
                }
            }

        //关注按钮
        (vh.getView<View>(R.id.followView) as OfficialChannelShowListFollowStateWidget).let {
            val avStartLive = vh.getView<BackgroundView>(R.id.btnStartLive)
            // On your own programme the follow widget is hidden. The start-live button appears
            // only if the bind-time server time is within the window and the list is not in
            // streamer mode.
            if (UserProfileCache.getInstance().isCurrentUser(data.anchorId)) {
                it.setGone()
                if (currentTime.isWithinOpenRange(
                        data.startTime,
                        data.endTime,
                        1500L
                    ) && !streamer
                ) {
                    //"开播"按钮
                    avStartLive.setThrottledClickListener {
                        // The tap creates a LiveEventSubscriber through BusRegistry and calls its
                        // onAction.
                        BusRegistry.create(LiveEventSubscriber::class.java).onAction()
                    }
                    avStartLive.setVisible()
                } else {
                    avStartLive.setGone()
                }
            } else {
                avStartLive.setGone()
                // For another anchor, the follow widget appears only when followed is 0. It
                // receives the anchor id and a callback for relation changes.
                if (data.followed == 0) {
                    it.targetId = data.anchorId
                    it.callback = { relationship ->
                        if (relationship?.let { detailInfo ->
                                detailInfo.detail == RelationType.NotYet.toString()
                            } == true) {
                            it.visibility = View.VISIBLE
                        } else {
                            data.followed = 1
                            it.visibility = View.GONE
                        }

                    }
                    it.setVisible()
                } else {
                    it.setGone()
                }
            }
        }
    }


    override fun accepts(anyData: Any) = anyData is OfficialChannelShowDetail

    override fun createViewHolder(root: ViewGroup) =
        ItemViewHolder<OfficialChannelShowDetail>(
            LayoutInflater.from(root.context)
                .inflate(R.layout.av_item_official_channel_programme, root, false)
        )

    override fun bindViewHolder(
        vh: ItemViewHolder<OfficialChannelShowDetail>,
        data: OfficialChannelShowDetail,
        position: Int
    ) {
        // Status is bound first and user info second. Both fully rewrite their views, so recycled
        // rows keep nothing from a previous item.
        bindStatus(vh, data)
        bindUserInfo(vh, data)
    }
}
