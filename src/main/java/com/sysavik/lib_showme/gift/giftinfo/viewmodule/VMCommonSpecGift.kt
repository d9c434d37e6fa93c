/*
 * Loads special-gift info for a gift, anchor and item type in the view model's scope. The result
 * goes to giftInfo, and an error message goes to message.
 */
package com.sysavik.lib_showme.gift.giftinfo.viewmodule

import androidx.lifecycle.MutableLiveData
import app.video.ApiClient
import com.sysavik.lib_common.bean.response.spec_gift.ResponseSpecGiftInfo
import com.sysavik.lib_common.http.ext.responseOrError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import logging.Logger2
import logging.LoggerFactory

class VMCommonSpecGift: ObservableViewModel() {
    companion object {
        private val logger: Logger2 = LoggerFactory.getLogger("VMCommonSpecGift")
    }

    val giftInfo = MutableLiveData<ResponseSpecGiftInfo>()
    val message = MutableLiveData<String>()

    fun getSpecGiftInfo(giftId: String, mAnchorId: String, itemType: String) {
        getViewModelScope(this).launch {
            // On error the message is posted, with an empty string for a null message. A non-null
            // result is passed on in a second launch on the main dispatcher.
            responseOrError(ApiClient.getCoroutinesService().getSpecGiftInfo(giftId, mAnchorId, itemType)) { _, msg -> message.postValue(msg ?: "") }?.let { info ->
                    getViewModelScope(this@VMCommonSpecGift).launch(Dispatchers.Main) {
                        // postValue hands the value to the main thread for observers.
                        giftInfo.postValue(info)
                    }
                }
        }
    }
}
