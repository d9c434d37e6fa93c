/*
 * Binds game entries (BottomRoute) to rows that show an icon, an unread red dot, a name and an
 * optional countdown in tvGameTime. On every bind, tvGameTime's tag is the owner of that row's
 * countdown, and any previous countdown is cancelled or made stale. For the sports-meet route,
 * when the viewer is not the host, a listener registered on SportMeetHelper pushes the remaining
 * time. Every other row runs a coroutine in the view's scope that counts down once per second to
 * gameEndTime, measured against server time.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.view.setViewVisible
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.common.kt.findViewScope
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.momogame.SportMeetHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.showme.av.R
import com.sysavik.showme.av.R.id as ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * 直播间游戏信息
 */
class GameRuleBinder(
) : ItemBinder<BottomRoute, ItemViewHolder<BottomRoute>>() {

    /**
     * Set through setClickListener; while it is null, row taps do nothing.
     */
    private var clickListener: ((Int, BottomRoute) -> Unit)? = null
    /**
     * Holds the last time pushed to a sports-meet listener. It is shared by all rows that use this
     * binder instance.
     */
    var gameTime: Long = 0L

    fun setClickListener(listener: ((Int, BottomRoute) -> Unit)?) {
        clickListener = listener
    }

    private fun notifyClick(position: Int, data: BottomRoute, view: View) {
        clickListener?.invoke(position, data)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is BottomRoute
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<BottomRoute> {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.av_item_game_rule_center, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Compares whole BottomRoute values, so the same item means equal content.
     */
    override fun areItemsTheSame(oldItem: BottomRoute, newItem: BottomRoute): Boolean {
        return oldItem == newItem
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<BottomRoute>,
        data: BottomRoute,
        position: Int
    ) {
        // A tag left by an earlier bind is either a countdown Job, which is cancelled here, or a
        // sports-meet listener, which the cast skips.
        val gameTimeView = holder.getView<TextView>(ViewIds.tvGameTime)
        (gameTimeView.tag as? Job)?.cancel()
        // Clearing the tag makes an old sports-meet listener fail its ownership check at the next
        // tick.
        gameTimeView.tag = null
        holder.itemView.setOnClickListener {
            notifyClick(data = data, position = position, view = it)
        }

        ImageLoadUtils.load(data.iconUrl, holder.getView<ImageView>(ViewIds.ivIcon))
        // The red dot is shown until the boolean preference stored under routingUrl becomes true;
        // with no stored value it defaults to false, so the dot shows.
        holder.getView<View>(ViewIds.ivRedPoint)
            .setViewVisible(!PrefUtils.getBoolean(data.routingUrl, false))
        // Only an exact match on this route string uses the pushed sports-meet timer.
        if (data.clickRoutingUrl == "showme://live_sports_meet") {
            val userId = LiveRoomManager.getSharedInstance().liveShowEntity?.user?.userId
            // The host of the room skips this branch and falls through to the gameEndTime
            // countdown.
            if (userId != UserProfileCache.getInstance().getUserId()) {
                val timeListener =
                    object : SportMeetHelper.OnSportMeetTimeListener {
                        @SuppressLint("NotifyDataSetChanged")
                        override fun onTimeChanged(currentTime: Long) {
                            // Ignores ticks unless this listener is still the one stored on the
                            // view, so a recycled row is not overwritten by a stale timer.
                            if (holder.getView<TextView>(ViewIds.tvGameTime).tag !== this) return
                            gameTime = currentTime
                            // The time is shown only in the range 1 to 60000 ms, the last minute.
                            // For example, 45000 is displayed, while 0 or 90000 hides the view.
                            if (gameTime in 1..60000) {
                                holder.getView<TextView>(ViewIds.tvGameTime)
                                    .apply {
                                        visibility = View.VISIBLE
                                        text = DateUtils3.formatTime(gameTime, true)
                                    }
                            } else {
                                holder.getView<TextView>(ViewIds.tvGameTime).visibility =
                                    View.GONE
                            }
                        }
                    }
                gameTimeView.tag = timeListener
                // SportMeetHelper holds a single listener, so registering this row replaces any
                // listener registered before.
                SportMeetHelper.instance.timeListener = timeListener
                holder.getView<TextView>(ViewIds.tvName).text = data.name
                // Returning here skips the coroutine and the name assignment at the end, so the
                // name is set first.
                return
            }
        }
        // The launched Job is stored in the tag so that the next bind can cancel it; if no scope
        // is found, the tag stays null.
        gameTimeView.tag = holder.itemView.findViewScope()?.launch(Dispatchers.Main) {
            val serverTime = ServerTimeService.getInstance().getServerTime()
            when {
                (data.gameEndTime ?: 0L) <= 0L -> {
                    holder.getView<TextView>(ViewIds.tvGameTime).visibility = View.GONE
                }

                data.gameEndTime!! <= serverTime -> {
                    holder.getView<TextView>(ViewIds.tvGameTime).visibility = View.GONE
                }

                else -> {
                    // Integer division drops the remainder. For example, an end 5500 ms after
                    // server time gives 5, and the loop shows 5, 4, 3, 2, 1 and 0 seconds (six
                    // ticks) before hiding the view.
                    var time = (data.gameEndTime!! - serverTime) / 1000
                    // The loop runs inside the view's scope and stops when time passes -1, when
                    // that scope is cancelled or when the row is bound again.
                    while (time > -1) {
                        holder.getView<TextView>(ViewIds.tvGameTime)
                            .apply {
                                visibility = View.VISIBLE
                                text = DateUtils3.formatTime(time * 1000, true)
                            }
                        // The one-second wait is done off the main thread, then the coroutine
                        // resumes on Main for the next text update.
                        withContext(Dispatchers.Default) { delay(1000) }
                        time--
                    }
                    holder.getView<TextView>(ViewIds.tvGameTime).visibility = View.GONE
                }
            }
        }
        // Non-sports-meet rows set their name here, after the countdown has started.
        holder.getView<TextView>(ViewIds.tvName).text = data.name
    }
}
