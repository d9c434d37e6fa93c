/*
 * Nullable profile details for a queued user, with every field defaulting to null.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class QueueUpUserInfo (
    var userId: String? = null,
    var nickname: String? = null,
    var avatar: String? = null
)
