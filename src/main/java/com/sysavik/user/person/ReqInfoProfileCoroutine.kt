package com.sysavik.user.person

import com.sysavik.lib_common.bean.ProfileInfoUserEntityRes
import com.sysavik.lib_common.http.CoroutinesHttpService
import com.sysavik.lib_common.http.ext.parseBody
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.user.person.binder.PersonInfoHeadBinder
import app.video.ApiClient

/**
 * Coroutine body that loads the profile of [uid] into [newHeadHoldData]
 * and publishes the detail through [center].
 */
internal class ReqInfoProfileCoroutine(
    private val uid: String,
    private val newHeadHoldData: PersonInfoHeadBinder.HolderData,
    private val center: VMPersonCenter
) : suspend () -> Unit {

    override suspend fun invoke() {
        val service: CoroutinesHttpService = ApiClient.getCoroutinesService()
        val body = service.profileLoad(uid)

        // A failed parse yields null and leaves the header data and cache untouched.
        body.parseBody<ProfileInfoUserEntityRes>()?.let {
            // Keep the cached profile in sync when viewing the own profile
            if (uid == UserProfileCache.instance.userId2) {
                // Only the viewer's own profile updates the shared cache, so other users' data
                // never overwrites it.
                UserProfileCache.instance.updateFromProfile(it.detail)
            }
            newHeadHoldData.userInfo = it.detail
            // A missing noble or expiry counts as 0, which is never later than server time; e.g.
            // expiry 1000 against server time 900 opens it.
            newHeadHoldData.isOpenNoble = (
                (it.detail?.noble?.expireTime ?: 0)
                        > ServerTimeUtil.getInstance().serverTime
            )

            // postValue lets this run off the main thread; observers see only the latest posted
            // detail.
            center.profileData.postValue(it.detail)
        }
    }
}
