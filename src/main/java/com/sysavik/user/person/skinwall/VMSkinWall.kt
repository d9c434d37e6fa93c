/*
 * A view model that fetches a user's skin-wall profile and paged lists of skin cards through
 * coroutine HTTP calls, then publishes each result to SafeLiveData fields that views observe. Each
 * card request names a location, and the response is routed to one of nine card live data by that
 * location. Requests run independently in viewModelScope, so their results may arrive in any
 * order.
 */
package com.sysavik.user.person.skinwall

import com.sysavik.lib_common.bean.response.skin.SkinWallCardResponseList
import com.sysavik.lib_common.bean.response.skin.SkinWallUserResponseInfo
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.SafeLiveData
import com.sysavik.lib_common.util.toJsonRequestBody
import kotlinx.coroutines.launch
import net.telrira.lib.ObservableViewModel
import net.telrira.lib.viewModelScope
import app.video.ApiClient

class VMSkinWall : ObservableViewModel() {
    val userInfo = SafeLiveData<SkinWallUserResponseInfo>()
    /**
     * Each card live data receives only responses whose requested location matches its branch in
     * loadGiftWallCardInfo.
     */
    val effect = SafeLiveData<SkinWallCardResponseList>()
    val nameCard = SafeLiveData<SkinWallCardResponseList>()
    val avatar = SafeLiveData<SkinWallCardResponseList>()
    val bubble = SafeLiveData<SkinWallCardResponseList>()
    val commentSuffix = SafeLiveData<SkinWallCardResponseList>()
    val medal = SafeLiveData<SkinWallCardResponseList>()
    val speakMedal = SafeLiveData<SkinWallCardResponseList>()
    val welcome = SafeLiveData<SkinWallCardResponseList>()
    val giftBubble = SafeLiveData<SkinWallCardResponseList>()

    /**
     * Loads one page of skin cards for the given location and posts it to the matching live data.
     */
    fun loadGiftWallCardInfo(userId: String, page: Int, location: String, pos: Int) {
        viewModelScope.launch {
            // The page size is fixed at 20, so each call asks for the block of 20 cards at the
            // given page, and the map is sent as a JSON body.
            val map = mapOf(
                "userId" to userId,
                "page" to page,
                "size" to 20,
                "location" to location
            ).toJsonRequestBody()
            val bean = ApiClient.getCoroutinesService().skinWallCardInfo(
                map
            ).bodyOrNull()
            if (null != bean) {
                // The request's page, pos and location are written onto the response, so observers
                // can tell which request a posted list answers. Overwriting location also makes
                // the routing below follow the requested location rather than the server's value.
                bean.currentPage = page
                bean.pos = pos
                bean.location = location
                // Matching is exact and case-sensitive, so a location such as "effect" hits the
                // empty else branch and nothing is posted.
                when (bean.location) {
                    "Effect" -> {
                        effect.postValue(bean)
                    }

                    "NameCard" -> {
                        nameCard.postValue(bean)
                    }

                    "Avatar" -> {
                        avatar.postValue(bean)
                    }

                    "Bubble" -> {
                        bubble.postValue(bean)
                    }

                    "CommentSuffix" -> {
                        commentSuffix.postValue(bean)
                    }

                    "Medal" -> {
                        medal.postValue(bean)
                    }

                    "SpeakMedal" -> {
                        speakMedal.postValue(bean)
                    }

                    "Welcome" -> {
                        welcome.postValue(bean)

                    }

                    "GiftBubble" -> {
                        giftBubble.postValue(bean)
                    }

                    else -> {

                    }
                }


            }
        }

    }

    fun loadGiftWallUserInfo(userId: String) {
        viewModelScope.launch {
            val bean = ApiClient.getCoroutinesService().skinWallUserInfo(
                userId
            ).bodyOrNull()
            // When the body is null, nothing is posted, so userInfo keeps its previous value and
            // observers get no failure signal.
            if (null != bean) {
                userInfo.postValue(bean)
            }
        }
    }
}
