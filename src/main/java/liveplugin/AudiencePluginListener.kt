package liveplugin

/**
 * Bus interface (BusRegistry) of the audience room's end: the live ended (the close result page
 * shows), or the room's close page is dropped.
 */
interface AudiencePluginListener {
    fun onEndLive()

    fun destroy()
}
