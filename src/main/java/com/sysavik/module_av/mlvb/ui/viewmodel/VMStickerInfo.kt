/*
 * Loads and saves live-room sticker data over HTTP calls launched in viewModelScope, and hands
 * results to observers through three LiveData fields. Request parameters are gathered in a map and
 * sent as a JSON body, except in the list and status calls, which pass their arguments directly.
 * Each fetch posts its payload only when parseResponse yields a non-null response; otherwise the
 * matching LiveData keeps its previous value. Saving posts nothing, so callers see no result from
 * it.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.sticker.ResponseSticker
import com.sysavik.lib_common.bean.response.sticker.ResponseStickerInfo
import com.sysavik.lib_common.bean.response.sticker.ResponseStickerListResult
import com.sysavik.lib_common.bean.response.sticker.ResponseStickerListResultInfo
import com.sysavik.lib_common.http.Response
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.livedata.NoDropLiveData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient as RAppHttp

class VMStickerInfo : ObservableViewModel() {

    /**
     * 贴纸列表
     */
    val stickerListLiveData = NoDropLiveData<MutableList<ResponseStickerListResultInfo>?>()

    /**
     * 贴纸详情
     */
    val stickerInfoLiveData = NoDropLiveData<ResponseStickerInfo?>()

    /**
     * 更新新贴纸状态
     */
    val newStickerStatusLiveData = SafeLiveData<String>()

    /**
     * Requests the sticker for one anchor and live session; a non-null response posts its data,
     * which may itself be null, to stickerInfoLiveData.
     */
    fun getStickerInfo(anchorId: String, liveCode: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["anchorId"] = anchorId
            params["liveCode"] = liveCode
            val response = RAppHttp.getCoroutinesService()
                .stickerInfo(params.toJsonRequestBody())
                .parseResponse<ResponseSticker>()
            response?.let {
                stickerInfoLiveData.postValue(it.data)
            }
        }
    }

    fun getStickerListInfo(anchorId: String) {
        viewModelScope.launch {
            val response = RAppHttp.getCoroutinesService()
                .stickerListInfo(anchorId)
                .parseResponse<ResponseStickerListResult>()
            response?.let {
                // The cast cannot check the list's element type at runtime, hence the suppressed
                // warning.
                @Suppress("UNCHECKED_CAST") stickerListLiveData.postValue(it.data as MutableList<ResponseStickerListResultInfo>?)
            }
        }
    }

    /**
     * All nine arguments go into one JSON body under their own names, and the parsed result is
     * discarded.
     */
    fun saveStickerInfo(
        anchorId: String, liveCode: String, picUrl: String,
        textContent: String, textColor: String,
        ratio: Float, ratioX: Float, ratioY: Float,
        deleteSticker: Int
    ) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["anchorId"] = anchorId
            params["liveCode"] = liveCode
            params["picUrl"] = picUrl
            params["textContent"] = textContent
            params["textColor"] = textColor
            params["ratio"] = ratio
            params["ratioX"] = ratioX
            params["ratioY"] = ratioY
            params["deleteSticker"] = deleteSticker
            RAppHttp.getCoroutinesService()
                .saveStickerInfo(params.toJsonRequestBody()).parseResponse()
        }
    }

    /**
     * Posts the server's string data for the given sticker to newStickerStatusLiveData when a
     * response is parsed.
     */
    fun updateNewStickerStatus(anchorId: String, stickerId: Int) {
        viewModelScope.launch {
            val response = RAppHttp.getCoroutinesService()
                .updateNewStickerStatus(anchorId, stickerId).parseResponse<Response<String>>()
            response?.let {
                newStickerStatusLiveData.postValue(it.data)
            }
        }
    }
}
