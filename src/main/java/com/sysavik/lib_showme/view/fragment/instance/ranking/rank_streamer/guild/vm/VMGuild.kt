/*
 * A view model that fetches ranking data: loadBrameLia sends a BrameLiaRequest on the view-model
 * scope and posts any non-null result into the brameLia live data for observers.
 */
package com.sysavik.lib_showme.view.fragment.instance.ranking.rank_streamer.guild.vm

import app.video.ApiClient
import com.sysavik.lib_common.bean.BrameLiaData
import com.sysavik.lib_common.bean.BrameLiaRequest
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.getViewModelScope

class VMGuild : ObservableViewModel() {

    /**
     * Only written by loadBrameLia; it keeps its last value when a later request yields no data.
     */
    val brameLia = SafeLiveData<BrameLiaData>()

    // 拉取公会排行，成功后推送到 brameLia
    fun loadBrameLia(
        anchorId: String?,
        rankingType: Int,
        region: String?,
    ){
        getViewModelScope().launch {
            // When dataOrNull returns null, nothing is posted.
            ApiClient.getCoroutinesService().getBrameLia(BrameLiaRequest(anchorId, rankingType, region))
                .dataOrNull()?.let(brameLia::postValue)
        }
    }
}
