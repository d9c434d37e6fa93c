/*
 * Defines the background-task event that asks the client to pull its log, fixing the subtype to
 * PullClientLog and typing the resource as Body. Body carries a nullable log id and time; the
 * sub-resource is untyped.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.pulllog

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.BackGroundTaskSubType
import com.sysavik.lib_showme.im.event.imnotification.event.backgroundtask.BaseBackGroundTaskEvent
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

private const val TAG = "PullClientLogEvent"

@Keep
class PullClientLogEvent(user: IMUserEntity?, resource: Body?, subResource: Any) :
    BaseBackGroundTaskEvent<PullClientLogEvent.Body, Any>(BackGroundTaskSubType.PullClientLog, user, resource, subResource) {
    @Keep
    class Body {
        @JvmField
        var logId: Long? = null
        @JvmField
        var time: Long? = null
    }
}
