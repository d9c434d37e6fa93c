/*
 * Loads a user's bullet chat options and sends bullet chats through the coroutine API service,
 * posting each outcome to lazily created live data for observers. A send posts either the server
 * result, carrying the sent text and chosen option, or, on failure, the unsent text to
 * errorMessage.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_common.bean.noble.BulletChatList
import com.sysavik.lib_common.bean.noble.BulletSendResultData
import com.sysavik.lib_common.http.ext.getResult
import com.sysavik.lib_common.http.ext.getResultOrError
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMBulletChat : ObservableViewModel() {
    val bulletChatList by lazy { SafeLiveData<List<BulletChatInfo>>() }
    fun getBulletChatList(): MutableLiveData<List<BulletChatInfo>> = bulletChatList
    /**
     * Nothing is posted when getResult yields null, so observers keep the previous list.
     */
    fun fetchBulletChatList(userId: String) {
        viewModelScope.launch {
            val request = mapOf("userId" to userId)
            ApiClient.getCoroutinesService()
                .getBulletChatList(request.toJsonRequestBody())
                .getResult<BulletChatList, BulletChatList>()?.let { result ->
                    bulletChatList.postValue(result.bulletChatList)
                }
        }
    }

    val sendResult by lazy { SafeLiveData<BulletSendResultData>() }
    fun getSendResult(): MutableLiveData<BulletSendResultData> = sendResult
    val errorMessage by lazy { SafeLiveData<String>() }
    fun getErrorMessage(): MutableLiveData<String> = errorMessage
    /**
     * Only userId and the option's nobleType go in the request body; msg never reaches the server
     * here and is attached locally afterwards.
     */
    fun sendBulletChat(userId: String, bulletChatInfo: BulletChatInfo, msg: String) {
        viewModelScope.launch {
            val request = mapOf("userId" to userId, "nobleType" to bulletChatInfo.nobleType)
            ApiClient.getCoroutinesService()
                .sendBulletChat(request.toJsonRequestBody())
                .getResultOrError { _, _ ->
                    // On failure the message that was meant to be sent is handed back
                    errorMessage.postValue(msg)
                }?.let { result ->
                    result.apply {
                        // Setting these fields on the result lets a sendResult observer see which
                        // text and option the response belongs to without other state.
                        this.imMsg = msg
                        this.bulletChatInfo = bulletChatInfo
                    }
                    sendResult.postValue(result)
                }
        }
    }
}
