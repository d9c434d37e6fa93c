/*
 * Forwards the gift panel controller and the user card view, in that order, to the plugin's
 * updateSendGiftButton. It holds no state beyond the plugin reference and adds no logic.
 */
package com.sysavik.module_av.lantaren.gift

import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail

internal class UserCardDialogCallback(
    private val plugin: AudienceLantaRenGiftPlugin,
) : (FloatViewCommonDialogController, LiveRoomDialogPersonDetail) -> Unit {
    override fun invoke(
        uiGiftPanelController: FloatViewCommonDialogController,
        userCardView: LiveRoomDialogPersonDetail,
    ) {
        plugin.updateSendGiftButton(uiGiftPanelController, userCardView)
    }
}
