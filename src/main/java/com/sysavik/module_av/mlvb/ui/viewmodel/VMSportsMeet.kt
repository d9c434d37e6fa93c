/*
 * Loads sports-meet data and a game's end time for an anchor into two LiveData holders, and turns
 * a gift id into a send request posted on the interaction event bus. Each public method launches a
 * coroutine in viewModelScope and calls the coroutine API service. The result is then either
 * published to LiveData or copied into a GiftSendInfoEntity that goes out inside a
 * GiftDialogInteraction. The methods share no state apart from the two LiveData fields, so no call
 * order is required.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.http.ext.toBody
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import rxbus.EventBus as InteractionBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import logging.Logger2
import logging.LoggerFactory
import app.video.ApiClient

class VMSportsMeet : ObservableViewModel() {
    /**
     * Receives whatever resultOrNull returns for the anchor, so observers must handle null.
     */
    val sportsMeetLiveData = MutableLiveData<SportsMeetResponseInfo?>()
    /**
     * Holds the end-time response, tagged with the caller's gameID, or null when toBody gives
     * nothing.
     */
    val gameEndTimeLiveData = MutableLiveData<SportsMeetResponseInfo?>()


    /**
     * 获取游戏结束时间
     */
    fun getGameEndTime(url: String, anchorId: String, gameID: Int) {
        viewModelScope.launch {
            // Because of the safe call, a null service result leaves info null, and that null is
            // still published below.
            val info = ApiClient.getCoroutinesService().getGameEndTime(url, anchorId)?.toBody()
            // LiveData.value may only be assigned on the main thread, hence the Main dispatcher.
            // The caller's gameID is written into the response, so passing 3 makes observers see
            // info.gameID == 3.
            viewModelScope.launch(Dispatchers.Main) {
                info?.gameID = gameID
                gameEndTimeLiveData.value = info
            }
        }
    }

    /**
     * 获取运动会数据
     */
    fun getSportsMeet(anchorId: String) {
        viewModelScope.launch {
            // postValue may be called from any thread, so no dispatcher switch is needed. If
            // several posts arrive before the main thread runs, observers see only the latest.
            sportsMeetLiveData.postValue(ApiClient.getCoroutinesService().getSportsMeetInfo(anchorId).resultOrNull())
        }
    }

    /**
     * 发送礼物
     */
    fun sendGift(giftID: Int, quantity: Int, cyvaLiaGift: Boolean, extMap: String?) {
        viewModelScope.launch {
            // When toBody yields null, the let block is skipped and nothing is posted.
            ApiClient.getCoroutinesService().getGiftInfo(giftID).toBody()
                ?.let {
                    it.quantity = quantity
                    it.cyvaLiaGift = cyvaLiaGift
                    // Fields are copied one by one into a fresh entity, and the fetched names
                    // field becomes name.
                    val giftSendInfo = GiftSendInfoEntity()
                    giftSendInfo.id = it.id
                    giftSendInfo.type = it.type
                    giftSendInfo.name = it.names
                    giftSendInfo.thumbnailUrl = it.thumbnailUrl
                    giftSendInfo.contributions = it.contributions
                    giftSendInfo.coinType = it.coinType
                    giftSendInfo.version = it.version
                    giftSendInfo.giveType = it.giveType
                    // Only sendGift attaches extMap.
                    giftSendInfo.extMap = extMap
                    // The "SendGift" action is what receivers match on; quantity and cyvaLiaGift
                    // come from the caller, not from the server.
                    InteractionBus.getInstance().post(
                        GiftDialogInteraction(
                            "SendGift"
                        ).setData(
                            GiftDialogInteraction.GiftSendParams(
                                giftSendInfo,
                                it.quantity,
                                it.cyvaLiaGift
                            )
                        )
                    )
                }
        }
    }

    /**
     * 发送礼物
     */
    fun sendWishGift(giftID: Int, quantity: Int, cyvaLiaGift: Boolean) {
        // Mirrors sendGift, except that extMap is never set and the interaction is created with an
        // empty action name instead of "SendGift".
        viewModelScope.launch {
            ApiClient.getCoroutinesService().getGiftInfo(giftID).toBody()
                ?.let {
                    it.quantity = quantity
                    it.cyvaLiaGift = cyvaLiaGift
                    val giftSendInfo = GiftSendInfoEntity()
                    giftSendInfo.id = it.id
                    giftSendInfo.type = it.type
                    giftSendInfo.name = it.names
                    giftSendInfo.thumbnailUrl = it.thumbnailUrl
                    giftSendInfo.contributions = it.contributions
                    giftSendInfo.coinType = it.coinType
                    giftSendInfo.version = it.version
                    giftSendInfo.giveType = it.giveType
                    InteractionBus.getInstance().post(
                        GiftDialogInteraction(
                            ""
                        ).setData(
                            GiftDialogInteraction.GiftSendParams(
                                giftSendInfo,
                                it.quantity,
                                it.cyvaLiaGift
                            )
                        )
                    )
                }
        }
    }

    companion object {
        private val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        private val logger: Logger2 = LoggerFactory.getLogger("VMSportsMeet")
    }
}
