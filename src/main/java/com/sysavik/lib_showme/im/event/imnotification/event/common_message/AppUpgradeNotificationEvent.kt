package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

/**
 * app升级通知
 */
@Keep
class AppUpgradeNotificationEvent(
    user: IMUserEntity?,
    resource: Any?,
    subResource: AppUpgradeResource?
) : BaseCommonMessageNotificationEvent<Any?, AppUpgradeResource?>(
    CommomMessageSubType.AppUpgrade,
    user,
    resource,
    subResource
)
