package com.sysavik.module_av.lantaren

import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail

/**
 * Bound reference to [AudienceLantaRenPlugin.onInitUserCardDialog].
 */
internal class InitUserCardDialogFunction(
    private val receiver: Any
) : (FloatViewCommonDialogController, LiveRoomDialogPersonDetail) -> Unit {
    /**
     * Casts on every call; a receiver of any other type throws ClassCastException here rather than
     * at construction.
     */
    override fun invoke(p1: FloatViewCommonDialogController, p2: LiveRoomDialogPersonDetail) {
        (receiver as AudienceLantaRenPlugin).hookInitPersonDetailDialog(p1, p2)
    }
}
