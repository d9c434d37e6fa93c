/*
 * Shows the invite-to-mic dialog for an invitation event. The dialog's args carry the inviter's
 * user id and avatar, with the mix session id as its param. The dialog is shown on the plugin's
 * activity3.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToEvent
import com.sysavik.module_av.multilink.dialog.ReceiveInviteAudienceUpMicDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the dialog for an invitation to go up on the mic.
 */
internal class InviteAudienceDialogCoroutine(
    private val plugin: AudienceMultiLinkPlugin,
    private val event: InvateAudienceSytaToEvent,
    private val mixSessionId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ReceiveInviteAudienceUpMicDialog.ReceiveInviteAudienceUpMicDialogArgs().run {
            tag = "AudienceMultiLinkPlugin_ReceiveInviteAudienceUpMicDialog"
            // Both fields stay null when the event carries no user.
            fromUid = event.user?.userId
            avatarUrl = event.user?.avatar
            param = mixSessionId
            showDialog(plugin.activity3)
        }
    }
}
