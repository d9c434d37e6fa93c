/*
 * Keeps an activity end time as a flow. It is fetched when this object is first used and a user id
 * is present, and refetched on each TextHolder event posted to EventBus. It also checks whether a
 * dialog may be shown and reports that one was shown.
 */
package com.sysavik.lib_showme.rechange_draw

import app.event.TextHolder
import com.sysavik.lib_common.http.ext.checkResponse
import com.sysavik.lib_common.util.flow.MutableVerStateFlow
import com.sysavik.lib_common.util.flow.VerStateFlow
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_showme.rechange_draw.network.RechangeDrawApi
import com.sysavik.lib_showme.rechange_draw.network.RechangeDrawHttpData
import com.sysavik.lib_showme.service.profile.UserProfileCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.mainScope
import org.greenrobot.eventbus.ThreadMode

object RechangeDrawService {


    /**
     * 0 means no known end date; it is emitted when checkResponse yields null or the data lacks
     * endTimeMill.
     */
    private val mutableEndDate = MutableVerStateFlow(0L)

    val endDate: VerStateFlow<Long> = mutableEndDate

    init {
        // Events arrive only after the object is first accessed. Without a user id, the value
        // stays 0 until an event triggers a refresh.
        EventBus.getDefault().registerSafely(this)
        if (!UserProfileCache.instance.userId2.isNullOrEmpty()) {
            refreshActivityDate()
        }
    }

    private fun refreshActivityDate() {
        mainScope.launch(Dispatchers.IO) {
            val resp = RechangeDrawApi.api.reqActivityEndDate().checkResponse()
            resp?.data?.endTimeMill?.let {
                mutableEndDate.emit(it.toLong())
            } ?: run { mutableEndDate.emit(0) }
        }
    }

    fun clearEndDate() {
        mainScope.launch (Dispatchers.IO){
            mutableEndDate.emit(0)
        }
    }

    suspend fun reqCanIShowDialog(): RechangeDrawHttpData.ReqShowDialogRespData? {
        return RechangeDrawApi.api.reqIsShowDialog().checkResponse()?.data
    }

    fun reqShowedDialogFinish(payOrderId: String) {
        mainScope.launch(Dispatchers.IO) {
            // The report's response is neither checked nor returned.
            RechangeDrawApi.api.reqReportShowedDialog(payOrderId)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(textHolder: TextHolder) {
        refreshActivityDate()
    }
}
