/*
 * Anchor record whose strings default to empty rather than null, with onLiveShow false.
 */
package com.sysavik.lib_common.bean

data class GuildAnchorBean(
    val userId: String? = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val onLiveShow: Boolean = false,
    val liveTitle: String? = "",
)
