/*
 * Passes selected-userId lists from the view to one replaceable listener, and passes seat data
 * from callers to the view for display.
 */
package com.sysavik.lib_showme.newgift.lantaren

import app.dialog.BasePresenter
import com.sysavik.lib_common.bean.GiftLantaRenSeatInfo

class LantaRenAnchorPresenter(view: LantaRenAnchorView?) :
    BasePresenter<LantaRenAnchorView>(view) {

    /**
     * Null until setOnListChanged is called, and notifyListChanged drops updates while it is null.
     */
    private var onListChanged: ((List<String>) -> Unit)? = null

    fun setOnListChanged(listener: ((List<String>) -> Unit)?) {
        this.onListChanged = listener
    }

    fun notifyListChanged(targetList: List<String>) {
        onListChanged?.invoke(targetList)
    }

    fun updateSeats(isShow: Boolean, seatLists: List<GiftLantaRenSeatInfo>?) {
        view.showGiftSeats(isShow, seatLists)
    }

}
