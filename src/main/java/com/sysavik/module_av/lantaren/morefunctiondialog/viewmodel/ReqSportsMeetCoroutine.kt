/*
 * Fetches the sports meet info for anchorId and, when resultOrNull yields a non-null value, binds
 * it into the shared SportMeetHelper instance; a null result binds nothing and leaves the helper
 * as it was.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import com.sysavik.lib_common.bean.response.gift.SportsMeetResponseInfo
import com.sysavik.lib_common.http.ext.resultOrNull
import com.sysavik.lib_showme.service.momogame.SportMeetHelper
import kotlinx.coroutines.CoroutineScope
import app.video.ApiClient

internal class ReqSportsMeetCoroutine(
    private val anchorId: String?
) : suspend (CoroutineScope) -> Unit {

    // 获取赛事信息
    override suspend fun invoke(scope: CoroutineScope) {
        ApiClient.getCoroutinesService().getSportsMeetInfo(anchorId).resultOrNull<SportsMeetResponseInfo?>()
            ?.let { SportMeetHelper.instance.bindSportsMeetInfo(it) }
    }
}
