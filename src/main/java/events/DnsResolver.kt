package events

/**
 * Bus interface (BusRegistry) asking the streamer's pay-room plugin to set up the room type selector
 * (StreamerPayRoomPlugin).
 */
interface DnsResolver {
    fun setupRoomTypeSelect()
}
