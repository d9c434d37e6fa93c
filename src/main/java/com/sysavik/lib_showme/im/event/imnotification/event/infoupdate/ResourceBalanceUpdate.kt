package com.sysavik.lib_showme.im.event.imnotification.event.infoupdate

import androidx.annotation.Keep

/**
 * Payload of a balance update notice: the user whose balance changed.
 */
@Keep
data class ResourceBalanceUpdate(
    var userId: String? = null
)
