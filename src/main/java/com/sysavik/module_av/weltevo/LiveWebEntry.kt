package com.sysavik.module_av.weltevo

import activity.ActivityStack
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomControllerActivity
import net.weltevo.runtime.MainThreadDispatcher
import net.weltevo.runtime.UriParameters
import net.weltevo.runtime.entry.BaseUriEntry
import router.RouterHolder
import rxbus.EventBus

/**
 * showme://live_web?url=..: a web page over the live room, as the room's web dialog ("WebDialog"
 * interaction: url as data, the page's init data as content, type as the dialog type); outside a
 * room (no room screen on top to show that dialog) the page opens on the web page screen.
 */
class LiveWebEntry : BaseUriEntry() {

    override fun dispatch(parameter: UriParameters, context: MainThreadDispatcher) {
        val url = parameter.getString("url") ?: return
        if (ActivityStack.getInstance().topActivity !is LiveRoomControllerActivity) {
            RouterHolder.getInstance().build("/web/activity").withString("url", url)
                .withInt("img_style", parameter.getInt("img_style")).navigation(context.getContext())
            return
        }
        EventBus.getInstance().post(
            CommonDialogInteraction("WebDialog").setData(url).setType(parameter.getString("type"))
                .setContent(parameter.getString("webInitData"))
        )
    }

    override fun route(): String = "showme://live_web/"
}
