/*
 * Loads brick info and withdraw records in two separate coroutines, and each one posts its
 * unwrapped response body into its own private SafeLiveData. The getters hand out those same
 * instances, so callers can observe the values while only the loaders write them.
 */
package com.sysavik.user.mine.account.viewmodel

import com.sysavik.lib_common.bean.response.EleBrickResponseInfo
import com.sysavik.lib_common.bean.response.EleBrickWithdrawRecordResponseInfo
import com.sysavik.lib_common.http.ext.requireBody
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VmEleBrick : ObservableViewModel() {
    private val brickInfo = SafeLiveData<EleBrickResponseInfo>()
    private val withdrawRecord = SafeLiveData<EleBrickWithdrawRecordResponseInfo>()

    fun loadEleBrickInfo() {
        viewModelScope.launch {
            brickInfo.postValue(ApiClient.getCoroutinesService().getEleBrickInfo().requireBody())
        }
    }

    /**
     * Independent of loadEleBrickInfo, so the two can be started and can finish in any order.
     */
    fun loadWithdrawRecord() {
        viewModelScope.launch {
            withdrawRecord.postValue(ApiClient.getCoroutinesService().getEleBrickWithdrawRecordInfo().requireBody())
        }
    }

    fun getBrickInfo() = brickInfo

    fun getWithdrawRecord() = withdrawRecord
}
