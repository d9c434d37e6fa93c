/*
 * ARouter provider contract for an OBS live page: open it directly or through a suspend call
 * returning a nullable Boolean, and stop the OBS live.
 */
package com.sysavik.lib_showme.service.obslive

import androidx.fragment.app.FragmentActivity
import liveparam.LiveParam
import com.alibaba.android.arouter.facade.template.IProvider

interface IObsLiveService : IProvider {
    fun openObsLivePage(activity: FragmentActivity, newTask: Boolean, param: LiveParam? = null, reqUrl: Boolean = true)
    suspend fun openObsLivePageSuspend(activity: FragmentActivity, newTask: Boolean, param: LiveParam? = null): Boolean?
    fun stopObsLive()
}
