package com.sysavik.lib_showme.im.event.imnotification.event.common_message

import androidx.annotation.Keep
import com.sysavik.lib_showme.im.event.imnotification.resource.roomcrossingbroadcast.Names

/**
 * app升级资源
 */
@Keep
open class AppUpgradeResource(
    val androidUrl: String? = null,
    val huaweiUrl: String? = null,
    val tip: Names? = null,
)
