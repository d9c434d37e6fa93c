package com.sysavik.communicate.msgchat.hello.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysavik.communicate.msgchat.http.MsgChatHttpHolder
import kotlinx.coroutines.launch

/**
 * The "don't receive automatic say-hi messages" setting of the say-hi page (status 1 = rejected).
 */
class SayHiActivityViewModel : ViewModel() {
    val rejectAutoSayHiData = MutableLiveData<Boolean>()

    fun reqGetConfigRejectAutoSayHiMsg() {
        viewModelScope.launch {
            // the suspend call throws on network failure
            val status = runCatching { MsgChatHttpHolder.api.reqGetIsRejectAutoSayHiMsg() }.getOrNull()?.body()?.data ?: return@launch
            rejectAutoSayHiData.value = status == 1
        }
    }

    fun setConfigRejectAutoSayHiMsg(reject: Boolean) {
        viewModelScope.launch {
            val response = runCatching { MsgChatHttpHolder.api.reqSetIsRejectAutoSayHiMsg(if (reject) 1 else 0) }.getOrNull()
            if (response?.isSuccessful != true) rejectAutoSayHiData.value = !reject
        }
    }
}
