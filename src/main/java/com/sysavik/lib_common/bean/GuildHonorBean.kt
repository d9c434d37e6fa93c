/*
 * Wraps a single urlMap string, which defaults to empty instead of null.
 */
package com.sysavik.lib_common.bean

data class GuildHonorBean(
    val urlMap: String? = "",
)
