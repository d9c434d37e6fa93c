/*
 * Fills one list row with a record's date, total duration and two diamond totals, and adds one
 * inflated sub-row to ll_living_container for each entry in items. bindViewHolder draws the whole
 * row. getDiffScope names six properties, and bindPayload redraws only the views for whichever of
 * those names arrive in a payload. The two paths share formatDate, formatTime and formatDuration,
 * and their sub-row code is duplicated, so a layout change must be made in both.
 */
package com.sysavik.user.mine.record.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.sysavik.lib_common.bean.response.PartyAnchorRecordDetailResponseList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList

import log.Logger

class PartyAnchorRecordBinder :
    ItemBinder<PartyAnchorRecordDetailResponseList, ItemViewHolder<PartyAnchorRecordDetailResponseList>>() {
    /**
     * Only instances of the record type are routed to this binder.
     */
    override fun accepts(anyData: Any): Boolean {
        return anyData is PartyAnchorRecordDetailResponseList
    }

    /**
     * The row is inflated with the parent for layout params but not attached (false), leaving
     * attachment to the list.
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<PartyAnchorRecordDetailResponseList> {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_party_anchor_record_today, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Holds the callback given to setItemActionListener; it stays null until one is set.
     */
    private var itemActionListener: ((action: Int, data: PartyAnchorRecordDetailResponseList) -> Unit)? =
        null

    /**
     * Content equality is whatever == on the record type decides, so any property covered by its
     * equals counts as a change.
     */
    override fun areContentsTheSame(
        oldItem: PartyAnchorRecordDetailResponseList,
        newItem: PartyAnchorRecordDetailResponseList
    ): Boolean = oldItem == newItem

    /**
     * Returning true for every pair means identity never tells two records apart; what changed is
     * decided by areContentsTheSame and the diff scope.
     */
    override fun areItemsTheSame(
        oldItem: PartyAnchorRecordDetailResponseList,
        newItem: PartyAnchorRecordDetailResponseList
    ): Boolean = true//data check by areContentsSame

    /**
     * Each string key here is matched by the same string in bindPayload's then blocks, so renaming
     * a key on one side only stops that field from being redrawn on a payload update.
     */
    override fun getDiffScope(): DiffScope<PartyAnchorRecordDetailResponseList> =
        DiffScope {
        "startTimeStamp".compareProperty { startTimeStamp }

            "endTimeStamp".compareProperty { endTimeStamp }

            "eleDiamondSum".compareProperty { eleDiamondSum }

            "bindDiamondSum".compareProperty { bindDiamondSum }

            "durationSum".compareProperty { durationSum }

            "items".compareProperty { items }

        }

    /**
     * Treats the value as epoch milliseconds and renders month/day without leading zeros in the
     * device time zone, e.g. a March 5 timestamp gives "3/5"; a new formatter is built on each
     * call.
     */
    fun formatDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("M/d", Locale.getDefault())
        val date = Date(timestamp)
        return sdf.format(date)
    }

    /**
     * 格式化时间戳为 HH:mm:ss 格式
     */
    fun formatTime(timestamp: Long): String {
        // Uses a 24-hour clock with zero padding in the device time zone, so half past eight in
        // the evening gives "20:30:00".
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date = Date(timestamp)
        return sdf.format(date)
    }

    /**
     * 格式化秒数为 HH:mm:ss 格式
     * @param seconds 秒数
     */
    fun formatDuration(seconds: Int): String {
        // Integer division splits the seconds, e.g. 3725 gives 1 h, 2 min, 5 s and "01:02:05";
        // hours are not wrapped, so 90000 gives "25:00:00".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, secs)
    }

    /**
     * Full bind: sets the four header texts, then rebuilds every sub-row from data.items.
     */
    override fun bindViewHolder(
        holder: ItemViewHolder<PartyAnchorRecordDetailResponseList>,
        data: PartyAnchorRecordDetailResponseList,
        position: Int
    ) {
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_current_date).text =
            formatDate(data.startTimeStamp)

        itemView.findViewById<TextView>(R.id.tv_living_times).text =
            formatDuration(data.durationSum)

        itemView.findViewById<TextView>(R.id.tv_ele_income_value).text =
            NumberFormatUtils.formatNumber(data.eleDiamondSum)

        itemView.findViewById<TextView>(R.id.tv_binding_ele_value).text =
            NumberFormatUtils.formatNumber(data.bindDiamondSum)

        // 清除之前添加的子项
        itemView.findViewById<LinearLayout>(R.id.ll_living_container).removeAllViews()

        // A null items list leaves the container empty after the clear above; each sub-row is
        // inflated against the container for its layout params and attached by the addView at the
        // end of the loop.
        data.items?.forEach { item ->
            val subItemView = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.item_party_anchor_record_detail_sub,
                    itemView.findViewById<LinearLayout>(R.id.ll_living_container),
                    false
                )

            // Shows the slot as start and end times joined by a hyphen, e.g. "20:00:00-21:30:00".
            subItemView.findViewById<TextView>(R.id.tv_sub_current_date).text =
                "${formatTime(item.startTimeStamp)}-${formatTime(item.endTimeStamp)}"

            subItemView.findViewById<TextView>(R.id.tv_sub_living_times).text =
                formatDuration(item.duration)

            // 播放收益（小电额）
            subItemView.findViewById<TextView>(R.id.tv_sub_ele_income_value).text =
                NumberFormatUtils.formatNumber(item.eleDiamond)

            // 绑钻额
            subItemView.findViewById<TextView>(R.id.tv_sub_binding_ele_value).text =
                NumberFormatUtils.formatNumber(item.bindDiamond)

            // seatSeq and roomId are shown as they come, with no formatting.
            subItemView.findViewById<TextView>(R.id.tv_living_seatSeq_value).text =
                item.seatSeq

            subItemView.findViewById<TextView>(R.id.tv_sub_ele_roomid_value).text =
                item.roomId

            itemView.findViewById<LinearLayout>(R.id.ll_living_container).addView(subItemView)
        }
    }

    /**
     * Partial bind: each then block runs for its property key and touches only that key's views.
     * The Boolean returned is whatever the last call, "items".then, yields.
     */
    override fun bindPayload(
        holder: ItemViewHolder<PartyAnchorRecordDetailResponseList>,
        data: PartyAnchorRecordDetailResponseList,
        position: Int,
        payload: PayloadList
    ): Boolean {
        return payload.run {
            "startTimeStamp".then {
                // Only the date update writes a debug log.
                Logger.debug("onBindViewPayloadHolder", "payload update content")
                holder.itemView.findViewById<TextView>(R.id.tv_current_date).text =
                    formatDate(data.startTimeStamp)
            }

            // A change to endTimeStamp or to durationSum redraws the total duration from
            // durationSum.
            "endTimeStamp".then {
                holder.itemView.findViewById<TextView>(R.id.tv_living_times).text =
                    formatDuration(data.durationSum)
            }

            "durationSum".then {
                holder.itemView.findViewById<TextView>(R.id.tv_living_times).text =
                    formatDuration(data.durationSum)
            }

            "eleDiamondSum".then {
                holder.itemView.findViewById<TextView>(R.id.tv_ele_income_value).text =
                    NumberFormatUtils.formatNumber(data.eleDiamondSum)
            }

            "bindDiamondSum".then {
                holder.itemView.findViewById<TextView>(R.id.tv_binding_ele_value).text =
                    NumberFormatUtils.formatNumber(data.bindDiamondSum)
            }

            // The container is cleared first, so each "items" payload replaces the rows already
            // shown.
            "items".then {
                holder.itemView.findViewById<LinearLayout>(R.id.ll_living_container).removeAllViews()
                // This loop repeats the sub-row building from bindViewHolder, so both copies must
                // set the same views.
                data.items?.forEach { item ->
                    val subItemView = LayoutInflater.from(holder.itemView.context)
                        .inflate(
                            R.layout.item_party_anchor_record_detail_sub,
                            holder.itemView.findViewById<LinearLayout>(R.id.ll_living_container),
                            false
                        )

                    subItemView.findViewById<TextView>(R.id.tv_sub_current_date).text =
                        "${formatTime(item.startTimeStamp)}-${formatTime(item.endTimeStamp)}"

                    subItemView.findViewById<TextView>(R.id.tv_sub_living_times).text =
                        formatDuration(item.duration)

                    // 播放收益（小电额）
                    subItemView.findViewById<TextView>(R.id.tv_sub_ele_income_value).text =
                        NumberFormatUtils.formatNumber(item.eleDiamond)

                    // 绑钻额
                    subItemView.findViewById<TextView>(R.id.tv_sub_binding_ele_value).text =
                        NumberFormatUtils.formatNumber(item.bindDiamond)

                    subItemView.findViewById<TextView>(R.id.tv_living_seatSeq_value).text =
                        item.seatSeq

                    subItemView.findViewById<TextView>(R.id.tv_sub_ele_roomid_value).text =
                        item.roomId

                    holder.itemView.findViewById<LinearLayout>(R.id.ll_living_container)
                        .addView(subItemView)
                }
            }
        }
    }

    /**
     * Passing null clears any listener set before.
     */
    fun setItemActionListener(listener: ((action: Int, data: PartyAnchorRecordDetailResponseList) -> Unit)?) {
        itemActionListener = listener
    }

}
