/*
 * Loads an anchor's doodle gift list, sends doodle gifts, and launches ordinary or batch gift
 * sends, all as coroutines on viewModelScope. Results reach observers through NoDropLiveData
 * fields posted on the main thread. Gift names arrive as per-language JSON and are reduced to the
 * current language before the list is posted. A successful doodle send pushes one balance to
 * CurrencyService, chosen by the response's update flags.
 */
package com.sysavik.lib_showme.gift

import com.alibaba.fastjson.JSON
import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.ContributionBalanceDetail
import com.sysavik.lib_common.bean.DoddleGiftContributeBody
import com.sysavik.lib_common.bean.GiftContributeBody
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.response.doddle.ResponseDoddleGiftDetailInfo
import com.sysavik.lib_common.http.exception.ResponseException
import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_showme.service.profile.CurrencyService
import app.gift.contribute.DoddleGiftFinishEntity
import app.gift.contribute.GiftSendSuccessEntity
import app.event.SendGiftErrorNoMoneyEvent
import org.greenrobot.eventbus.EventBus
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.Logger2
import logging.LoggerFactory
import ui.toast.ToastUtils2
import activity.AppContext
import app.video.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 赠送涂鸦礼物
 */
class SendGiftViewModel : ObservableViewModel() {
    val logger: Logger2 = LoggerFactory.getLogger("SendGiftViewModel")
    val giftResultLiveData = NoDropLiveData<GiftSendSuccessEntity>()
    /**
     * Posted false when offline or on an error response, and true after a success that carries a
     * detail.
     */
    val sendResultLiveData = NoDropLiveData<DoddleGiftFinishEntity>()
    val giftListLiveData = NoDropLiveData<List<GiftSendInfoEntity>>()

    /**
     * 涂鸦礼物国际化语言转换
     */
    private suspend fun processGiftNameLanguage(list: List<GiftSendInfoEntity>) = list.toMutableList().apply {
        // The list is copied but its entries are the same objects, so names are rewritten in place
        // on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val currentLanguage = LanguageUtil.getCurrentLanguage()
            forEach {
                try {
                    val giftNameJson = JSON.parseObject(it.name)
                    // Each name must be a JSON object keyed by language; a missing key sets it to
                    // null, and a parse failure is only logged.
                    it.name = giftNameJson.get(currentLanguage) as String?
                } catch (ex: Exception) {
                    logger.error("涂鸦礼物列表转换name失败", ex)
                }
            }
        }
    }

    /**
     * 按币种更新余额
     */
    internal fun updateCoinBalance(coinEntity: ContributionBalanceDetail) {
        // coinType 0 maps to coin, 1 to bean and 2 to ticket balances; any other value updates
        // nothing.
        when (coinEntity.coinType) {
            0 -> CurrencyService.postCoinBalance(coinEntity.balance.toLong())
            1 -> CurrencyService.postBeanBalance(coinEntity.balance.toLong())
            2 -> CurrencyService.postTicketBalance(coinEntity.balance.toLong())
        }
    }

    /**
     * 涂鸦礼物赠送成功后更新余额
     */
    private fun updateEleBalance(responseGift: ResponseDoddleGiftDetailInfo) {
        // Only the first true flag applies, checked in coin, bean, noble order; with coin and bean
        // both set, only the coin balance is posted.
        if (responseGift.needUpdateEleCoin == true) {
            CurrencyService.postCoinBalance(responseGift.eleCoinBalance.toLong())
            return
        }
        if (responseGift.needUpdateEleBean == true) {
            CurrencyService.postBeanBalance(responseGift.eleBeanBalance.toLong())
            return
        }
        if (responseGift.needUpdateNobleCoin == true) {
            CurrencyService.postTicketBalance(responseGift.nobleCoinBalance.toLong())
            return
        }
    }

    /**
     * 查询涂鸦礼物
     */
    fun queryDoddleGift(anchorId: String) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().getDoddleGiftLists(anchorId)
            // When the response is null or parseResponse returns null, giftListLiveData is not
            // updated.
            val giftResponse = response?.parseResponse()
            if (giftResponse != null) {
                val finalList = processGiftNameLanguage(giftResponse.items)
                giftListLiveData.postOnMainThread(finalList)
            }
        }
    }

    /**
     * 发送涂鸦礼物
     */
    fun sendDoddleGift(body: DoddleGiftContributeBody) {
        // Offline sends skip the request and post a failed result at once.
        if (NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            viewModelScope.launch {
                // A null service or null response ends the coroutine without posting any result.
                val response =
                    ApiClient.getCoroutinesService()?.sendDoddleGiftContribute(body) ?: return@launch
                // The error callback raises the no-money event with type 0 for NoMoney and type 1
                // for NoEleBean, toasts other messages, and always posts a failed result.
                val giftResponse = response.parseResponse { code, message ->
                    if (code == ResponseException.ErrorCode.NoMoney.code) {//余额不足
                        EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, 0))
                    } else if (code == ResponseException.ErrorCode.NoEleBean.code) {
                        EventBus.getDefault().post(SendGiftErrorNoMoneyEvent(0, 1))
                    } else {
                        ToastUtils2.show(message)
                    }
                    sendResultLiveData.postOnMainThread(DoddleGiftFinishEntity(false, body))
                }
                if (giftResponse != null) {
                    val sendGiftResponse = giftResponse.detail
                    // Success is posted only when the response has a detail; a response without
                    // one posts nothing.
                    if (sendGiftResponse != null) {
                        updateEleBalance(sendGiftResponse)
                        sendResultLiveData.postOnMainThread(DoddleGiftFinishEntity(true, body))
                    }
                }
            }
        } else {
            ToastUtils2.showResource(R.string.network_error_tip)
            sendResultLiveData.postOnMainThread(DoddleGiftFinishEntity(false, body))
        }
    }

    /**
     * 赠送礼物
     */
    fun sendGift(body: GiftContributeBody?, infoEntity: GiftSendInfoEntity?, anchorId: String) {
        val giftName = infoEntity?.name
        // Without infoEntity the send proceeds with a null name, 0.0 coins and cost type 0.
        val giftCoin = infoEntity?.contributions ?: 0.0
        val costType = infoEntity?.coinType ?: 0

        // GiftSender is the coroutine body and receives the body, the derived values, the entity
        // and this view model.
        viewModelScope.launch(
            block = GiftSender(body, costType, anchorId, giftCoin, giftName, infoEntity, this)
        )
    }

    /**
     * 批量赠送礼物
     */
    fun sendGiftBatch(
        body: GiftContributeBody?,
        infoEntity: GiftSendInfoEntity?,
        anchorId: String
    ) {
        val giftName = infoEntity?.name
        val giftCoin = infoEntity?.contributions ?: 0.0
        val costType = infoEntity?.coinType ?: 0

        // Same as sendGift, but GiftBatchSender is the coroutine body.
        viewModelScope.launch(
            block = GiftBatchSender(body, costType, anchorId, giftCoin, giftName, infoEntity, this)
        )
    }
}
