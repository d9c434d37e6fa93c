/*
 * Route entry whose fields are nullable with defaults; one method reports whether the entry shows
 * in the official channel.
 */
package com.sysavik.lib_common.bean.response.room

data class BottomRoute(
    val clickRoutingUrl: String? = "",
    val iconUrl: String? = "",
    val id: Int? = 0,
    val modelType: String? = "",
    val name: String? = "",
    val routingUrl: String? = "",
    val sort: Int? = 0,
    val userType: Int? = 0,
    val officialChannel: Int? = 1,

    val countDownUrl: String? = "",
    var gameEndTime: Long? = 0
) {
    //房间内是否显示
    fun isShowInOfficialChannel(): Boolean {
        // True only when officialChannel is exactly 1, so a null or any other value gives false.
        return officialChannel == 1
    }
}
