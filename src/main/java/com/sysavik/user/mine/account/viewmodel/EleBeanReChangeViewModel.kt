/*
 * Loads exchange info and performs item exchanges through EleBeanApi, with each request limited to
 * 10000 ms by awaitWithTimeout. loadExchangeInfo caches the result in exchangeInfo and pushes the
 * balances to CurrencyService. rechange is a suspend call, and its caller receives the status code
 * together with the data.
 */
package com.sysavik.user.mine.account.viewmodel

import com.sysavik.lib_common.http.elebean.EleBeanApi
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeData
import com.sysavik.lib_common.http.elebean.data.EleBeanExChangeReq
import com.sysavik.lib_common.http.elebean.data.EleBeanExchangeInfoData
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_showme.service.profile.CurrencyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.viewModelScope

class EleBeanReChangeViewModel : ObservableViewModel() {

    @Volatile
    var exchangeInfo: EleBeanExchangeInfoData? = null


    fun loadExchangeInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            awaitWithTimeout(
                EleBeanApi.eleBeanApi.eleBeanExChangeInfo(), 10000L
            )?.let{resp ->
                val body = resp.body()
                Logger.d(
                    "EleBeanReChangeViewModel", "[eleBeanExChangeInfo] body=${body?.data}"
                )
                // A null result from awaitWithTimeout skips the whole let block, leaving cached
                // info and balances unchanged.
                if (resp.isSuccessful && body != null) {
                    exchangeInfo = body.data
                    // Each balance is posted only when non-null, so a partial payload updates only
                    // the fields it carries.
                    body.data?.eleBeanBalance?.let { CurrencyService.postBeanBalance(it) }
                    body.data?.eleCoinBalance?.let { CurrencyService.postCoinBalance(it) }
                }
            }
        }
    }

    /**
     * 执行兑换；返回平台码（无响应时为 400）与 data。
     */
    suspend fun rechange(id: Long): DataObject2<Int, EleBeanExChangeData?> {
        val resp = awaitWithTimeout(
            EleBeanApi.eleBeanApi.eleBeanExChange(EleBeanExChangeReq(itemId = id)), 10000L
        )
        val parsed = resp?.body()
        val body = parsed?.data
        // With no response or no body the code falls back to 400, so a call that gets nothing back
        // returns DataObject2(400, null).
        val code = resp?.body()?.status ?: 400
        Logger.d(
            "EleBeanReChangeViewModel", "[rechange] id=$id code=$code body=$body"
        )
        return DataObject2(code, body)
    }
}
