/*
 * Answers Flutter method-channel requests with native data: a dimension in dp, a stored
 * preference, a region flag, currency balances and follow or unfollow results. Each handler gets
 * the channel's Result and replies through success. Handlers that wait on services run in
 * coroutines on mainScope and switch to the main dispatcher to reply. Missing data comes back as
 * null or false, not as a channel error.
 */
package com.sysavik.lib_showme.flutterrouter.channel

import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.util.SpUtil
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.app.CheckBusiTypeSwitchManager
import com.sysavik.lib_showme.service.followservice.FollowService
import com.sysavik.lib_showme.service.profile.CurrencyService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.region.RegionService
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.profile.RelationType
import net.telrira.lib.mainScope
import activity.AppContext

object FlutterToNativeHandler {
    @JvmStatic
    fun sendD50Dp(methodResult: MethodChannel.Result) {
        // Pixel size divided by density gives dp as a float; for example, 150 px at density 3.0
        // returns 50.0.
        methodResult.success(
            AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_50)
                .div(AppContext.getContext().resources.displayMetrics.density)
        )
    }

    @JvmStatic
    fun getSpInfo(methodResult: MethodChannel.Result, call: MethodCall) {
        mainScope.launch {
            // Refresh the switches first, giving up after 10 seconds
            withTimeoutOrNull(10 * 1000) {
                CheckBusiTypeSwitchManager.reqAllSwitch()
            }
            withContext(Dispatchers.Main) {
                // A missing keyName argument passes null as the key to SpUtil.get.
                methodResult.success(SpUtil.get(call.argument<String>("keyName")))
            }
        }
    }

    @JvmStatic
    fun getUsRegion(methodResult: MethodChannel.Result) {
        // A region value that is not yet known is reported as false.
        methodResult.success(RegionService.usRegion.value ?: false)
    }

    @JvmStatic
    fun onGetMyEleCoinAndBean(methodResult: MethodChannel.Result?) {
        // Without a Result nothing can be answered, so the currency query is skipped.
        val tempMethodResult = methodResult ?: return
        mainScope.launch(Dispatchers.IO) {
            val book = CurrencyService.queryCurrencyIfNeed()
            withContext(Dispatchers.Main) {
                tempMethodResult.success(
                    mapOf(
                        "coin" to book.field1,
                        "bean" to book.field2
                    )
                )
            }
        }
    }

    /**
     * 关注
     */
    @JvmStatic
    fun reqRelationShip(
        targetId: String?,
        type: String?,
        sensorType: String?,
        sourceType: String?,
        refId: String?,
        methodResult: MethodChannel.Result,
    ) {
        mainScope.launch(Dispatchers.Main) {
            // Any type other than NotYet, null included, sends an unfollow; only NotYet sends a
            // follow.
            val response = if (type != RelationType.NotYet.toString()) {
                FollowService.instance.reqUnFollowSuspend(
                    RelationshipUnFollowReq(
                        targetId, UserProfileCache.instance.userId2
                    )
                )
            } else {
                val follow = RelationshipFollowReq(
                    targetId, sourceType, refId, UserProfileCache.instance.userId2
                )
                // A null sensorType is passed as an empty string.
                FollowService.instance.loginAndFollow(sensorType ?: "", follow)
            }
            // A null response or a body that does not parse both end in success(null).
            val result = response
                ?.parseBody<RelationshipDetail>()
            if (result != null) {
                methodResult.success(result.detail)
            } else {
                methodResult.success(null)
            }
        }
    }
}
