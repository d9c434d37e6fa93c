/*
 * Pairs a room ID with its Zego connection state, which starts as DISCONNECTED.
 */
package com.learn.murphy.impl.zego.data

import im.zego.zegoexpress.constants.ZegoRoomState

data class RoomInfo(
    var roomId: String,
    var connectStatus: ZegoRoomState = ZegoRoomState.DISCONNECTED
)
