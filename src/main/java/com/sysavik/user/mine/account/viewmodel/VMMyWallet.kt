/*
 * Fetches the user's wallet info in viewModelScope and posts the unwrapped body to walletInfo for
 * observers.
 */
package com.sysavik.user.mine.account.viewmodel

import com.sysavik.lib_common.bean.response.wallet.ResponseMyWalletInfo
import com.sysavik.lib_common.http.ext.requireBody
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMMyWallet : ObservableViewModel() {

    val walletInfo: SafeLiveData<ResponseMyWalletInfo> = SafeLiveData()

    fun loadWalletInfo() {
        viewModelScope.launch {
            // Unlike the ele-bean loaders, this call has no timeout wrapper.
            walletInfo.postValue(ApiClient.getCoroutinesService().getMyWalletInfo().requireBody())
        }
    }
}
