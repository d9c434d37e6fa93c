package com.sysavik.module_av.weltevo

import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** The anchor's live room, opened only when the anchor is live (see liveStatus). */
class LiveStatusEntry : BaseUriEntry() {

    private val actions = LiveRouteActions()

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        val anchorId = parameter.getString("anchorId") ?: return
        getMainScope().launch {
            liveStatus(
                anchorId, actions, context.getContext(), parameter.getString("entryWay"), parameter.getString("entryPoint"),
                parameter.getString("from"), parameter.getString("subRoute")
            )
        }
    }

    // route inferred from the class name
    override fun route(): String = "showme://live_status/"
}
