/*
 * Turns a failed gift-send code and message into side effects: NoMoney posts the no-money event
 * with costType, codes not about balance show a toast, and every call ends by posting
 * GiftFailEvent with the gift id, if there is one.
 */
package com.sysavik.lib_showme.gift

import app.event.GiftFailEvent
import app.event.SendGiftErrorNoMoneyEvent
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.http.exception.ResponseException
import org.greenrobot.eventbus.EventBus
import ui.toast.ToastUtils2

class GiftErrorHandler(private val costType: Int, private val body: GiftContributeBody?) :
    (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        if (code == ResponseException.ErrorCode.NoMoney.code) {//余额不足
            EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, costType))
        } else if (code == ResponseException.ErrorCode.NoEleBean.code) {
            // NoEleBean always reports type 1.
            EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, 1))
        } else {
            ToastUtils2.show(message)
        }
        EventBus.getDefault().post(GiftFailEvent(code, message, body?.giftId))
    }
}
