/*
 * Binds withdraw records one after another into a single WithdrawRecordAdapter view holder whose
 * parent is a FrameLayout. Each bind is checked for the amount as NumberFormatUtils.formatAmount
 * gives it, the date as given, and the status label and colour. After a click listener is set, a
 * click on the row must report the position and the record of the last bind.
 */
package com.sysavik.user.mine.account.elebrick

import android.widget.FrameLayout
import android.widget.TextView
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfoList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A withdraw record row shows its amount, time and a status label/colour, and reports clicks. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRecordAdapterTest {

    @Test
    fun bindsStatusAmountAndClick() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = WithdrawRecordAdapter()
        val holder = adapter.createViewHolder(FrameLayout(context))
        val type = holder.getView(R.id.tv_type) as TextView
        // Status 2 gives the successful-withdrawal label in colour cFF1FCF4A; the amount 12.5 is
        // compared through formatAmount, not as literal text.
        val record = EleBrickWithdrawRecordResponseInfoList(createdDate = "2024-05-01", status = 2, consumedReceptions = 12.5)
        adapter.bindViewHolder(holder, record, 3)
        assertEquals(NumberFormatUtils.formatAmount(12.5), (holder.getView(R.id.tv_withdraw_nums) as TextView).text.toString())
        assertEquals("2024-05-01", (holder.getView(R.id.tv_time) as TextView).text.toString())
        assertEquals(context.getString(R.string.successful_withdrawals), type.text.toString())
        assertEquals(context.getColor(R.color.cFF1FCF4A), type.currentTextColor)
        // failed, then an unknown status keeps the previous label (recycled row)
        adapter.bindViewHolder(holder, EleBrickWithdrawRecordResponseInfoList(status = -1, consumedReceptions = null), 0)
        assertEquals(NumberFormatUtils.formatAmount(0.0), (holder.getView(R.id.tv_withdraw_nums) as TextView).text.toString())
        assertEquals(context.getString(R.string.cash_withdrawal_failure), type.text.toString())
        assertEquals(context.getColor(R.color.cFFFF1975), type.currentTextColor)
        adapter.bindViewHolder(holder, EleBrickWithdrawRecordResponseInfoList(status = 7), 0)
        assertEquals(context.getString(R.string.cash_withdrawal_failure), type.text.toString())
        // a click reports the bound position and record
        var clicked: Pair<Int, EleBrickWithdrawRecordResponseInfoList>? = null
        adapter.setItemClickListener { p, d -> clicked = p to d }
        // The row is bound again after the listener is set, with position 3. assertSame then
        // requires the click to hand back this same record instance, not an equal one.
        adapter.bindViewHolder(holder, record, 3)
        holder.itemView.performClick()
        assertEquals(3, clicked!!.first)
        assertSame(record, clicked!!.second)
    }
}
