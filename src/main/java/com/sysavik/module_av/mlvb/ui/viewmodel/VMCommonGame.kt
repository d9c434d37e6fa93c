/*
 * Supplies an interactive battle screen with pendant data from two sources. An HTTP fetch posts to
 * pendantV3Live, and IM push events are converted into the same type and posted to imPendantLive.
 * It also fetches an emoji list into emojiLive. Callers should set anchorId to the current room's
 * anchor before fetching, because a pendant result that arrives after anchorId has changed is
 * discarded.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.serializer.SerializerFeature
import com.squareup.moshi.Moshi
import com.sysavik.lib_common.bean.request.RequestPendant
import com.sysavik.lib_common.bean.response.emoji.ResponseEmoji
import com.sysavik.lib_common.bean.response.game.ResponseUnionBattlePendantV3
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_showme.im.event.imnotification.event.campaign.PendantStateNotificationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import logging.LoggerFactory
import app.video.ApiClient
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/// 通用互动pk
class VMCommonGame: ObservableViewModel() {

    /**
     * Holds only the latest pendant fetch, so a new call or cancelPendentJob can stop it; the
     * emoji and IM coroutines are not tracked here.
     */
    private var job: Job? = null
    val pendantV3Live = NoDropLiveData<ResponseUnionBattlePendantV3>()

    fun cancelPendentJob() {
        job?.cancel()
    }

    fun getPendentV3(pageSource: Int, anchorId: String) {
        // Cancelling first keeps at most one pendant fetch running; if a fetch for anchor A is
        // replaced by one for B, A's result is never posted.
        job?.cancel()
        job = getViewModelScope(this).launch {
            val request = RequestPendant(anchorId)
            val response = ApiClient.getCoroutinesService().getCommonPendentV3(request)
            // Failed responses and bodies without data are dropped silently, leaving the last
            // posted value in place.
            if (response.isSuccessful && response.body()?.data != null) {
                // Drop the result if the room changed while the request was running
                if (this@VMCommonGame.anchorId == request.anchorId) {
                    pendantV3Live.postValue(response.body())
                } else {
                    logger.info("切换了房间，丢弃这个消息")
                }

            }
        }
    }

    val imPendantLive = NoDropLiveData<ResponseUnionBattlePendantV3>()

    fun loadEmojiMsg(anchorId: String, giveType: Int) {
        getViewModelScope(this).launch {
            val response = ApiClient.getCoroutinesService().getEmojiListInfo(anchorId, giveType)
            if (response.isSuccessful && response.body()?.data != null) {
                emojiLive.postValue(response.body())
            }
        }
    }

    /**
     * Compared with each pendant request's anchor when its response returns; this class never sets
     * it, so while it holds its default empty value, any request for a non-empty anchor is
     * dropped.
     */
    var anchorId: String = ""
    val emojiLive = NoDropLiveData<ResponseEmoji>()

    fun updateIMPendant(event: PendantStateNotificationEvent) {
        getViewModelScope(this).launch(Dispatchers.IO) {
            val adapter = moshi.adapter(ResponseUnionBattlePendantV3::class.java)
            // Serializes event.resource with fastjson, skipping getters that have no backing
            // field, and Moshi reads that JSON back as the response type, so the IM payload
            // reaches observers in the same shape as the HTTP one.
            val json = com.alibaba.fastjson.JSON.toJSONString(event.resource, SerializerFeature.IgnoreNonFieldGetter)
            logger.info("updateIMPendant", Thread.currentThread().name +",json:"+ json)
            val battlePendantV3 = adapter.fromJson(json)!!
            imPendantLive.postValue(battlePendantV3)
        }
    }

    companion object {
        /**
         * Shared by every instance of this class.
         */
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val logger = LoggerFactory.getLogger("VMUnionBattle")
    }
}
