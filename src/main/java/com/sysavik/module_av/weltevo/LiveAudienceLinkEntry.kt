package com.sysavik.module_av.weltevo

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.module_av.multilink.LinkMicEntryListener
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** The audience's link-mic entry: the dialog to ask the streamer for a link opens in the room. */
class LiveAudienceLinkEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        BusRegistry.create(LinkMicEntryListener::class.java).openLinkMic()
    }

    // route inferred from the class name
    override fun route(): String = "showme://live_audience_link/"
}
