/*
 * Holds one entry: association id, avatar and image strings, name and rank.
 */
package com.sysavik.lib_common.bean

data class BrameLiaItem(
    val associationId: Int,
    val avatar: String?,
    val image: String?,
    val name: String?,
    val rank: Int
)
