/*
 * Fetches the wish-list invalid flag from the server and publishes it through invalidFlagLiveData,
 * which starts at 0. Call getInvalidFlag to refresh it, and observe the result through
 * getInvalidFlagLiveData.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.WishListInvalidFlag
import com.sysavik.lib_common.http.ext.apiCallData
import com.sysavik.lib_common.util.SafeLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class WishListViewModel : ObservableViewModel() {

    /**
     * Starts at 0, so observers see 0 until a fetch succeeds.
     */
    private val invalidFlagLiveData = SafeLiveData(0)

    fun getInvalidFlagLiveData(): SafeLiveData<Int> = invalidFlagLiveData

    fun getInvalidFlag() {
        // Runs on Dispatchers.IO, so the result is handed to the LiveData with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val invalidFlag = ApiClient.getCoroutinesService().getWishListInvalidFlag()
            // A null result posts nothing, and the flag keeps its last value.
            invalidFlag.apiCallData<WishListInvalidFlag>()?.let {
                invalidFlagLiveData.postValue(it.invalidFlag)
            }
        }
    }
}
