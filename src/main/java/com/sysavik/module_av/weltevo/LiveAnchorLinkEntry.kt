package com.sysavik.module_av.weltevo

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.module_av.multilink.LinkMicEntryListener
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** The streamer's link-mic entry: the list of link requests opens in the room. */
class LiveAnchorLinkEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        BusRegistry.create(LinkMicEntryListener::class.java).openLinkMic()
    }

    // route inferred from the class name
    override fun route(): String = "showme://live_anchor_link/"
}
