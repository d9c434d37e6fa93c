/*
 * Binds a poke gift entry to a list row: the first prize image, a currency icon, a name and price
 * in the current app language, and a selected or unselected style. The language code from
 * LanguageUtil picks which localized name and coin-text fields are read. isSelect picks the
 * background and text colors.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.poke.ResponsePokeGiftInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.showme.av.R

class RoomPokeGiftAdapter :
    BaseQuickAdapter<ResponsePokeGiftInfo, BaseViewHolder>(R.layout.av_item_poke_gift) {

    override fun convert(helper: BaseViewHolder?, item: ResponsePokeGiftInfo?) {
        // Only the first prize image is shown. An empty or missing prizeImage list passes a null url.
        ImageLoadUtils.load(
            item?.prizeImage?.firstOrNull()?.url,
            helper?.getView<ImageView>(R.id.iv_gift_icon)
        )
        // Only coinType 0 gets the elecoin icon; any other value, or a null item or type, falls
        // through to the elebean icon.
        if (item?.type?.coinType == 0) {
            ImageLoadUtils.loadRes(R.drawable.elecoin_icon3, helper?.getView<ImageView>(R.id.iv_ele_status))
        } else {
            ImageLoadUtils.loadRes(R.drawable.elebean_icon4, helper?.getView<ImageView>(R.id.iv_ele_status))
        }
        // Only the six listed codes set text; for any other code, this call does not write the
        // name and money views.
        when (LanguageUtil.getLanguage()) {
            "zh-CN" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeZhCnName)
                // A price of 0 shows the localized coin text instead of a number; any other price
                // is shown as its plain number, so 20 gives "20". The == 0 check also smart-casts
                // item to non-null for the next line.
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.coinZhCn)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
            "zh-TW" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeZhTwName)
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.coinZhTw)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
            "en" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeEnName)
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.coinEn)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
            "id" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeIdName)
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.cionId)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
            "ms" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeMsName)
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.cionMs)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
            "vi" -> {
                helper?.setText(R.id.tv_gift_name, item?.prizeViName)
                if (item?.price == 0) {
                    helper?.setText(R.id.tv_gift_money, item.cionVi)
                } else {
                    helper?.setText(R.id.tv_gift_money, item?.price.toString())
                }
            }
        }
        // Both branches set the background and both text colors, so a recycled row never keeps
        // colors from its previous item; a null isSelect counts as unselected.
        if (item?.isSelect == true) {
            helper?.setBackgroundRes(R.id.cl_container, R.drawable.av_room_dialog_poke_gift_select)
            helper?.setTextColor(R.id.tv_gift_name, mContext.resources.getColor(R.color.white))
            helper?.setTextColor(R.id.tv_gift_money, mContext.resources.getColor(R.color.white))
        } else {
            helper?.setBackgroundRes(R.id.cl_container, R.drawable.av_room_dialog_poke_gift_unselect)
            helper?.setTextColor(R.id.tv_gift_name, mContext.resources.getColor(R.color.c333333))
            helper?.setTextColor(R.id.tv_gift_money, mContext.resources.getColor(R.color.cFD085E))
        }
    }
}
