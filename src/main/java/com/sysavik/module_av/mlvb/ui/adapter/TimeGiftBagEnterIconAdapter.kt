/*
 * Fills each row of a list of time gift bag entries with only that entry's icon, loaded as a
 * circle into the row's image view; no other field of the entry is shown.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBagInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.R

class TimeGiftBagEnterIconAdapter : BaseQuickAdapter<ResponseTimeGiftBagInfo,BaseViewHolder>(R.layout.av_item_time_gift_bag_enter_icon){
    override fun convert(helper: BaseViewHolder, item: ResponseTimeGiftBagInfo) {
        ImageLoadUtils.loadCircle(item.icon,helper.getView(R.id.civ_gift_icon))

    }

}
