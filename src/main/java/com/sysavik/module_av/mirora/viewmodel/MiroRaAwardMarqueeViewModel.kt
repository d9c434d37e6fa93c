/*
 * Fetches carousel data for an activity type on the IO dispatcher and exposes it through
 * carouselData to observers. Each call to queryAwardMarquee starts its own coroutine in
 * viewModelScope, so overlapping calls may post their results in any order.
 */
package com.sysavik.module_av.mirora.viewmodel

import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.module_av.mirora.data.LoadCarouselData
import com.sysavik.module_av.mirora.http.MiroRaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.withTimeout
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import log.Logger

internal class MiroRaAwardMarqueeViewModel : ObservableViewModel() {

    val carouselData = SafeLiveData<LoadCarouselData>();

    fun queryAwardMarquee(activityType: Int) {
        Logger.d("MiroRaAwardMarqueeViewModel", "[queryAwardMarquee] activityType=$activityType")
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from withTimeout skips this block, and a failed response or null body
            // is filtered below, so carouselData changes only on a successful load.
            MiroRaApi.api.loadCarousel(activityType).withTimeout(10000)?.let {
                val body = it.body()
                Logger.d("MiroRaAwardMarqueeViewModel", "[queryAwardMarquee] res  activityType=$activityType body=${body?.data}");
                if (it.isSuccessful && body != null) {
                    carouselData.postValue(body.data)
                }
            }
        }
    }

}
