/*
 * Marks a StopPullVideoStream LantaRen event with an untyped resource; @Keep stops shrinkers from
 * removing or renaming the class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

@Keep
class LantaRenObsLiveStopPullVideoStreamEvent(user: IMUserEntity?, resource: Any?, subResource: Any) :
    BaseLantaRenNotificationEvent<Any?, Any?>(
        LantaRenSubType.StopPullVideoStream, user, resource, subResource
    )
