/*
 * Shows one monthly record summary as a list row. Creating a view holder inflates the month row
 * layout. Binding fills four text fields from the record: the month from its start timestamp, the
 * total duration as hours:minutes:seconds, and two diamond sums formatted by NumberFormatUtils. It
 * also wires a click to onItemClick. The diff checks treat every pair of records as the same item,
 * so updates are detected only through data equality.
 */
package com.sysavik.user.mine.record.binder

import android.view.LayoutInflater
import android.view.ViewGroup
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

class PartyAnchorRecordMonthBinder : ItemBinder<PartyAnchorRecordDetailResponseList, ItemViewHolder<PartyAnchorRecordDetailResponseList>>() {

    /**
     * Null means row clicks do nothing. The position passed is the one captured when the row was
     * bound.
     */
    var onItemClick: ((position: Int, data: PartyAnchorRecordDetailResponseList) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<PartyAnchorRecordDetailResponseList> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_party_anchor_record_month, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun bindViewHolder(holder: ItemViewHolder<PartyAnchorRecordDetailResponseList>, data: PartyAnchorRecordDetailResponseList, position: Int) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_current_date).text = formatMonth(data.startTimeStamp)
            findViewById<TextView>(R.id.tv_living_times).text = formatDuration(data.durationSum)
            findViewById<TextView>(R.id.tv_ele_income_value).text = NumberFormatUtils.formatNumber(data.eleDiamondSum)
            findViewById<TextView>(R.id.tv_binding_ele_value).text = NumberFormatUtils.formatNumber(data.bindDiamondSum)
            clickWithTrigger { onItemClick?.invoke(position, data) }
        }
    }

    override fun areItemsTheSame(oldItem: PartyAnchorRecordDetailResponseList, newItem: PartyAnchorRecordDetailResponseList): Boolean {
        // Returning true makes any old and new record count as the same item, leaving all change
        // detection to areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(oldItem: PartyAnchorRecordDetailResponseList, newItem: PartyAnchorRecordDetailResponseList): Boolean {
        return oldItem == newItem
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is PartyAnchorRecordDetailResponseList
    }

    // Formats a number of seconds as HH:mm:ss
    fun formatDuration(durationSeconds: Int): String {
        // Example: 3725 seconds gives h=1, m=2, s=5, shown as "01:02:05". Hours are not wrapped at
        // 24, so 90000 seconds gives "25:00:00".
        val h = durationSeconds / 3600
        val m = (durationSeconds % 3600) / 60
        val s = durationSeconds % 60
        return "%02d:%02d:%02d".format(h, m, s)
    }

    fun formatMonth(timestamp: Long): String {
        // The timestamp is read as epoch milliseconds in the default time zone. The output is the
        // year, a slash, then the month number without zero padding.
        val sdf = SimpleDateFormat("yyyy/M", Locale.getDefault())
        return sdf.format(Date(timestamp))
    }
}
