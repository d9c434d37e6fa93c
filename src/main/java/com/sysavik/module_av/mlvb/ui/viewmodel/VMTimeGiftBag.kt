/*
 * Sends a finished Google purchase to the backend and reports the result through observable
 * fields. googlePaySubmit runs on viewModelScope and builds its request from the current pay SDK
 * and the purchase's original JSON and signature. If the call fails, the error callback shows a
 * toast chosen by error code and posts the server message. If it succeeds, the same purchase is
 * posted to purchase so observers can continue.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import app.video.ApiClient
import billing.PurchaseInfo
import com.squareup.moshi.Moshi
import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.GoogleNotificationBodyReq
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBag
import com.sysavik.lib_common.bean.response.timegiftbag.ResponseTimeGiftBagBugInfo
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.util.SafeLiveData
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch
import logging.LoggerFactory
import net.zalvevia.combine.pay.core.PaySdkProvider
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import ui.toast.ToastUtils2

class VMTimeGiftBag : ObservableViewModel() {
    companion object {
        private val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        private val logger = LoggerFactory.getLogger("VMTimeGiftBag")
    }

    /**
     * The methods in this class never set giftBag or bugInfo.
     */
    val giftBag = SafeLiveData<ResponseTimeGiftBag>()
    val bugInfo = SafeLiveData<ResponseTimeGiftBagBugInfo>()

    /**
     * Gets a value only after the backend accepts the purchase, and it is the same object that was
     * passed in.
     */
    val purchase = SafeLiveData<PurchaseInfo>()
    /**
     * Gets the server's error text for every failed submit, even when the toast shows a local
     * string instead.
     */
    val message = SafeLiveData<String>()

    /**
     * 调用后台接口
     */
    fun googlePaySubmit(purchase: PurchaseInfo) {
        viewModelScope.launch {
            // With no current SDK, the channel name is sent as an empty string and paymentId as
            // null.
            val resp = ApiClient.getCoroutinesService().googlePaySubmit(
                PaySdkProvider.currentSdk()?.getChannelName()
                    ?: "",
                GoogleNotificationBodyReq(
                    PaySdkProvider.currentSdk()?.buildPayLoad(purchase)?.paymentId,
                    purchase.originalJson, purchase.signature, 1
                )
            )
            // A non-null result from parseResponse counts as success. If resp itself is null,
            // nothing is posted and no toast appears.
            if (resp?.parseResponse(onError = { code, msg ->
                    when (code) {
                        3001 ->
                            ToastUtils2.show(ResourceUtils.getString(R.string.money_product_change))

                        3003 ->
                            ToastUtils2.show(
                                AppContext.applicationContext.resources
                                    .getString(R.string.elebean_account_frozen)
                            )

                        11014 ->
                            ToastUtils2.show(
                                ResourceUtils.getString(
                                    R.string.av_room_pk_not_open
                                )
                            )

                        11021 ->
                            ToastUtils2.show(
                                ResourceUtils.getString(
                                    R.string.red_packet_repetition
                                )
                            )

                        else -> ToastUtils2.show(msg)
                    }
                    message.postValue(msg)
                }) != null) {
                //成功
                this@VMTimeGiftBag.purchase.postValue(purchase)
            }
        }
    }

    fun enterRoom(id: Int, roomId: String, enterSource: String) {

    }

    fun validateRoom(roomId: String) {


    }
}
