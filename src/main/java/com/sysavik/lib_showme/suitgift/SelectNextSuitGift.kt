/*
 * Starting after the current gift's index, picks the next gift in the list, wrapping round, that
 * is not in an active suit. It passes that gift to the bar's selection callback, moves the
 * selected flag in the adapter items from the old gift id to the new one, then redraws the whole
 * list.
 */
package com.sysavik.lib_showme.suitgift

import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_showme.service.suitgift.SuitGiftCache
import com.sysavik.lib_showme.suitgift.binder.SuitGiftBinder

internal class SelectNextSuitGift(
    private val list: List<GiftSendInfoEntity>,
    private val view: SuitGiftBarView,
    private val giftId: Long?
) : ((Int) -> Unit) {

    //选中_下_个_送礼物
    override fun invoke(i: Int) {
        var giftIdNew: Long? = null

        // The scan stops on returning to i, so i itself is never picked; with size 4 and i 2 it
        // checks 3, 0, 1. An empty list makes the modulo throw.
        var j = (i + 1) % list.size
        while (j != i) {
            val id = list[j].id
            if (!SuitGiftCache.getInstance().isGiftInActiveSuit(id)) {
                giftIdNew = id
                break
            }
            j = (j + 1) % list.size
        }

        // If every other gift is in an active suit, nothing is reported and only the old selection
        // is cleared.
        giftIdNew?.also { view.onSelectSuitGift?.invoke(it) }

        view.adapter?.items?.forEach { item ->
            if (item is SuitGiftBinder.SuitGiftItem) {
                val id = item.giftId
                giftId?.also { if (id == it) item.isSelected = false }
                giftIdNew?.also { if (id == it) item.isSelected = true }
            }
        }

        view.adapter?.notifyDataSetChanged()
    }

}
