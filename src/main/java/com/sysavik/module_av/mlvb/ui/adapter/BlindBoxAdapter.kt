/*
 * Binds each blind-box result entry to a list row showing the gift icon, a "name * num" label, the
 * type name and a bracketed value. convert picks the value format from item.type and hands off to
 * setGiftTime or setGiftCoin, each of which sets the value text and its visibility.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_showme.im.event.imnotification.resource.campaign.BlindBoxGiftInfo
import com.sysavik.showme.av.R

class BlindBoxAdapter :
    BaseQuickAdapter<BlindBoxGiftInfo, BaseViewHolder>(R.layout.av_item_blind_box_result) {

    override fun convert(helper: BaseViewHolder?, item: BlindBoxGiftInfo?) {
        // userType 1 gets the opposite setGone flag from every other user type, for both the
        // border and the streamer label.
        if (item?.userType == 1) {
            helper?.setGone(R.id.iv_gift_head_border, false)
            helper?.setGone(R.id.tv_streamer, false)
        } else {
            helper?.setGone(R.id.iv_gift_head_border, true)
            helper?.setGone(R.id.tv_streamer, true)
        }
        // Rows are recycled, so the value view is first reset to the same flag setGiftCoin uses
        // for unknown coin types; a type not listed below keeps this reset state.
        helper?.setGone(R.id.tv_gift_vaule, false)
        ImageLoadUtils.load(item?.icon, helper?.getView<ImageView>(R.id.iv_gift_head))
        // For example, name "Rose" and num 3 give "Rose * 3"; a null name skips setText.
        item?.name?.let { helper?.setText(R.id.tv_gift_name, it +" * "+ item.num) }
        item?.typeName?.let { helper?.setText(R.id.tv_gift_num, it) }
        // Types 1, 100 and 101 show a coin amount; 0 and 2 to 12 show a time.
        when (item?.type) {
            0 -> setGiftTime(helper, item)
            1 -> setGiftCoin(helper, item)
            2 -> setGiftTime(helper, item)
            3 -> setGiftTime(helper, item)
            4 -> setGiftTime(helper, item)
            5 -> setGiftTime(helper, item)
            6 -> setGiftTime(helper, item)
            7 -> setGiftTime(helper, item)
            8 -> setGiftTime(helper, item)
            9 -> setGiftTime(helper, item)
            10 -> setGiftTime(helper, item)
            100 -> setGiftCoin(helper, item)
            101 -> setGiftCoin(helper, item)
            11 -> setGiftTime(helper, item)
            12 -> setGiftTime(helper, item)
        }
    }

    private fun setGiftCoin(helper: BaseViewHolder?, item: BlindBoxGiftInfo?) {
        helper?.setGone(R.id.tv_gift_vaule, true)
        // coinType 0 appends the elecoin2 string and 1 the my_elebean_title string, so coin 50
        // gives "(50" + that string + ")"; any other value reverses the flag set just above.
        when (item?.coinType) {
            0 -> helper?.setText(
                R.id.tv_gift_vaule,
                "(${item.coin}" + mContext.resources.getString(R.string.elecoin2) + ")"
            )
            1 -> helper?.setText(
                R.id.tv_gift_vaule,
                "(${item.coin}" + mContext.resources.getString(R.string.my_elebean_title) + ")"
            )
            else -> helper?.setGone(R.id.tv_gift_vaule, false)
        }

    }

    private fun setGiftTime(helper: BaseViewHolder?, item: BlindBoxGiftInfo?) {
        // For example, time 5 gives "(5m)".
        helper?.setText(R.id.tv_gift_vaule, "(" + item?.time + "m)")
        helper?.setGone(R.id.tv_gift_vaule, true)
    }

}
