/*
 * When the main activity is created, asks the server whether the current user's live room is still
 * running and, if so, offers to resume it. Nothing is checked if recovery has already started or
 * there is no user id. The request runs on IO, and the dialog is built back on the UI thread.
 * Confirming starts the recovery on Main and closes the dialog.
 */
package com.sysavik.module_main.recovery_liveroom

import com.sysavik.commonlib.R
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.service.recoveryliveroom.RecoveryLiveRoomService
import com.sysavik.module_main.MainActivity
import com.sysavik.module_main.plugin.BaseMainActivityPlugin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.telrira.lib.getLifecycleScope

import log.Logger

/**
 * 检测自己的直播间状态,恢复上次直播状态
 */
class RecoveryLiveRoomPlugin(activity: MainActivity) : BaseMainActivityPlugin(activity) {

    override fun onCreate() {
        // Skips the check while a recovery is already under way, so no second request or dialog
        // appears.
        if (RecoveryLiveRoomService.isStarted()) {
            return
        }
        val uid = UserProfileCache.getInstance().uid
        if (uid.isNullOrEmpty()) {
            return
        }
        activity.lifecycle.getLifecycleScope().launch(Dispatchers.IO) {
            Logger.d("RecoveryLiveRoomPlugin", "req my room info")
            // A null parsed response or null data ends the coroutine silently, and a false result
            // also shows nothing.
            val isLiveRoomExist = RecoveryLiveRoomApiHolder.getApi().isOnLiveShow(uid).parseResponse()?.data ?: return@launch
            if (isLiveRoomExist) {
                Logger.d("RecoveryLiveRoomPlugin", "myuid=$uid live room is exist")
                // The coroutine runs on IO, so the dialog has to be created on the UI thread.
                sureCallInUI {
                    val dialog = MessageDialog(activity)
                    dialog.setMessage(R.string.recovery_livetoom_tip)
                    dialog.setConfirmText(R.string.confirm)
                    dialog.setOnConfirmClickListener {
                        Logger.d("RecoveryLiveRoomPlugin", "user click ok")
                        // Recovery is launched in the activity's lifecycle scope on Main, and the
                        // dialog is dismissed straight after the launch, not once recovery
                        // finishes.
                        activity.lifecycle.getLifecycleScope().launch(Dispatchers.Main) {
                            RecoveryLiveRoomService.tryRecoveryLiveRoom(activity)
                        }
                        dialog.dismiss()
                    }
                    dialog.showFullscreen()
                }
            }
        }
    }

}
