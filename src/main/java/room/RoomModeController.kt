package room

import audio.VolumeListener
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.AppContext
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import log.Logger

/**
 * The voice room's (LantaRen) TRTC audio session: the room entered (its owner's user id), the private map key
 * that lets the user publish from a seat, the local mic capture, and the mute of the seats' voices.
 * Seat volumes are posted to the [VolumeListener] bus.
 */
object RoomModeController {
    private const val TAG = "RoomModeController"

    private var roomId = ""
    private var privateMapKey: String? = null
    private var seated = false

    private val trtc: TRTCCloud by lazy(LazyThreadSafetyMode.NONE) {
        TRTCCloud.sharedInstance(AppContext.application).apply {
            setListener(object : TRTCCloudListener() {
                override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                    BusRegistry.create(VolumeListener::class.java).onVolumeUpdate(userVolumes, totalVolume)
                }

                override fun onError(errCode: Int, errMsg: String?, extraInfo: android.os.Bundle?) {
                    Logger.d(TAG, "[onError] code=$errCode msg=$errMsg")
                }
            })
        }
    }

    fun currentRoomId(): String = roomId

    /** The voice room plugin starts: seat volumes are reported every 300 ms. */
    fun enterRoom() {
        trtc.enableAudioVolumeEvaluation(300)
    }

    /** Enters the TRTC room of [entity] as [uid], with the keys the server gave in its audio room data. */
    fun attachRoom(entity: LiveShowEntity, uid: String) {
        val data = entity.audioRoomData ?: return
        val owner = entity.user?.userId ?: return
        if (owner != roomId) {
            seated = false
        }
        roomId = owner
        privateMapKey = data.privateMapKey
        trtc.enterRoom(TRTCCloudDef.TRTCParams().apply {
            sdkAppId = (data.sdkAppId ?: 0L).toInt()
            userId = uid
            userSig = data.userSig
            strRoomId = owner
            privateMapKey = data.privateMapKey
            role = if (seated) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
        }, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM)
    }

    /** A new key (after a seat change) replaces the current one; a seated user publishes with it at once. */
    fun updatePrivateMapKey(key: String) {
        privateMapKey = key
        if (seated) {
            trtc.switchRole(TRTCCloudDef.TRTCRoleAnchor, key)
        }
    }

    fun leaveRoom() {
        Logger.d(TAG, "[leaveRoom] roomId=$roomId")
        trtc.stopLocalAudio()
        trtc.exitRoom()
        roomId = ""
        privateMapKey = null
        seated = false
    }

    /** The floating mini room was closed: nothing of the room stays. */
    fun onMiniRoomClosed() = leaveRoom()

    /** True mutes the voices of the seats. */
    fun setMicEnabled(muted: Boolean) {
        trtc.muteAllRemoteAudio(muted)
    }

    fun onSeated() {
        seated = true
        trtc.switchRole(TRTCCloudDef.TRTCRoleAnchor, privateMapKey)
    }

    fun onUnseated() {
        seated = false
        trtc.stopLocalAudio()
        trtc.switchRole(TRTCCloudDef.TRTCRoleAudience, privateMapKey)
    }

    fun startRecording() {
        trtc.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }

    fun stopRecording() {
        trtc.stopLocalAudio()
    }
}
