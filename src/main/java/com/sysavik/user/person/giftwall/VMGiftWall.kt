/*
 * Loads gift wall data for a user inside the ViewModel's coroutine scope and posts the results
 * into three live data holders for observers. Card lists come from one request whose type argument
 * picks the target holder, while user info comes from a separate request. When dataOrNull yields
 * null, nothing is posted and the previous value stays.
 */
package com.sysavik.user.person.giftwall

import com.sysavik.lib_common.bean.response.gift.GiftWallCardResponseInfo
import com.sysavik.lib_common.bean.response.gift.GiftWallResponseInfo
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMGiftWall : ObservableViewModel() {
    val userInfo = SafeLiveData<GiftWallResponseInfo>()
    val primaryCards = SafeLiveData<List<GiftWallCardResponseInfo>>()
    val secondaryCards = SafeLiveData<List<GiftWallCardResponseInfo>>()

    fun loadGiftWallCardInfo(userId: String, page: Int, type: Int) {
        viewModelScope.launch {
            // Page size is fixed at 12, so each page returns at most 12 cards; the four fields are
            // sent as a JSON body.
            val map = mapOf(
                "userId" to userId,
                "page" to page,
                "size" to 12,
                "type" to type
            )

            val result =
                ApiClient.getCoroutinesService().giftWallCardInfo(map.toJsonRequestBody()).dataOrNull()
            result?.let {
                // Only type 1 fills primaryCards; any other value, such as 0 or 2, goes to
                // secondaryCards.
                if (type == 1) {
                    primaryCards.postValue(it)
                } else {
                    secondaryCards.postValue(it)
                }
            }

        }
    }

    fun loadGiftWallUserInfo(userId: String) {
        viewModelScope.launch {
            val result = ApiClient.getCoroutinesService().giftWallUserInfo(userId).dataOrNull()
            result?.let {
                userInfo.postValue(it)
            }
        }
    }

}
