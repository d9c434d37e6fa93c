package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.lib_showme.service.location.LocationHelper
import com.sysavik.lib_showme.service.profile.UserProfileCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import app.video.ApiClient

internal class GameRouteLoader(
    private val anchorId: String,
    private val lantaRenSubType: Int?,
    private val gameItems: MutableList<BottomRoute>,
    private val launchScope: CoroutineScope,
    private val refreshUi: suspend () -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        val params = mapOf(
            "anchorId" to anchorId,
            "lat" to LocationHelper.instance.latitude,
            "lng" to LocationHelper.instance.longitude,
            "userType" to if (anchorId == UserProfileCache.getInstance().userId) 1 else 0,
            "giveType" to if (lantaRenSubType == LantaRenData.RoomType.Person.v) 8 else 7
        ).toJsonRequestBody()
        val routes = ApiClient.getCoroutinesService()
            .getPlayFunction(params)
            .dataOrNull() ?: return
        gameItems += routes
        // Refresh the UI after 3 seconds unless all end times arrived first
        val delayCall = launchScope.async {
            delay(3000L)
            refreshUi()
        }
        for (route in routes) {
            val countDownUrl = route.countDownUrl
            if (!countDownUrl.isNullOrEmpty()) {
                val reqGetEndTime = ApiClient.getCoroutinesService()
                    .getGameEndTime(countDownUrl, anchorId)
                    .dataOrNull()
                if (reqGetEndTime != null) {
                    route.gameEndTime = reqGetEndTime.endTimeStamp
                }
            }
        }
        delayCall.cancel()
    }
}
