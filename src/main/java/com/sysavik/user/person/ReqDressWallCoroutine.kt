/*
 * Loads the dress wall summary of uid and stores it on the given header holder data, which it
 * changes in place.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import com.sysavik.user.person.http.PersonCenterHttp
import com.sysavik.user.person.http.data.DressWallSummaryRespData

/**
 * Coroutine body that loads the dress wall summary of [uid] into [newHeadHoldData].
 */
internal class ReqDressWallCoroutine(
    private val uid: String,
    private val newHeadHoldData: PersonInfoHeadBinder.HolderData
) : suspend () -> Unit {

    override suspend fun invoke() {
        val service = PersonCenterHttp.api
        val body = service.reqDressWall(uid)
        // The whole parsed object is stored, unlike the contributor request; a null parse leaves
        // dressWall as it was.
        body.parseData<DressWallSummaryRespData>()?.let {
            newHeadHoldData.dressWall = it
        }
    }
}
