/*
 * Fetches the lottery number from the coroutine HTTP service inside viewModelScope. The response
 * body goes to lotteryNumLiveData only when the HTTP call succeeds and its data field is non-null.
 */
package com.sysavik.module_main.viewmodule

import androidx.lifecycle.MutableLiveData
import app.video.ApiClient
import com.sysavik.lib_common.bean.response.lotterynum.ResponseLotteryNum
import kotlinx.coroutines.launch
import logging.Logger2
import logging.LoggerFactory
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class VMGetLotteryNum : ObservableViewModel() {

    val lotteryNumLiveData = MutableLiveData<ResponseLotteryNum>()

    fun getLotteryNum() {
        this.viewModelScope.launch {
            val coroutinesHttpService = ApiClient.getCoroutinesService()
            val response = coroutinesHttpService.getLotteryNum()
            logger.info("getLotteryNum-code: " + response.code())
            if (response.isSuccessful) {
                val body = response.body()
                // A non-successful response or null data leaves the LiveData unchanged. postValue
                // allows the update from the coroutine's thread.
                if (body?.data != null) {
                    lotteryNumLiveData.postValue(response.body())
                }
            }
        }
    }

    companion object {
        val logger: Logger2 = LoggerFactory.getLogger("VMGetLotteryNum")
    }
}
