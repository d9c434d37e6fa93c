/*
 * Binds one daily detail row: the date is passed through as given, and five amounts are each run
 * through formatAmount.
 */
package com.sysavik.user.mine.account.elebrick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.EleBrickDetailResponseInfoList
import com.sysavik.lib_common.util.NumberFormatUtils.formatAmount
import com.sysavik.user.R

class EleBrickDetailAdapter :
    BaseQuickAdapter<EleBrickDetailResponseInfoList, BaseViewHolder>(R.layout.item_activity_ele_brick_detail) {
    /**
     * Each amount falls back to 0.0 when the item or that field is null, so an amount is never
     * left blank. Only the date can be set to null. If helper is null, every call is skipped and
     * the row is left unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: EleBrickDetailResponseInfoList?) {
        helper?.setText(R.id.tv_date, item?.day)
        helper?.setText(R.id.tv_receive_gift, formatAmount((item?.giftAmount ?: 0.0)))
        helper?.setText(
            R.id.tv_room_income_sharing,
            formatAmount((item?.rebateAmount ?: 0.0))
        )
        helper?.setText(
            R.id.tv_witdraw_fail_return,
            formatAmount((item?.returnAmount ?: 0.0))
        )
        helper?.setText(
            R.id.tv_recharge_elecoin,
            formatAmount((item?.exchangeAmount ?: 0.0))
        )
        helper?.setText(
            R.id.tv_witdraw,
            formatAmount((item?.cashAmount ?: 0.0))
        )
    }
}
