/*
 * Re-fetches the given moment ids and swaps the fresh copies into the view model's current list.
 * The class is itself a suspend function over a CoroutineScope, so a caller runs it as a coroutine
 * body. The network call runs in the caller's context, and only the merge switches to the main
 * dispatcher.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.kt.nullIfEmpty
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import com.sysavik.lib_showme.square.network.bean.QueryMomentByIdsReq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReqRefreshPayVideoCoroutine(
    private val payVideosIds: List<String>,
    private val viewModel: SquarePostListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val res = SquareServiceProvider.getSquareService()
            .queryMomentByIds(QueryMomentByIdsReq(payVideosIds))
            .bodyOrNull()

        res?.data?.apply {
            withContext(Dispatchers.Main) {
                (viewModel.listData.value)?.toMutableList()?.nullIfEmpty()?.let { oldDataMut ->
                    for (new in this@apply) {
                        // Every entry is checked, so each position holding a matching moment id
                        // gets the new copy; entries of other types are left in place.
                        for (old in oldDataMut.withIndex()) {
                            if (old.value is SquareItemDetail) {
                                if ((old.value as SquareItemDetail).moment?.id == new.moment?.id) {
                                    oldDataMut[old.index] = new
                                }
                            }
                        }
                    }
                    // The working list is a copy of listData's value, so the old list object is
                    // not changed before posting.
                    viewModel.listDataLive.postValue(oldDataMut)
                }
            }
        }
    }
}
