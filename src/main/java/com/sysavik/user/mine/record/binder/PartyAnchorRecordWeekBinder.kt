/*
 * Renders one weekly record row in a list: a start–end date range, a total duration, two diamond
 * totals, and then one inflated sub-row for each entry in the item's items list. Each bind
 * rebuilds the nested container from scratch, and each sub-row uses the same date, duration and
 * diamond formatting as the parent row. A click on the whole row goes to an optional listener
 * registered through setClickListener. That listener receives the bound position and item.
 */
package com.sysavik.user.mine.record.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.clickWithTrigger
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PartyAnchorRecordWeekBinder :
    ItemBinder<PartyAnchorRecordDetailResponseList, ItemViewHolder<PartyAnchorRecordDetailResponseList>>() {

    /**
     * Stays null until setClickListener is called, and while it is null row clicks do nothing.
     */
    private var weekClickListener: ((Int, PartyAnchorRecordDetailResponseList) -> Unit)? = null

    fun setClickListener(listener: ((Int, PartyAnchorRecordDetailResponseList) -> Unit)?) {
        weekClickListener = listener
    }

    fun getClickListener(): ((Int, PartyAnchorRecordDetailResponseList) -> Unit)? = weekClickListener

    override fun accepts(data: Any): Boolean = data is PartyAnchorRecordDetailResponseList

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<PartyAnchorRecordDetailResponseList> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_party_anchor_record_week, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Every pair counts as the same item, so whether a row rebinds depends only on
     * areContentsTheSame comparing the items with equals.
     */
    override fun areItemsTheSame(
        oldItem: PartyAnchorRecordDetailResponseList,
        newItem: PartyAnchorRecordDetailResponseList
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: PartyAnchorRecordDetailResponseList,
        newItem: PartyAnchorRecordDetailResponseList
    ): Boolean = oldItem == newItem

    // Formats a duration in seconds as HH:mm:ss
    fun formatDuration(durationSeconds: Int): String {
        // Uses integer division: 3725 s gives hours 1, minutes (3725 % 3600) / 60 = 125 / 60 = 2
        // and seconds 3725 % 60 = 5, so the result is "01:02:05". Hours have no 24 cap, so 90000 s
        // yields "25:00:00".
        val hours = durationSeconds / 3600
        val minutes = (durationSeconds % 3600) / 60
        val seconds = durationSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun formatDate(timestamp: Long): String {
        // Date(long) treats the timestamp as epoch milliseconds, and the output is month/day with
        // no zero padding in the device's default time zone, for example "3/7".
        return SimpleDateFormat("M/d", Locale.getDefault()).format(Date(timestamp))
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<PartyAnchorRecordDetailResponseList>,
        data: PartyAnchorRecordDetailResponseList,
        position: Int
    ) {
        val itemView = holder.itemView
        // The start and end dates are joined with a hyphen, for example "3/1-3/7".
        itemView.findViewById<TextView>(R.id.tv_current_date).text =
            "${formatDate(data.startTimeStamp)}-${formatDate(data.endTimeStamp)}"

        itemView.findViewById<TextView>(R.id.tv_living_times).text =
            formatDuration(data.durationSum)

        itemView.findViewById<TextView>(R.id.tv_ele_income_value).text =
            NumberFormatUtils.formatDiamond(data.eleDiamondSum)

        itemView.findViewById<TextView>(R.id.tv_binding_ele_value).text =
            NumberFormatUtils.formatDiamond(data.bindDiamondSum)

        // Holders are recycled, so without this clear the sub-rows from a previously bound week
        // would stay and the new ones would be added after them.
        itemView.findViewById<LinearLayout>(R.id.ll_living_container).removeAllViews()
        // A null items list leaves the container empty.
        data.items?.forEach { subItem ->
            val subView = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.item_party_anchor_record_detail_week_sub,
                    itemView.findViewById<LinearLayout>(R.id.ll_living_container),
                    false
                )

            subView.findViewById<TextView>(R.id.tv_sub_current_date).text =
                formatDate(subItem.startTimeStamp)

            subView.findViewById<TextView>(R.id.tv_sub_living_times).text =
                formatDuration(subItem.duration)

            subView.findViewById<TextView>(R.id.tv_sub_ele_income_value).text =
                NumberFormatUtils.formatDiamond(subItem.eleDiamond)

            subView.findViewById<TextView>(R.id.tv_sub_binding_ele_value).text =
                NumberFormatUtils.formatDiamond(subItem.bindDiamond)

            itemView.findViewById<LinearLayout>(R.id.ll_living_container).addView(subView)
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks, while the position passed is the one captured at this bind.
        itemView.clickWithTrigger {
            weekClickListener?.invoke(position, data)
        }
    }
}
