/*
 * Loads a leaderboard of the given type on the IO dispatcher and publishes it through leaderboard.
 * The backing SafeLiveData is created only on first access to leaderboard, whether by an observer
 * or by the coroutine posting a result.
 */
package com.sysavik.module_av.mirora.viewmodel

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.MagicDivinationLoadLeaderboard
import com.sysavik.module_av.mirora.http.MiroRaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.withTimeout
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import log.Logger

class MiroRaDivinationListViewModel: ObservableViewModel() {
    private val tag = "MiroRaDivinationListViewModel"
    private val leaderboardHolder = lazy(LazyThreadSafetyMode.NONE) {
        SafeLiveData<MagicDivinationLoadLeaderboard>()
    }

    val leaderboard: SafeLiveData<MagicDivinationLoadLeaderboard> by leaderboardHolder

    fun loadLeaderboard(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d(tag, "[loadLeaderboard]")
            MiroRaApi.api.loadLeaderboard(type).withTimeout(10000)?.let {
                val body = it.body()
                Logger.d(tag, "[load] body=${body?.data}");
                // A null result from withTimeout, a failed response or a null body posts nothing,
                // so observers keep the last leaderboard they received.
                if (it.isSuccessful && body != null) {
                    leaderboard.postValue(body.data)
                }
            }
        }
    }
}
