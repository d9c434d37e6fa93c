/*
 * Fetches earnings data from the coroutine API client and publishes each result on its own
 * SafeLiveData field for the screens to observe. Each method launches an independent coroutine in
 * viewModelScope, so calls can overlap and each field only holds the latest posted response. Star
 * info goes through unwrapBase and is posted as a ReceptionResponse, while the other calls use
 * unwrap.
 */
package com.sysavik.user.mine.account.user_earnings

import com.sysavik.lib_common.bean.ReceptionResponse
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo
import com.sysavik.lib_common.bean.response.LucklyCoinResponseInfo
import com.sysavik.lib_common.http.ext.unwrap
import com.sysavik.lib_common.http.ext.unwrapBase
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMStarAndLucklyBean : ObservableViewModel() {
    val starBeanResponse = SafeLiveData<ReceptionResponse>()
    val luckyBeanInfo = SafeLiveData<LucklyCoinResponseInfo>()
    val showIncomeStatus = SafeLiveData<Boolean>()


    val withdrawRecord = SafeLiveData<EleBrickWithdrawRecordResponseInfo>()
    fun getLucklyBeanInfo() {
        viewModelScope.launch {
            val response =
                ApiClient.getCoroutinesService().getLucklyBeanInfo().unwrap()
            // postValue hands the result to the main thread, so it can be called from whatever
            // dispatcher the coroutine runs on.
            luckyBeanInfo.postValue(response)
        }
    }

    fun getLucklyEleWithdrawRecord() {
        viewModelScope.launch {
            val response =
                ApiClient.getCoroutinesService().getLucklyEleBrickWithdrawRecordInfo().unwrap()
            withdrawRecord.postValue(response)
        }
    }
    fun getStarBeanInfo() {
        viewModelScope.launch {
            // Uses unwrapBase rather than unwrap, which is why this field holds a
            // ReceptionResponse.
            val response = ApiClient.getCoroutinesService().getStarBeanInfo().unwrapBase()
            starBeanResponse.postValue(response)
        }
    }

    /**
     * Posts the Boolean the server returns, not the argument passed in, so observers see the
     * stored state.
     */
    fun setShowIncomeStatus(showIncome: Boolean) {
        viewModelScope.launch {
            val response = ApiClient.getCoroutinesService().setShowIncomeStatus(showIncome).unwrap()
            showIncomeStatus.postValue(response)
        }
    }
}
