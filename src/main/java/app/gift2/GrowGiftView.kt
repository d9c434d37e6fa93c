/*
 * A presenter that passes send-success, gift-binding and hide calls on to its GiftGrowListView. It
 * holds the listener that view calls with the updated gift entity.
 */
package app.gift2

import app.dialog.BasePresenter
import com.sysavik.lib_common.bean.GiftSendInfoEntity

class GrowGiftView(view: GiftGrowListView) : BasePresenter<GiftGrowListView>(view) {


    var listener: GrowGiftListener? = null

    fun onGiftSendSuccess(subGiftId: String?) {
        view.onGiftSendSuccess(subGiftId)
    }

    fun bindGiftInfo(giftInfo: GiftSendInfoEntity?) {
        view.bindGiftInfo(giftInfo)
    }

    fun hideGameInfo() {
        view.hideGameContainer()
    }


    interface GrowGiftListener {
        fun onGiftInfoReady(giftInfo: GiftSendInfoEntity?)
    }
}
