package com.sysavik.user.dress_up.live_cover

import com.sysavik.lib_common.bean.SkinInfo

/**
 * The user's live cover as the server shows it: the cover image and the entrance and outer frame
 * worn on it (null when none is worn).
 */
data class CoverStyle(
    val coverUrl: String? = null,
    val entranceSkin: SkinInfo? = null,
    val outerFrameSkin: SkinInfo? = null
)
