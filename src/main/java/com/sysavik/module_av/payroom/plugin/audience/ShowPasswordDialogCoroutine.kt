/*
 * Suspend block that builds and shows the password input dialog on the plugin's activity, taking
 * its title and subtitle from string resources and attaching the live show entity as the dialog's
 * custom parameter.
 */
package com.sysavik.module_av.payroom.plugin.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.module_av.lantaren.lockroom.dialog.LantaRenCreatePasswordDialog
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope

/**
 * 展示密码弹窗协程体
 *
 * 密码验证失败后重新展示密码输入弹窗。
 */
class ShowPasswordDialogCoroutine(
    private val plugin: AudinecePayRoomPlugin,
    private val liveShowEntity: LiveShowEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val createPasswordDialog = LantaRenCreatePasswordDialog.CreatePasswordDialogArgs()
        // Fixed tag, identical every time the dialog is shown again.
        createPasswordDialog.tag = "AudinecePayRoomPlugin_AudinecePayRoomPlugin"
        createPasswordDialog.title =
            AppContext.applicationContext.resources.getString(R.string.lantaren_room_lock)

        createPasswordDialog.subTitle = AppContext.applicationContext.resources.getString(
            R.string.lantaren_enter_4_password
        )
        createPasswordDialog.customParam = liveShowEntity
        // The verification block in this package launches this on the main dispatcher, because
        // showing a dialog needs the UI thread.
        createPasswordDialog.showDialog(plugin.activity)
    }
}
