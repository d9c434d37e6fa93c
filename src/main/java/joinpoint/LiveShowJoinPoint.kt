package joinpoint

/**
 * Bus (BusRegistry) event of the voice room's floating mini window: it was dropped on the leave area, so the
 * room is left (RoomMiniServer).
 */
interface LiveShowJoinPoint {
    fun onRoomClosed()
}
