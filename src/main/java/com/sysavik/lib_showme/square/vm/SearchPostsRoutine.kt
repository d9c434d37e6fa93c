package com.sysavik.lib_showme.square.vm

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_showme.service.SearchHistoryManager.buildTypedQuery
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import region.RegionManager

/**
 * Loads the next page of moment search results into [originList] and publishes it,
 * or publishes null when the request yields no result.
 */
suspend fun searchPostsRoutine(
    content : String, model: SearchSquarePostViewModel,
    refresh: Boolean?, originList: ArrayList<SquareItemDetail>
) {
    val resp = SquareServiceProvider.getSquareService().searchQuery(buildTypedQuery(content, "MOMENT", model.page,10).also { it.country = RegionManager.getManager().region})
    val searchR = resp.bodyOrNull()
    if (searchR == null) {
        model.details.postValue(null)
    } else {
        // The page advances only after a non-null response, so a failed request retries the same
        // page next time.
        model.page ++
        if (refresh == true) originList.clear()
        // flagLiveView reports whether this page carried items; the accumulated list is published
        // either way.
        searchR.detail.moment.items?.let {
            model.flagLive.postValue(true)
            originList.addAll(it)
        } ?: model.flagLive.postValue(false)
        model.details.postValue(originList)
    }
}
