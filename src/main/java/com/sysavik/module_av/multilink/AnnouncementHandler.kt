/*
 * Reacts to a room link announcement by starting the announced link stream through the plugin,
 * unless the plugin reports the mic as muted.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.LinkAnnouncementResource
import app.sytato.fromAnnouncement

/**
 * Starts the link stream announced by a room message.
 */
internal class AnnouncementHandler(
    private val plugin: AudienceMultiLinkPlugin
) : (LinkAnnouncementResource?) -> Unit {

    override fun invoke(resource: LinkAnnouncementResource?) {
        if (plugin.isMicMuted()) {
            return
        }

        val info = resource.fromAnnouncement()
        // Null when the resource or its audience is missing; it is passed on unchanged.
        val streamId = resource?.audience?.streamId
        plugin.startLinkStream(info, streamId)
    }

}
