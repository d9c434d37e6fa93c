package livebus

/**
 * Live room message sent through BusRegistry.create(LiveRoomBusEvent::class.java): the audience
 * plugin [owner] reports itself under [tag] (BaseLiveRoomAudienceActivityPlugin does so when it is
 * destroyed). Every registered implementer receives it.
 */
interface LiveRoomBusEvent {
    fun register(owner: Any, tag: String)
}
