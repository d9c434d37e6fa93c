/*
 * Sends a wish-gift contribution through sendWishGiftContribute and reports failures through
 * SendWishGiftErrorHandler. After that it follows the same success path as sendGiftCoroutine:
 * traces, GiftSendResultEvent, batch handling, then balance and LiveData updates. Any null along
 * the way (service, response or parsed result) ends it without further output.
 */
package com.sysavik.lib_showme.gift

import app.event.GiftSendResultEvent
import app.gift.contribute.GiftSendSuccessEntity
import app.video.ApiClient
import com.sysavik.lib_common.bean.ContributionBalanceResp
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.util.NumberFormatUtil.formatGroupedDecimals
import com.sysavik.lib_showme.im.event.imnotification.msg.giftbatch.GiftBatchLogic
import com.sysavik.lib_showme.service.profile.UserProfileCache
import java.lang.Math
import org.greenrobot.eventbus.EventBus

/**
 * 送心愿礼物
 *
 */
suspend fun sendWishGiftCoroutine(
    body: GiftContributeBody,
    costType: Int,
    anchorId: String,
    singlePrice: Double,
    giftName: String,
    infoEntity: GiftSendInfoEntity,
    model: SendGiftViewModel,
) {
    val apiService = ApiClient.getCoroutinesService() ?: return
    val resp = apiService.sendWishGiftContribute(body)
    resp ?: return

    val result: ContributionBalanceResp? = resp.parseResponse(SendWishGiftErrorHandler(costType, body))
    result ?: return

    val map = hashMapOf(
        TraceEventField.accessorId to UserProfileCache.getInstance().userId2,
        TraceEventField.accessorNickname to UserProfileCache.getInstance().nickname,
        TraceEventField.anchorId to anchorId,
        TraceEventField.money to when (result.detail?.coinType) {
            // The price becomes money by dividing by 108 for coin types 0 and 2, or by 1080 for
            // type 1. For example, 1080 gives 10 or 1. Unknown types and a null detail give "0".
            0 -> formatGroupedDecimals(singlePrice / 108, 3)
            1 -> formatGroupedDecimals(singlePrice / 1080, 3)
            2 -> formatGroupedDecimals(singlePrice / 108, 3)
            else -> "0"
        }
    )
    TraceManager.getInstance().trace(TraceEvent.GiftContribution, map)
    // The currency label follows coinType: 0 Elecoin, 1 Elebean, 2 NobilityCoin, and otherwise
    // "Unknow".
    val map1 = hashMapOf(
        TraceEventField.componentName to when (result.detail?.coinType) {
            0 -> "Elecoin"
            1 -> "Elebean"
            2 -> "NobilityCoin"
            else -> "Unknow"
        },
        TraceEventField.itemName to "Gift$giftName",
        TraceEventField.revenue to (Math.round(singlePrice) * body.quantity).toString(),
    )
    TraceManager.getInstance().trace(TraceEvent.SpendVirtualCurrency, map1)
    // Posted whenever parsing succeeded, even if detail turns out to be null.
    EventBus.getDefault().post(GiftSendResultEvent(infoEntity, result, body.giftId))
    // Only a non-null event in detail goes to batch handling.
    result.detail?.event?.let {
        GiftBatchLogic.onImGiveGift(it)
    }
    // The balance is updated before the success entity is posted, so observers of
    // giftResultLiveData run after updateCoinBalance has been called.
    result.detail?.let {
        model.updateCoinBalance(it)
        model.giftResultLiveData.postValue(GiftSendSuccessEntity(it, body))
    }
}
