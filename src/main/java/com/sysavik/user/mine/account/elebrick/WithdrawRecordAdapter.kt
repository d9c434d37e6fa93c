/*
 * Binds one withdrawal record per row: the formatted amount, the creation date, and a status label
 * whose text and colour come from the numeric status. The activity registers a listener through
 * setItemClickListener. Each bind attaches a click handler that passes the row position and record
 * to that listener through dispatchItemClick.
 */
package com.sysavik.user.mine.account.elebrick

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfoList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder

class WithdrawRecordAdapter : ItemBinder<EleBrickWithdrawRecordResponseInfoList, ItemViewHolder<EleBrickWithdrawRecordResponseInfoList>>() {
    private var itemClickListener: ((Int, EleBrickWithdrawRecordResponseInfoList) -> Unit)? = null

    override fun accepts(data: Any): Boolean {
        return data is EleBrickWithdrawRecordResponseInfoList
    }

    /**
     * A null consumedReceptions is shown as a formatted 0.0 instead of leaving the amount blank.
     */
    override fun bindViewHolder(holder: ItemViewHolder<EleBrickWithdrawRecordResponseInfoList>, data: EleBrickWithdrawRecordResponseInfoList, position: Int) {
        (holder.getView(R.id.tv_withdraw_nums) as TextView).text = NumberFormatUtils.formatAmount(
            data.consumedReceptions?.toDouble() ?: 0.0
        )
        (holder.getView(R.id.tv_time) as TextView).text = data.createdDate
        // Status 2 maps to success in green, 1 to awaiting payment and 0 to awaiting audit, both
        // in orange, and -1 to failure. Any other value leaves tv_type's text and colour as they
        // already were on this view.
        when(data.status) {
            2 -> {
                (holder.getView(R.id.tv_type) as TextView).text = holder.itemView.resources.getString(R.string.successful_withdrawals)
                (holder.getView(R.id.tv_type) as TextView).setTextColor(holder.itemView.resources.getColor(R.color.cFF1FCF4A))
            }
            1 -> {
                (holder.getView(R.id.tv_type) as TextView).text = holder.itemView.resources.getString(R.string.to_be_paid)
                (holder.getView(R.id.tv_type) as TextView).setTextColor(holder.itemView.resources.getColor(R.color.cFFF59A23))
            }
            0 -> {
                (holder.getView(R.id.tv_type) as TextView).text = holder.itemView.resources.getString(R.string.to_be_audited)
                (holder.getView(R.id.tv_type) as TextView).setTextColor(holder.itemView.resources.getColor(R.color.cFFF59A23))
            }
            -1 -> {
                (holder.getView(R.id.tv_type) as TextView).text = holder.itemView.resources.getString(R.string.cash_withdrawal_failure)
                (holder.getView(R.id.tv_type) as TextView).setTextColor(holder.itemView.resources.getColor(R.color.cFFFF1975))
            }
        }
        // The handler is set again on every bind, so a click reports the position and record from
        // the most recent bind of this row view.
        holder.itemView.setOnClickListener {
            dispatchItemClick(position, data, it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<EleBrickWithdrawRecordResponseInfoList> {
        return ItemViewHolder<EleBrickWithdrawRecordResponseInfoList>(LayoutInflater.from(parent.context).inflate(R.layout.activity_item_ele_brick_withdraw_record, parent, false))
    }

    /**
     * Passing null removes the listener, after which row clicks do nothing.
     */
    fun setItemClickListener(listener: ((Int, EleBrickWithdrawRecordResponseInfoList) -> Unit)?) {
        itemClickListener = listener
    }

    private fun dispatchItemClick(position: Int, data: EleBrickWithdrawRecordResponseInfoList, view: View) {
        itemClickListener?.invoke(position, data)
    }
}
