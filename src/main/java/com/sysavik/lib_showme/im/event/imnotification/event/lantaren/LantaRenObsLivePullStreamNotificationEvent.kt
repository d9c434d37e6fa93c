/*
 * Bundles a user and a pull-stream resource as a LantaRen event with subtype PullVideoStream;
 * @Keep stops shrinkers from removing or renaming the class.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

@Keep
class LantaRenObsLivePullStreamNotificationEvent(user: IMUserEntity?, resource: LantaRenObsLivePullStreamNotificationEventRes?, subResource: Any) :
    BaseLantaRenNotificationEvent<LantaRenObsLivePullStreamNotificationEventRes?, Any?>(
        LantaRenSubType.PullVideoStream, user, resource, subResource
    )
