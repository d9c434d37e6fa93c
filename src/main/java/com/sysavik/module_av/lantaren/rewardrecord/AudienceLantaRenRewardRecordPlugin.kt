/*
 * Opens the voice room's reward record dialog when the reward record entry is clicked in the
 * audience's more-function dialog. Clicks arrive through the bus on the main thread. Clicks from
 * any other dialog tag, and items with any other id, are ignored. After showing the record dialog,
 * it closes the more-function dialog by broadcasting its tag.
 */
package com.sysavik.module_av.lantaren.rewardrecord

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.morefunctiondialog.FunctionClickListener
import com.sysavik.module_av.lantaren.rewardrecord.dialog.LantaRenRewardDialog
import app.tags.TagCallback

/**
 * 语音房的打赏记录
 */
class AudienceLantaRenRewardRecordPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), FunctionClickListener {

    override fun onPluginCreate() {
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onFunctionClicked(dialogTag: String?, pos: Int, data: LantaRenFunctionBinder.FunctionItem) {
        // Other dialogs may broadcast the same click event, so only this exact tag is handled.
        if (dialogTag != "AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog") return
        if (data.id == LantaRenAction.REWARD_RECORD) {
            val dialogArgs = LantaRenRewardDialog.DialogArgs()
            dialogArgs.tag = "AudienceLantaRenRewardRecordPlugin_reward_record_dialog"
            // The room id is read from LantaRenSeatServer when the click happens, not when the
            // plugin is created.
            dialogArgs.roomId = LantaRenSeatServer.roomId
            // After the record dialog is shown, the more-function dialog's tag is sent to
            // TagCallback listeners to close it.
            dialogArgs.showDialog(activity)

            //打赏显示，关闭弹窗
            BusRegistry.create(TagCallback::class.java)
                .onTagSelected("AudienceViewRoomMoreFunctionDialogPlugin_MoreFunctionDialog")
        }
    }
}
