/*
 * Fills one row of the daily lucky-coin earnings list; the daily earnings activity creates it as
 * its list adapter.
 */
package com.sysavik.user.mine.account.user_earnings.lucklyearnings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.LucklyEleEarningsResponseList
import com.sysavik.lib_common.util.formatAmount
import com.sysavik.user.R

class LucklyEleEarningAdapter :
    BaseQuickAdapter<LucklyEleEarningsResponseList, BaseViewHolder>(R.layout.item_activity_star_ele_earnings) {
    /**
     * Each missing amount falls back to 0.0 before formatting, and the day text is passed on as it
     * is; a null helper skips binding altogether.
     */
    override fun convert(helper: BaseViewHolder?, item: LucklyEleEarningsResponseList?) {
        helper?.setText(R.id.tv_date, item?.day)
        helper?.setText(R.id.tv_receive_gift, (item?.totalToday ?: 0.0).formatAmount())
        helper?.setText(R.id.tv_room_income_sharing, (item?.chatTotalToday ?: 0.0).formatAmount())
        helper?.setText(R.id.tv_witdraw_fail_return, (item?.squareTotalToday ?: 0.0).formatAmount())
    }
}
