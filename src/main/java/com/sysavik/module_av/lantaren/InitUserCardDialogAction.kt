/*
 * Adapts AudienceLantaRenPlugin.hookInitPersonDetailDialog to a two-argument function value,
 * holding the plugin as an untyped receiver.
 */
package com.sysavik.module_av.lantaren

import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail

/**
 * Bound reference to [AudienceLantaRenPlugin.onInitUserCardDialog].
 */
internal class InitUserCardDialogAction(
    private val receiver: Any
) : (FloatViewCommonDialogController, LiveRoomDialogPersonDetail) -> Unit {
    /**
     * The cast throws ClassCastException if the receiver is not an AudienceLantaRenPlugin, and
     * both dialog arguments are passed through unchanged.
     */
    override fun invoke(commonDialogController: FloatViewCommonDialogController, personDetailDialog: LiveRoomDialogPersonDetail) {
        (receiver as AudienceLantaRenPlugin).hookInitPersonDetailDialog(commonDialogController, personDetailDialog)
    }
}
