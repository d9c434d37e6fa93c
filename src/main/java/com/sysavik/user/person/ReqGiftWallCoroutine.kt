/*
 * Requests the gift wall of uid from the person-center API and puts the result into the header
 * holder data passed in.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import com.sysavik.user.person.http.PersonCenterHttp
import com.sysavik.user.person.http.data.ReqGiftWallRespData

/**
 * Coroutine body that loads the gift wall of [uid] into [newHeadHoldData].
 */
internal class ReqGiftWallCoroutine(
    private val uid: String,
    private val newHeadHoldData: PersonInfoHeadBinder.HolderData
) : suspend () -> Unit {

    override suspend fun invoke() {
        val service = PersonCenterHttp.api
        val body = service.reqGiftWall(uid)
        // A null parse skips the assignment, so giftWall keeps any earlier value.
        body.parseData<ReqGiftWallRespData>()?.let {
            newHeadHoldData.giftWall = it
        }
    }
}
