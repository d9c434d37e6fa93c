/*
 * Bundles a nullable region, one detail BrameLiaItem and a nullable ranks list.
 */
package com.sysavik.lib_common.bean

data class BrameLiaData(
    val region: String?,
    val detail: BrameLiaItem?,
    val ranks: List<BrameLiaItem>?
)
