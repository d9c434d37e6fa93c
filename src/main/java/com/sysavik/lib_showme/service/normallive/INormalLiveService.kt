/*
 * ARouter provider contract that opens a live page, either directly or through a suspend call
 * returning Boolean with an optional onFinally callback.
 */
package com.sysavik.lib_showme.service.normallive

import androidx.fragment.app.FragmentActivity
import liveparam.LiveParam
import com.alibaba.android.arouter.facade.template.IProvider

interface INormalLiveService : IProvider {
    fun openLivePage(activity: FragmentActivity, param: LiveParam?)

    suspend fun openLiveSuspend(
        activity: FragmentActivity ,
        param: LiveParam?,
        onFinally: (() -> Unit)? = null
    ): Boolean
}
