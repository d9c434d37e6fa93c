package service

/**
 * Bus interface (BusRegistry): the streamer's screen asks the room's device state (camera, light,
 * mirror) to go back to its defaults (LiveRoomStreamerActivity.resetDeviceState).
 */
interface LiveShowJoinPoint {
    fun reset()
}
