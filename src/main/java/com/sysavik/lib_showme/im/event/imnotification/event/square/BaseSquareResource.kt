package com.sysavik.lib_showme.im.event.imnotification.event.square

import androidx.annotation.Keep

/**
 * <p>
 * Title: BaseSquareResource
 * </p>
 */
@Keep
open class BaseSquareResource(
    val contentId: String? = null,
    val contentUserId: String? = null,
    val content: String? = null,
    val img: String? = null,
    val duration: Long? = 0L,
    val contentType: Int? = 0
)
