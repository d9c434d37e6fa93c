/*
 * One union entry. All fields are non-null and default to empty strings or false.
 */
package com.sysavik.lib_common.bean.response

data class ResponseUnionListInfo(
        var id: String = "",
        var extraRoomId: String = "",
        var cover: String = "",
        var name: String = "",
        var onHome: Boolean = false
)
