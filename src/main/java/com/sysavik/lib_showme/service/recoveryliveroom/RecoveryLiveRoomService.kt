/*
 * Restores the user's own live broadcast after the app starts again. `tryRecoveryLiveRoom` runs
 * once per process: it asks the pay-room service for the live show detail of the logged-in uid and
 * checks that the room is still on show and belongs to this user. It then stores the room as the
 * pending room, enters it, and opens the broadcasting page that fits its mode with auto-live
 * turned on. A normal room opens either the OBS page or the normal live page; an official channel
 * room opens the official OBS page or the plain official page, chosen by its anchor's live-code
 * prefix. `takePendingRoom` gives the stored room to one caller and clears it.
 */
package com.sysavik.lib_showme.service.recoveryliveroom

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import com.sysavik.lib_common.bean.LiveShowDetail
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_showme.service.normallive.INormalLiveService
import com.sysavik.lib_showme.service.obslive.IObsLiveService
import com.sysavik.lib_showme.service.officialchannel.IOfficialChannelService
import com.sysavik.lib_showme.service.payroom.IPayRoom
import com.sysavik.lib_showme.service.profile.UserProfileCache
import liveparam.LiveParam
import live.official.OfficialRoomConfig
import router.RouterHolder
import log.Logger
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

@StabilityInferred(parameters = 0)
object RecoveryLiveRoomService {
    /**
     * Set to true when `tryRecoveryLiveRoom` begins and never reset here, so an empty, failed or
     * not-on-show query still uses up the one attempt.
     */
    private val started: AtomicBoolean = AtomicBoolean(false)

    @Volatile
    private var pendingRoom: LiveShowEntity? = null

    fun isStarted(): Boolean {
        return started.get()
    }

    fun takePendingRoom(): LiveShowEntity? {
        // `also` returns the old value before clearing it, so the first call gets the room and
        // later calls get null.
        return this.pendingRoom.also { pendingRoom = null }
    }

    // An official channel room only counts as mine when I am its current anchor
    private fun isRoomOnShow(entity: LiveShowEntity): Boolean {
        // Normal room: the result rests only on the room user's `isOnLiveShow`, and a null user
        // counts as not on show.
        if (entity.mode == LiveShowEntity.RoomType.NormalRoom.type) {
            val anchor = entity.user
            return anchor?.isOnLiveShow() ?: false
        }
        // Every mode other than normal and official channel is never recovered.
        if (entity.mode != LiveShowEntity.RoomType.OfficialChannelRoom.type) {
            return false
        }
        val myUid = UserProfileCache.getInstance().getUserId2()
        val channelUid = entity.channelData?.currAnchor?.userId
        // If the channel's current anchor is someone else, the result is false even when the room
        // user is on show.
        if (myUid != channelUid) return false
        val anchor = entity.user
        return anchor?.isOnLiveShow() ?: false
    }

    suspend fun tryRecoveryLiveRoom(activity: FragmentActivity) {
        // Recovery is attempted only once
        if (!started.compareAndSet(false, true)) {
            return
        }
        val payRoom =
            RouterHolder.getInstance().build("/payroom/service").navigation() as IPayRoom
        val myUid = UserProfileCache.getInstance().getUserId2()
        val response: Response<LiveShowDetail>? = payRoom.queryLiveShowDetail(myUid)
        val detail = response?.parseResponse()
        // A null response, a null parse result or a missing detail all end here without opening
        // any page.
        val liveRoom = detail?.detail ?: return
        if (!isRoomOnShow(liveRoom)) {
            Logger.d("RecoveryLiveRoomService", "my room is not on show")
            return
        }
        // Stored before any page opens, so the page that opens can pick up the room through
        // `takePendingRoom`.
        pendingRoom = liveRoom
        payRoom.enterPayRoom(liveRoom.user.userId, liveRoom.liveCode)
        if (liveRoom.mode == LiveShowEntity.RoomType.NormalRoom.type) {
            if (liveRoom.isObsLive()) {
                val obsLive = RouterHolder.getInstance().build("/obslive/service")
                    .navigation() as IObsLiveService
                val livePrepareParam = LiveParam()
                livePrepareParam.autoLive = true
                obsLive.openObsLivePage(
                    activity,
                    true,
                    livePrepareParam,
                    false,
                )
            } else {
                val normalLive = RouterHolder.getInstance().build("/normallive/service")
                    .navigation() as INormalLiveService
                val livePrepareParam = LiveParam()
                livePrepareParam.autoLive = true
                normalLive.openLivePage(activity, livePrepareParam)
            }
        } else if (liveRoom.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type) {
            val officialChannelService = RouterHolder.getInstance().build("/officialchannellive/service")
                .navigation() as IOfficialChannelService
            val anchor = liveRoom.channelData?.currAnchor
            // The prefix check ignores case, so for example "OBS12" and "obs12" both take the OBS
            // branch. A null anchor or live code takes the plain branch.
            if (anchor?.liveCode?.startsWith("obs", true) == true) {
                val config = OfficialRoomConfig()
                config.autoLive = true
                config.officialId = liveRoom.channelData?.channel?.officialId
                config.officialLiveCode = liveRoom.channelData?.channel?.officialLiveCode
                config.officialMode = LiveShowEntity.RoomType.OfficialChannelRoom.type
                officialChannelService.openOfficialChannelObsPage( activity,
                    true,
                    config,
                    false
                )
            } else {
                // Same settings as the OBS branch; only the page opened differs.
                val config = OfficialRoomConfig()
                config.officialId = liveRoom.channelData?.channel?.officialId
                config.officialLiveCode = liveRoom.channelData?.channel?.officialLiveCode
                config.officialMode = LiveShowEntity.RoomType.OfficialChannelRoom.type
                config.autoLive = true
                officialChannelService.openOfficialChannelPage( activity,
                    true,
                    config)
            }
        }

    }
}
