package joinpoint

/**
 * Bus (BusRegistry) event of the voice room's floating mini window: it was tapped, so the room opens again
 * (RoomMiniServer).
 */
interface LocationPermissionJoinPoint {
    fun onRoomCountExceeded()
}
