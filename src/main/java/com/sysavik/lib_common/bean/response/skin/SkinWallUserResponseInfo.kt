/*
 * Mutable summary of a skin wall user; skinTypes defaults to an empty mutable list.
 */
package com.sysavik.lib_common.bean.response.skin

class SkinWallUserResponseInfo(
    var headImage: String = "",
    var skinTypes: MutableList<String> = mutableListOf(),
    var skinNum: Int = 0,
    var headSkin: String = "",
    var userId: String = "",
    var userName: String = ""
)
