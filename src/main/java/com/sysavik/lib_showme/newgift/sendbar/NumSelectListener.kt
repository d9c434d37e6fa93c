/*
 * Item-click handler for the send-count list. It moves the selected flag from the previously
 * selected item to the clicked one and stores the new index. For the last item it then notifies a
 * send action; for any other item it sets the quantity quietly from that item's number and resets
 * the last item to the custom label.
 */
package com.sysavik.lib_showme.newgift.sendbar

import com.sysavik.lib_common.bean.GiftSendNumInfoEntity
import com.sysavik.lib_showme.R

import com.sysavik.lib_showme.newgift.adapter.GiftSendNumAdapter
import kotlin.jvm.functions.Function3

class NumSelectListener (
    private val binder: GiftSendNumAdapter,
    private val barView: GiftSendBarV2View
): Function3<Int, GiftSendNumInfoEntity, Boolean, Unit> {

    override fun invoke(position: Int, data: GiftSendNumInfoEntity, isFull: Boolean) {
        data?.apply {
            // Clicking the item that is already selected skips the flag swap, but the index is
            // still stored below.
            if (!this.selected) {
                val prevItem = binder.adapter.getItem(barView.getSelectedIndex()) as GiftSendNumInfoEntity
                prevItem.selected = false
                binder.adapter.notifyItemChanged(barView.getSelectedIndex())
                this.selected = true
                binder.adapter.notifyItemChanged(position)
            }
        }
        barView.setSelectedIndex(position)

        if (barView.getSelectedIndex() == binder.adapter.items.size - 1) {
            //自定义
            barView.getPresenter().notifySendAction()
        }else {
            // num is parsed with toInt, so this item's text must be a plain integer or a
            // NumberFormatException is thrown.
            barView.getPresenter().setQuantityQuietly(data.num.toInt())
            //取消连续点击最后一项的选中状态
            var curPos: Int? = null
            binder.adapter.items?.apply {
                curPos = binder.adapter.items.size - 1
            }
            val item = curPos.let { binder.adapter.getItem(it!!) } as? GiftSendNumInfoEntity
            item?.apply {
                // Clears any custom number left on the last item so it shows the custom label
                // again.
                customNum = false
                num = barView.getContext().resources.getString(R.string.gift_ele_custom)
            }
            curPos?.let { binder.adapter.notifyItemChanged(it) }
        }
    }

}
