/*
 * Binds each gift-pack record to one list row. The constructor's direction value picks between two
 * HTML string resources for the title, and both take the record's name. The avatar URL has an
 * image-processing style appended before it is loaded cropped into the head view. The time and
 * amount values are formatted by helper utilities before they are set.
 */
package com.sysavik.user.mine.account.elecoingiftpack

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.EleCoinGiftPackResponseInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R
import timeutil.TimeFormatter

class EleCoinGiftDetailAdapter(private val showType : String?) :
    BaseQuickAdapter<EleCoinGiftPackResponseInfo, BaseViewHolder>(R.layout.user_item_ele_coin_gift_pack) {
    override fun convert(helper: BaseViewHolder?, item: EleCoinGiftPackResponseInfo?) {

        // Only the exact string "INCOME" selects the received wording. A null or any other value,
        // "OUTCOME" included, falls through to the sent wording.
        if (showType == "INCOME") {
            helper?.setText(R.id.tv_title,Html.fromHtml(helper?.itemView?.resources?.getString(R.string.tv_ele_coin_pack_come, item?.name)))
        } else {
            helper?.setText(R.id.tv_title, Html.fromHtml(helper?.itemView?.resources?.getString(R.string.tv_ele_coin_pack_give, item?.name)))
        }
        ImageLoadUtils.loadAvatarCropped(ImageLoadUtils.appendOssProcess(item?.avatar, "style/2x"),helper?.getView<ImageView>(R.id.civ_head))

        // When time or amount is null, its formatter is not called and null is passed to setText
        // for that view.
        helper?.setText(R.id.tv_time, item?.time?.let { TimeFormatter.formatTime(it) })

        helper?.setText(R.id.tv_nums, item?.amount?.let { NumberFormatUtils.formatAmount(it) })

    }
}
