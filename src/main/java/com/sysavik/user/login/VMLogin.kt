/*
 * Looks up the verify type for a phone number and publishes it through verifyTypeLiveData. The
 * request runs in a coroutine on the view model's scope.
 */
package com.sysavik.user.login

import com.sysavik.lib_common.bean.response.RespVerifyTypeInfo
import com.sysavik.lib_common.http.ext.getResponseData
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope
import kotlinx.coroutines.launch
import app.video.ApiClient

class VMLogin : ObservableViewModel() {

    val verifyTypeLiveData = SafeLiveData<RespVerifyTypeInfo>()

    /**
     * Only countryCode and mobile are sent. The caller's type is not sent; it is paired with the
     * response so that observers can tell which request it answers.
     */
    fun loadGiftWallUserInfo(countryCode: String, mobile: String, type: String) {
        getViewModelScope(this).launch {
            val param = mapOf(
                "countryCode" to countryCode,
                "mobile" to mobile
            )
            val data = ApiClient.getCoroutinesService()
                .getVerifyType(param.toJsonRequestBody())
                .getResponseData()
            // When getResponseData yields null, nothing is posted, so observers get no update.
            data?.let {
                verifyTypeLiveData.postValue(RespVerifyTypeInfo(type, it))
            }
        }
    }
}
