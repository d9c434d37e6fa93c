/*
 * Turns a handful of server result codes on a BaseResponse2 into EventBus broadcasts for logout,
 * title, refresh and version update, so subscribers elsewhere react instead of the caller.
 */
package com.sysavik.lib_common.http.ext

import com.sysavik.lib_common.bean.VersionUpdateInfo
import com.sysavik.lib_common.http.BaseResponse2
import event.LogoutEvent
import event.RefreshEvent
import event.TitleEvent
import event.VersionUpdateEvent
import org.greenrobot.eventbus.EventBus

internal object BusinessErrorHandler : (BaseResponse2) -> Boolean {

    // Posts an event for known global codes and reports whether the code was consumed.
    override fun invoke(response: BaseResponse2): Boolean {
        return when (response.code) {
            // post returns Unit, so run { true } turns each branch into the Boolean result; any
            // other code, success codes included, yields false and posts nothing.
            1009 -> EventBus.getDefault().post(LogoutEvent()).run { true }
            11300 -> EventBus.getDefault().post(TitleEvent(response.msg)).run { true }
            10000 -> EventBus.getDefault().post(RefreshEvent()).run { true }
            10001 -> EventBus.getDefault().post(VersionUpdateEvent(VersionUpdateInfo(response.msg, response.appUrl))).run { true }
            else -> false
        }
    }

}
