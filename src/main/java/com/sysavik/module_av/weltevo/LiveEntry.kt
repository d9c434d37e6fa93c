package com.sysavik.module_av.weltevo

import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry

/** showme://live?anchorId=..: the anchor's live room, with the link's tracking values. */
class LiveEntry : BaseUriEntry() {

    private val actions = LiveRouteActions()

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        // Without anchorId nothing opens; the other values may be missing and pass on as null.
        val anchorId = parameter.getString("anchorId") ?: return
        actions.openUserProfile(
            context.getContext(), anchorId, parameter.getString("entryWay"), parameter.getString("entryPoint"),
            parameter.getString("from"), parameter.getString("subRoute")
        )
    }

    override fun route(): String = "showme://live/"
}
