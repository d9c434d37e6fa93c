/*
 * Handles a failed wish-gift send given an error code and message. NoMoney posts a no-money event
 * carrying the stored costType, NoEleBean posts one with type 1, and any other code shows the
 * message as a toast. GiftFailEvent follows in every case, with a null giftId when body is null.
 */
package com.sysavik.lib_showme.gift

import app.event.GiftFailEvent
import app.event.SendGiftErrorNoMoneyEvent
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.http.exception.ResponseException.ErrorCode
import org.greenrobot.eventbus.EventBus
import ui.toast.ToastUtils2

class SendWishGiftErrorHandler(
    private val costType : Int, //消费类型
    private val body: GiftContributeBody?,
) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        if (code == ErrorCode.NoMoney.code) {
            EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, costType))
        } else if (code == ErrorCode.NoEleBean.code) {
            // Fixed at 1 rather than costType.
            EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, 1))
        } else {
            ToastUtils2.show(message)
        }
        EventBus.getDefault().post(GiftFailEvent(code, message, body?.giftId))
    }
}
