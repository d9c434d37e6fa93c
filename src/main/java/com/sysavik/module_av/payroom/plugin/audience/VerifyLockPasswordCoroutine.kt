/*
 * Suspend block that checks the entered lock password together with the live show's user id and
 * picks what happens next from the reply status. Status 1 enters the room, status 0 warns about
 * the remaining attempts and shows the password dialog again, and every other outcome shows a
 * toast and exits the room. Any exception is logged and also leads to exiting the room.
 */
package com.sysavik.module_av.payroom.plugin.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.bodyOrNull
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.module_av.lantaren.http.LantaRenApi
import com.sysavik.module_av.lantaren.http.data.VerifyLockPasswordReq
import com.sysavik.module_av.lantaren.lockroom.dialog.LantaRenCreatePasswordDialog
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import log.Logger
import net.telrira.lib.getLifecycleScope
import ui.toast.ToastUtils2

/**
 * 验证房间密码的协程体
 */
class VerifyLockPasswordCoroutine(
    private val createPasswordDialogArgs: LantaRenCreatePasswordDialog.CreatePasswordDialogArgs,
    private val liveShowEntity: LiveShowEntity,
    private val plugin: AudinecePayRoomPlugin
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val reqVerifyLockPassword = LantaRenApi.getApi().reqVerifyLockPassword(
                VerifyLockPasswordReq(createPasswordDialogArgs.password, liveShowEntity.user?.userId)
            )
            val verifyLockPasswordResp =
                reqVerifyLockPassword.bodyOrNull()
            val data = verifyLockPasswordResp?.data
            // A missing body or missing data counts as a network error and falls through to the
            // exit at the end.
            if (data == null) {
                ToastUtils2.showResource(R.string.network_error_retry)
            } else {
                val status = data.status
                if (status == 1) {
                    sureCallInUI(
                        ApplyLockedEntryCoroutine(
                            plugin,
                            liveShowEntity
                        )
                    )

                    // Returning here skips the exit cleanup below.
                    return
                } else if (status == 0) {
                    val residue = data.residueTimes
                    if (residue != null && residue > 0) {
                        // With three or fewer attempts left, the tip includes the count and an
                        // hour value, which is 24 when the reply has none; for example, residue 2
                        // and hour null give the tip with 2 and 24.
                        if (residue <= 3) {
                            val errorTip =
                                AppContext.applicationContext.resources.getString(
                                    R.string.lantaren_password_error_tip2,
                                    residue,
                                    data.hour ?: 24
                                )
                            ToastUtils2.show(errorTip)
                        } else {
                            ToastUtils2.showResource(R.string.lantaren_password_error_tip)
                        }
                    } else {
                        // Zero, negative or missing remaining attempts use the same tip as status
                        // -1.
                        ToastUtils2.showResource(R.string.lantaren_password_error_tip3)
                    }
                    plugin.lifecycle.getLifecycleScope().launch(
                        Dispatchers.Main,
                        block = ShowPasswordDialogCoroutine(
                            plugin,
                            liveShowEntity
                        )
                    )

                    // The dialog is shown again for another try, so the exit is skipped.
                    return
                } else {
                    if (status != null && status == -1) {
                        ToastUtils2.showResource(R.string.lantaren_password_error_tip3)
                    } else {
                        // A null status or any other unknown status is treated as a network error.
                        ToastUtils2.showResource(R.string.network_error_retry)
                    }
                }
            }
            // Reached for missing data and for every status other than 0 and 1.
            sureCallInUI(DismissCleanupCoroutine(plugin))
        } catch (e: Exception) {
            Logger.error("AudinecePayRoomPlugin", "catch error", e)
            sureCallInUI(ErrorCleanupCoroutine(plugin))
        }
    }
}
