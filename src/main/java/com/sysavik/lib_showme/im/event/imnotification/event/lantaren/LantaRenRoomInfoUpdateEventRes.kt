/*
 * Mutable payload holding a room's name, title and cover, each nullable.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class LantaRenRoomInfoUpdateEventRes(
    var name: String?,

    var title: String?,

    var cover: String?
)
