/*
 * Data holder whose fields are all nullable, each defaulting to empty or zero.
 */
package com.sysavik.lib_common.bean.response.poke

data class TypeInfo(
    val businessId: String? = "",
    val singleFormKey: String? = "",
    val type: String? = "",
    val coinType: Int? = 0,
    val version: Int? = 0
)
