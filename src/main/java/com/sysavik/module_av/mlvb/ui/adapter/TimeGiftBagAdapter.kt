/*
 * Binds each gift bag entry to a list row: a quantity badge, a background image shared by all
 * rows, the item icon, a name picked by the current language, a category label and a value line.
 * convert drives the binding and passes the value line to setGiftCoin or setGiftTime depending on
 * the item type. Callers set iconBack and iconBackValue before rows are bound.
 */
package com.sysavik.module_av.mlvb.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sysavik.lib_common.bean.response.timegiftbag.ItemsInfo
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.showme.av.R

/**
 *@desc: 礼包适配器
 */
class TimeGiftBagAdapter : BaseQuickAdapter<ItemsInfo,BaseViewHolder>(R.layout.av_item_time_gift_bag) {

    /**
     * Image location loaded into every row's gift head frame through GiftHeadTarget.
     */
    var iconBack = ""
    /**
     * Hex colour without the leading hash, used to tint the quantity badge; fewer than six
     * characters leaves the badge colour unchanged.
     */
    var iconBackValue = ""

    /**
     * 礼物价格
     */
    private fun setGiftCoin(helper: BaseViewHolder?, item: ItemsInfo?) {
        // coinType 1 appends the elecoin2 label to coinCost and coinType 2 appends the
        // my_elebean_title label; any other type leaves the value text untouched.
        when {
            item?.coinType == 1 -> {
                helper?.setText(
                    R.id.tv_gift_vaule,
                    "${item.coinCost}${mContext.resources.getString(R.string.elecoin2)}"
                )
            }
            item?.coinType == 2 -> {
                helper?.setText(
                    R.id.tv_gift_vaule,
                    "${item.coinCost}${mContext.resources.getString(R.string.my_elebean_title)}"
                )
            }
        }
    }

    /**
     * 礼物时间
     */
    private fun setGiftTime(helper: BaseViewHolder?, item: ItemsInfo?) {
        // validType 1 shows hours with an h suffix, so 24 shows 24h; 2 shows expireTime followed
        // by the expiry label; 3 shows the permanent label; any other value leaves the text
        // unchanged.
        when (item?.validType) {
            1 -> {
                helper?.setText(
                    R.id.tv_gift_vaule,
                    "${item.hours}h"
                )
            }
            2 -> {
                helper?.setText(
                    R.id.tv_gift_vaule,
                    "${item.expireTime}${mContext.resources.getString(R.string.time_gift_bag_exp)}"
                )
            }
            3 -> {
                helper?.setText(
                    R.id.tv_gift_vaule,
                    mContext.resources.getString(R.string.av_room_permanent)
                )
            }
        }
    }


    override fun convert(holder: BaseViewHolder?, item: ItemsInfo?) {
        // A null num skips all badge logic, so the badge's visibility and text are not touched.
        val num = item?.num
        if (num != null) {
            if (num < 2) {
                holder?.setVisible(R.id.tv_gift_type, false)
            } else {
                // Only counts of two or more get the tint; for example, a value of FF8800 is
                // parsed as #FF8800 and set on the badge's GradientDrawable background.
                if (iconBackValue.length >= 6) {
                    val tv = holder?.getView<TextView>(R.id.tv_gift_type)

                    val drawable = tv?.background
                    (drawable as GradientDrawable).setColor(Color.parseColor("#$iconBackValue"))
                }

            }
            // The badge shows x followed by the count, capped at x9999, so 5 shows x5 and 12000
            // shows x9999.
            if (num in 2..9999) {
                holder?.setVisible(R.id.tv_gift_type, true)
                holder?.setText(R.id.tv_gift_type, "x$num")
            }
            if (num > 9999) {
                holder?.setVisible(R.id.tv_gift_type, true)
                holder?.setText(R.id.tv_gift_type, "x9999")
            }
        }

        // Each bind starts a new load into a new GiftHeadTarget for this holder, so the background
        // arrives asynchronously after convert returns.
        iconBack?.let {
            ImageLoadUtils.loadIntoTarget(
                mContext,
                it,
                GiftHeadTarget(holder)
            )
        }

        ImageLoadUtils.load(item?.icon, holder?.getView(R.id.iv_gift_head))

        // Only displays with key 2 whose lang matches the current language set the name; if
        // several match, the last one wins.
        item?.displays?.forEach {
            if (it.displayKey == 2 && LanguageUtil.currentLanguage() == it.lang) {
                holder?.setText(R.id.tv_gift_name, "${it.displayValue}")
            }
        }
        // Item types 1 to 8 set the category label and fill the value line; unknown types leave
        // both labels as they were.
        when (item?.itemType) {
            1 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_gift)
                )
                setGiftCoin(holder, item)

            }
            2 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_props)
                )
                // Props take their value text from displays with key 1 in the current language
                // instead of from a price or a validity period.
                item.displays?.forEach {
                    if (it.displayKey == 1 && LanguageUtil.currentLanguage() == it.lang) {
                        holder?.setText(R.id.tv_gift_vaule, "${it.displayValue}")
                    }
                }
            }
            3 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_avatar_frame)
                )
                setGiftTime(holder, item)
            }
            4 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_user_medal)
                )
                setGiftTime(holder, item)
            }
            5 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_speech_suffix)
                )
                setGiftTime(holder, item)
            }
            6 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_approach_effects)
                )
                setGiftTime(holder, item)
            }
            7 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_speech_bubble)
                )
                setGiftTime(holder, item)
            }
            8 -> {
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext?.resources?.getString(R.string.time_gift_bag_personal_card)
                )
                setGiftTime(holder, item)
            }
            // Types 9 and 10 run after the badge logic above, so they hide the badge even for
            // counts of two or more, replace the name with num plus the currency label and blank
            // the value line.
            9 -> {
                holder?.setVisible(R.id.tv_gift_type, false)
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext.resources.getString(R.string.elecoin2)
                )
                holder?.setText(
                    R.id.tv_gift_name,
                    "${item.num}${mContext.resources.getString(R.string.elecoin2)}"
                )
                holder?.setText(
                    R.id.tv_gift_vaule,
                    ""
                )
            }
            10 -> {
                holder?.setVisible(R.id.tv_gift_type, false)
                holder?.setText(
                    R.id.tv_gift_num,
                    mContext.resources.getString(R.string.my_elebean_title)
                )
                holder?.setText(
                    R.id.tv_gift_name,
                    "${item.num}${mContext.resources.getString(R.string.my_elebean_title)}"
                )
                holder?.setText(
                    R.id.tv_gift_vaule,
                    ""
                )
            }
        }

    }

}
