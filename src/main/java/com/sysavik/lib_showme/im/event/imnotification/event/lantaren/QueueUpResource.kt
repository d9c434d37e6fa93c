/*
 * Describes one queue change in a room; operation is a nullable String, kept apart from the nested
 * OperationType enum.
 */
package com.sysavik.lib_showme.im.event.imnotification.event.lantaren

data class QueueUpResource(
    var operation: String? = null,
    var roomId: String? = null,
    var userId: String? = null,
    var userInfo: QueueUpUserInfo? = null) {

    enum class OperationType {
        UserJoinQueue,     //有新人加入排队
        UserExitQueue,     //有人退出排队
        RoomEnableQueue,    //主播接受排队
        RoomCloseQueue     //主播关闭排队
    }
}
