/*
 * View model for square gift rewards. getGiftList loads the gifts for a related id into giftList.
 * sendGift submits a reward and reports the outcome through giftSendResult and rewardResult. Both
 * launch in the view-model scope and publish with postValue.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.SquareGiftBean
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import app.video.ApiClient
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMGiftReward : ObservableViewModel() {
    val giftList = SafeLiveData<List<GiftSendInfoEntity>>()
    val rewardResult = SafeLiveData<SquareGiftBean>()
    val giftSendResult = SafeLiveData<Triple<Int, Int, String>>() //code, coinType, msg

    fun getGiftList(relatedId: String) {
        getViewModelScope().launch {
            // Nothing is posted when bodyOrNull yields null; a null items list is posted as an
            // empty list.
            SquareServiceProvider.getSquareService().getSquareRewardGiftList(relatedId).bodyOrNull()?.apply {
                giftList.postValue(items ?: emptyList())
            }
        }
    }

    fun sendGift(data: SquareGiftBean) {
        getViewModelScope().launch {
            // The lambda posts the response code, the sent bean's coinType and the message as one
            // triple. A non-null parse result also posts the sent bean itself to rewardResult.
            ApiClient.getCoroutinesService().sendSquareRewardGift(data).parseResponse {
                code, msg -> giftSendResult.postValue(Triple(code, data.coinType, msg))
            }?.let {
                rewardResult.postValue(data)
            }
        }
    }
}
