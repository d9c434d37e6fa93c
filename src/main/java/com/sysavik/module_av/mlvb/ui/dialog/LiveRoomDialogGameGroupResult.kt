/*
 * Shows a game ranking result on a title-less, transparent dialog: the anchor's avatar in a
 * circle, the rank type and the rank. A tap anywhere on its content closes it.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.showme.av.databinding.AvLiveroomDialogGameGroupResultBinding

/**
 * 游戏名人堂结果：主播头像、名次类型与名次。
 */
class LiveRoomDialogGameGroupResult(context: Context) : Dialog(context) {

    private val binding = AvLiveroomDialogGameGroupResultBinding.inflate(layoutInflater)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.root.setOnClickListener { dismiss() }
    }

    /**
     * Fills the three views and then shows the dialog, so callers need not call show. A null text
     * leaves its view empty.
     */
    fun showResult(avatar: String?, rankType: String?, rank: String?) {
        ImageLoadUtils.loadCircle(avatar, binding.gameGroupResultAvatar)
        binding.gameGroupResultRankType.text = rankType
        binding.gameGroupResultRank.text = rank
        show()
    }
}
