/*
 * Binds the cells of a function grid: icon, title, red dot, selected state and enabled state.
 * Below the icon, one text line shows a per-second countdown to timeOutDate measured against
 * server time, or else subTitle, or else nothing. The countdown is a coroutine in the lifecycle
 * owner's scope, and its Job is stored on the Holder. Rebinding, detaching, recycling and failed
 * recycling all cancel it. The attach listener set up in createViewHolder uses the item and
 * position that bindViewHolder saved on the Holder. It restarts the countdown when a view comes
 * back with no job running and a deadline still in the future.
 */
package com.sysavik.module_av.mlvb.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.view.setViewVisible
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.showme.av.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.telrira.lib.getLifecycleScope

/**
 * 语音房间功能列表多类型适配器
 */
class LantaRenFunctionBinder(
    private val lifeOwner: LifecycleOwner
) :
    ItemBinder<LantaRenFunctionBinder.FunctionItem, LantaRenFunctionBinder.Holder>() {
    /**
     * Receives the position captured at bind time and the bound item.
     */
    var clickListener: ((Int, FunctionItem) -> Unit)? = null
    override fun accepts(anyData: Any): Boolean {
        return anyData is FunctionItem
    }

    override fun bindViewHolder(
        holder: Holder,
        data: FunctionItem,
        position: Int
    ) {
        // The item and position are saved so the attach listener can rebind this holder later
        // without the adapter.
        holder.boundItem = data
        holder.boundPosition = position
        holder.itemView.setOnClickListener {
            clickListener?.invoke(position, data)
        }
        val ivDraw = holder.getView<ImageView>(R.id.av_liveroom_fun_more_draw)
        // A null drawableId becomes 0, which clears the image.
        ivDraw.setImageResource(data.drawableId ?: 0)
        val tvTitle = holder.getView<TextView>(R.id.av_liveroom_fun_more_str)
        tvTitle.text = data.title ?: ""
        val indicatorView =
            holder.getView<View>(R.id.av_liveroom_fun_more_indicator)
        indicatorView.setViewVisible(data.showRedPoint)
        ivDraw.isSelected = data.select
        ivDraw.isEnabled = data.enable
        holder.itemView.isEnabled = data.enable
        // Disabled cells dim only the icon, to 40%. The item view is disabled too, so its click
        // listener is not triggered by taps.
        ivDraw.alpha = if (data.enable) 1.0f else 0.4f
        //设置游戏状态数据
        val currentTime = ServerTimeUtil.getInstance().serverTime
        // The default timeOutDate of 0 never passes this check while server time is positive.
        // Example: a deadline 5000 after now shows formatTime(5000) at once.
        if (data.timeOutDate > currentTime) {
            //有游戏结束时间,且还存在,则开始计时
            holder.getView<TextView>(R.id.tvGameTime).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tvGameTime).text =
                DateUtils3.formatTime(data.timeOutDate - currentTime, true)
            // Cancelling first keeps two loops from writing to the same TextView when a holder is
            // rebound.
            holder.job?.cancel()
            val tvGameTime = holder.getView<TextView>(R.id.tvGameTime)
            // Main.immediate keeps the view updates on the main thread. The first delay skips a
            // second write, since the text was just set above.
            holder.job = lifeOwner.lifecycle.getLifecycleScope().launch(Dispatchers.Main.immediate) {
                delay(1000)
                while (true) {
                    // Each tick recomputes the remaining time from server time rather than
                    // subtracting, so delay jitter does not build up.
                    val ylcShowTime =
                        data.timeOutDate - ServerTimeUtil.getInstance().serverTime
                    if (ylcShowTime <= 0) {
                        // Clearing the job lets the attach listener tell that no countdown is
                        // running. Because the deadline has passed, it will not restart one.
                        holder.job = null
                        tvGameTime.visibility = View.GONE
                        break
                    }
                    tvGameTime.text = DateUtils3.formatTime(ylcShowTime, true)
                    delay(1000)
                }
            }
        } else if (data.subTitle?.length ?: 0 > 0) {
            //走到这指的就是存在附属状态的内容要展示
            holder.job?.cancel()
            holder.job = null
            holder.getView<TextView>(R.id.tvGameTime).visibility = View.VISIBLE
            val tvGameTime = holder.getView<TextView>(R.id.tvGameTime)
            tvGameTime.text = data.subTitle ?: ""
        } else {
            holder.job?.cancel()
            holder.job = null
            holder.getView<TextView>(R.id.tvGameTime).visibility = View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.av_item_lantaren_fun_more, parent, false)
        val holder = Holder(view)
        // The detach callback does nothing here. Cancelling on detach happens in onViewDetached.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val item = holder.boundItem ?: return
                // A full rebind reapplies every field and starts a new job. It only happens when
                // no job is alive and the deadline is still ahead.
                if (holder.job == null && item.timeOutDate > ServerTimeUtil.getInstance().serverTime) {
                    bindViewHolder(holder, item, holder.boundPosition)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
        return holder
    }

    /**
     * Stops the loop so it cannot keep writing into a holder that is being reused for another
     * item.
     */
    override fun onViewRecycled(holder: Holder) {
        holder.job?.cancel()
        holder.job = null
    }

    override fun onViewDetached(holder: Holder) {
        holder.job?.cancel()
        holder.job = null
    }

    override fun onViewFailedToRecycle(holder: Holder): Boolean {
        holder.job?.cancel()
        holder.job = null
        return super.onViewFailedToRecycle(holder)
    }

    /**
     * Items match only by reference. Mutating an item in place keeps it the same item, while an
     * equal copy counts as a new one.
     */
    override fun areItemsTheSame(oldItem: FunctionItem, newItem: FunctionItem): Boolean {
        return oldItem === newItem
    }

    class Holder(itemView: View) : ItemViewHolder<FunctionItem>(itemView) {
        var job: Job? = null
        var boundItem: FunctionItem? = null
        var boundPosition: Int = 0
    }

    /**
     * Every field is var. subTitle is shown only when timeOutDate is not after the current server
     * time.
     */
    data class FunctionItem(
        var id: Any? = null,
        var title: String? = null,
        var drawableId: Int? = null,
        var select: Boolean = false, //选中状态
        var enable: Boolean = true, //是否可用
        var showRedPoint: Boolean = false,
        var timeOutDate: Long = 0,
        var subTitle: String? = null,//如果倒计时都为0或者负数 且存在附属状态 则展示
        var param: Any? = null
    )
}
