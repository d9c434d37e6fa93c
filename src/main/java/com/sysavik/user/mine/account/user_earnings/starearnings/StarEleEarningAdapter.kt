/*
 * Binds each daily earnings record to a row: its day as text and three amounts formatted by
 * NumberFormatUtils. A null amount or a null item is shown as the formatted 0.0.
 */
package com.sysavik.user.mine.account.user_earnings.starearnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.StarEleEarningsResponseList
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R

class StarEleEarningAdapter :
    BaseQuickAdapter<StarEleEarningsResponseList, BaseViewHolder>(R.layout.item_activity_star_ele_earnings) {
    override fun convert(helper: BaseViewHolder?, item: StarEleEarningsResponseList?) {
        helper?.setText(R.id.tv_date, item?.day)
        helper?.setText(R.id.tv_receive_gift, NumberFormatUtils.formatAmount(item?.totalToday ?: 0.0))
        // The room income sharing view shows chatTotalToday, and the withdrawal return view below
        // shows squareTotalToday.
        helper?.setText(R.id.tv_room_income_sharing,
            NumberFormatUtils.formatAmount(item?.chatTotalToday ?: 0.0))
        helper?.setText(R.id.tv_witdraw_fail_return,
            NumberFormatUtils.formatAmount(item?.squareTotalToday ?: 0.0))
    }
}
