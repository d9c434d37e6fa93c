package com.sysavik.module_av.weltevo

import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry
import rxbus.EventBus

/**
 * showme://live_web?url=..: a web page over the live room, as the room's web dialog ("WebDialog"
 * interaction: url as data, the page's init data as content, type as the dialog type).
 */
class LiveWebEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        val url = parameter.getString("url") ?: return
        EventBus.getInstance().post(
            CommonDialogInteraction("WebDialog").setData(url).setType(parameter.getString("type"))
                .setContent(parameter.getString("webInitData"))
        )
    }

    override fun route(): String = "showme://live_web/"
}
