package events

import room.model.PayRoomSettingBean

/**
 * Bus interface (BusRegistry) told when the streamer picked the room's pay/password settings
 * before going live (posted by StreamerPayRoomPlugin, read by PushStreamPlugin).
 */
interface ProfileManager {
    fun onPayRoomConfigChanged(payRoomCfg: PayRoomSettingBean)
}
