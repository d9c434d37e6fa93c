/*
 * Fetches the top three contributors of uid from the person-center API and writes them into the
 * header holder data passed in, changing it in place.
 */
package com.sysavik.user.person

import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import com.sysavik.user.person.http.PersonCenterHttp
import com.sysavik.user.person.http.data.ContributionTop3Resp

/**
 * Coroutine body that loads the top 3 contributors of [uid] into [newHeadHoldData].
 */
internal class ReqContributionTop3Coroutine(
    private val uid: String,
    private val newHeadHoldData: PersonInfoHeadBinder.HolderData
) : suspend () -> Unit {

    override suspend fun invoke() {
        val service = PersonCenterHttp.api
        val body = service.reqContributonTop3(uid)
        // Only the items list of the parsed response is stored; a null parse leaves
        // contributionTop3 as it was.
        body.parseBody<ContributionTop3Resp>()?.let {
            newHeadHoldData.contributionTop3 = it.items
        }
    }
}
