/*
 * Requests the ticket activity detail for a given type on an IO coroutine and posts it to a lazily
 * created live data holder that observers read.
 */
package com.sysavik.module_av.mirora.viewmodel

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.MagicDivinationTicketActivityDetail
import com.sysavik.module_av.mirora.http.MiroRaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.viewModelScope

class MiroRaTicketTaskViewModel : ObservableViewModel() {
    private val tag = "MiroRaMainViewModel"

    val ticketDetail by lazy(LazyThreadSafetyMode.NONE) { SafeLiveData<MagicDivinationTicketActivityDetail>() }

    fun ticketActivityDetail(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The type is passed to the API unchanged; a null response from the 10000 ms wait ends
            // the coroutine without posting anything.
            val response = MiroRaApi.api.ticketActivityDetail(type).awaitWithTimeout(10000L)
            if (response != null) {
                val body = response.body()
                Logger.d(tag, "[load] body=${body?.data}")
                // A failed response or missing body leaves ticketDetail at its previous value;
                // postValue delivers the result from the IO thread.
                if (response.isSuccessful && body != null) {
                    ticketDetail.postValue(body.data)
                }
            }

        }
    }


}
