/*
 * Loads one page of square posts into a shared list and publishes it through the view model's
 * LiveData. A refresh empties originList first and, for types 1 and 2, may add banners. Type 5
 * pages by page number, while other types page by a cursor of heat, property and timestamp taken
 * from the last post and kept on the view model between calls. originList is appended to in place
 * and posted as the same object.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.CoroutineScope

internal class SquarePostListFetchCoroutine(
    private val refresh: Boolean?,
    private val originList: ArrayList<Any>,
    private val type: Int,
    private val regionType: String?,
    private val viewModel: SquarePostListViewModel,
    private val userId: String?,
    private val topic: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (refresh == true) {
            originList.clear()
        }
        //第一页或刷新加载banner
        if (refresh == true && (type == 1 || type == 2)) {
            SquareServiceProvider.getSquareService().squareBannerList(regionType).dataOrNull()?.apply {
                if (isNotEmpty()) {
                    viewModel.countLive.postValue(1)
                    // The whole banner list goes in as one element, so originList mixes types;
                    // that is why loadedTotal counts only SquareItemDetail entries.
                    originList.add(this)
                }
            }
        }
        SquareServiceProvider.getSquareService().getMomentList(
            if (type == 5) {
                hashMapOf<String, Any?>(
                    "type" to type,
                    "pageNum" to viewModel.currentPage,
                    "pageSize" to 10
                )
            } else {
                // Type 1 sends excludedIds; other types send hiddenIds, which grows with every
                // fetched id.
                hashMapOf(
                    "excludeIds" to if (type == 1)
                        viewModel.excludedIds
                    else
                        viewModel.hiddenIds,
                    "lastHeat" to viewModel.maxId,
                    "lastProperty" to viewModel.sortType,
                    "lastTimestamp" to viewModel.lastTimestamp,
                    "type" to type,
                    "userId" to userId,
                    "regionType" to regionType,
                    "refresh" to refresh,
                    "loadedTotal" to originList.filterIsInstance<SquareItemDetail>().size,
                    "topic" to topic
                )
            }.toJsonRequestBody()
        ).dataOrNull()?.apply {
            if (this.isNotEmpty()) {
                originList.addAll(this)
                viewModel.loadingFlag.postValue(true)
                if (type != 5) {
                    val ids = this.map {
                        // Recording ids here means later non-type-1 requests exclude posts already
                        // loaded.
                        it.moment?.id?.also { id ->
                            viewModel.hiddenIds.add(id)
                        }
                    }
                    // The last post of this page becomes the cursor, so the next request continues
                    // after it.
                    last().moment?.let { moment ->
                        viewModel.maxId = moment.heat
                        viewModel.sortType = moment.property
                        viewModel.lastTimestamp = moment.releaseTimeStamp
                    }
                } else {
                    viewModel.currentPage += 1
                }
            } else {
                viewModel.loadingFlag.postValue(false)
            }
            viewModel.refreshFlag.postValue(refresh == true)
            viewModel.listDataLive.postValue(originList)
        } ?: kotlin.run {
            viewModel.listDataLive.postValue(null)
            viewModel.loadingFlag.postValue(false)
        }
        // Reset on both the data and no-data paths once the request has returned.
        viewModel.loading = false
    }
}
