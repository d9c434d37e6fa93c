/*
 * Applies a successful seat-up reply: it stores any new private map key, puts the current user's
 * profile in the given seat, then chooses a follow-up by seat state. A muted seat gets a mute tip;
 * otherwise the mic opens through the plugin's activity if a speak request is set, or an open-mic
 * tip is shown.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.http.data.SeatUpRespData
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.showme.av.R
import kotlinx.coroutines.CoroutineScope
import room.RoomModeController
import ui.toast.ToastUtils2

internal class UpMicSuccessCoroutine(
    private val data: SeatUpRespData,
    private val seatIndex: Int,
    private val plugin: AudienceLantaRenPlugin
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        data.privateMapKey?.let {
            if (it.isNotEmpty()) {
                RoomModeController.updatePrivateMapKey(it)
            }
        }
        LantaRenSeatServer.setSeatUser(seatIndex, UserProfileCache.getInstance().getProfileOrNull())
        if (LantaRenSeatServer.isSeatMuted(seatIndex)) {
            ToastUtils2.showWithGravityFlagged(AppContext.context.resources.getString(R.string.lantaren_mute_seat_tip), Gravity.CENTER, true)
        } else {
            // Only an exact true opens the mic; false or null falls through to the tip.
            if (LantaRenSeatServer.speakRequest.value == true) {
                LantaRenSeatServer.openMicWithPermission(plugin.activity)
            } else {
                ToastUtils2.showWithGravityFlagged(AppContext.context.resources.getString(R.string.lantaren_open_mic_tip), Gravity.CENTER, true)
            }
        }
    }
}
