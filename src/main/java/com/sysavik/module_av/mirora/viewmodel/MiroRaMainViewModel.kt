/*
 * Fetches the divination load data on an IO coroutine and publishes it through a lazily created
 * live data holder for observers.
 */
package com.sysavik.module_av.mirora.viewmodel

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.MagicDivinationLoadData
import com.sysavik.module_av.mirora.http.MiroRaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.awaitWithTimeout
import net.telrira.lib.viewModelScope

class MiroRaMainViewModel : ObservableViewModel() {

    /**
     * Created on first access with no synchronization, so the first read is expected on a single
     * thread.
     */
    val loadData by lazy(LazyThreadSafetyMode.NONE) { SafeLiveData<MagicDivinationLoadData>() }

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d("MiroRaMainViewModel", "[load]")
            val response = MiroRaApi.api.load().awaitWithTimeout(10000L)
            // A null result from the 10000 ms wait skips publishing, so observers keep their
            // previous value.
            if (response != null) {
                val body = response.body()
                Logger.d("MiroRaMainViewModel", "[load] body=${body?.data}")
                // Only a successful response with a non-null body is posted; postValue is used
                // because this runs off the main thread.
                if (response.isSuccessful && body != null) {
                    loadData.postValue(body.data)
                }
            }

        }
    }
}
