/*
 * Shows the game burst result layout as a title-less dialog on a transparent window, so only the
 * layout's own drawing is visible.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.sysavik.showme.av.R

/**
 * 游戏爆发结果弹窗。
 */
class LiveRoomDialogGameBurstResult(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.av_liveroom_dialog_game_burst_result)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
