/*
 * Binds one gift-pack record to each list row, showing a title worded by showType, the avatar, a
 * formatted time and a formatted amount.
 */
package com.sysavik.user.mine.account.user_account.elebean

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.EleBeanGiftPackResponseInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.user.R
import timeutil.TimeFormatter

class EleBeanGiftDetailAdapter(
    private val showType: Int?
) : BaseQuickAdapter<EleBeanGiftPackResponseInfo, BaseViewHolder>(R.layout.user_item_ele_bean_gift_pack) {

    override fun convert(helper: BaseViewHolder?, item: EleBeanGiftPackResponseInfo?) {
        // showType 1 uses elebean_pack_come and any other value, null included, uses
        // elebean_pack_give; the item name goes into the string first, so Html.fromHtml renders
        // any markup in the resource.
        when(showType) {
            1->{ helper?.setText(R.id.tv_title, Html.fromHtml(helper.itemView?.resources?.getString(R.string.elebean_pack_come, item?.name)))
            }
            else -> helper?.setText(R.id.tv_title, Html.fromHtml(helper?.itemView?.resources?.getString(R.string.elebean_pack_give, item?.name)))
        }
        // The avatar URL gets the "style/2x" process suffix before the cropped load.
        ImageLoadUtils.loadAvatarCropped(
            ImageLoadUtils.appendOssProcess(item?.avatar, "style/2x"),
            helper?.getView(R.id.civ_head)
        )
        helper?.setText(R.id.tv_time, item?.time?.let { TimeFormatter.format(it.toLong()) })
        helper?.setText(R.id.tv_nums, item?.amount?.let { NumberFormatUtils.format(it.toInt()) })
    }

}
