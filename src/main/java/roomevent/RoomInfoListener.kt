package roomevent

/** Bus listener: the voice room's name and cover (the host's nickname and avatar) were changed. */
interface RoomInfoListener {
    fun onRoomInfoUpdated(name: String?, cover: String?)
}
