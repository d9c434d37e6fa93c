/*
 * Loads one page of reward rankings for a content item and posts the entries to an observable list
 * for the view.
 */
package com.sysavik.module_av.square.vm

import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.square.network.SquareServiceProvider
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope

class VMRewardRank: ObservableViewModel(){
    val ranks = SafeLiveData<MutableList<Any>>()

    fun loadRank(id: String, page: Int) {
        viewModelScope.launch{
            // Page size is fixed at 20, and the page number is sent as given.
            val params = hashMapOf(
                "contentId" to id,
                "page" to page,
                "size" to 20
            )
            // If dataOrNull yields null, nothing is posted and observers keep the last list; a
            // null ranks field posts an empty list.
            SquareServiceProvider.getSquareService().getSquareRewardRanking(params.toJsonRequestBody()).dataOrNull()?.let { data ->
                ranks.postValue(data.ranks?.toMutableList<Any>() ?: mutableListOf())
            }
        }
    }
}
