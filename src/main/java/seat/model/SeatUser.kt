/*
 * Models one seat's occupant and state as a mutable data class. copyTo overwrites another seat
 * field by field, reset returns a seat to its default values, and equality is data-class value
 * comparison over all nine properties.
 */
package seat.model

import com.sysavik.lib_common.bean.SkinInfo

data class SeatUser(
    var userId: String? = null,
    var avatar: String? = null,
    var nickName: String? = null,
    var score: Int = 0,
    var seatCounterActive:Boolean = false,
    var forbidden:Boolean = false,
    var locked:Boolean = false,
    var speaking:Boolean = false,
    var skinInfo: SkinInfo? = null,
) {

    /**
     * A null target is ignored; skinInfo is assigned by reference, not cloned.
     */
    fun copyTo(to: SeatUser?) {
        if (to == null) {
            return
        }
        to.userId = userId
        to.avatar = avatar
        to.nickName = nickName
        to.score = score
        to.forbidden = forbidden
        to.locked = locked
        to.speaking = speaking
        to.seatCounterActive = seatCounterActive
        to.skinInfo = skinInfo
    }

    /**
     * True when userId is null or the empty string.
     */
    fun isUserIdEmpty():Boolean{
        return userId.isNullOrEmpty()
    }

    fun reset() {
        userId = null
        avatar = null
        nickName = null
        score = 0
        forbidden = false
        locked = false
        speaking = false
        seatCounterActive = false
        skinInfo = null
    }

    override fun toString(): String {
        return "$userId $nickName forbidden=$forbidden lock=$locked"
    }

    companion object {
        fun isEqual(a:SeatUser, b:SeatUser):Boolean{
            return a == b
        }
    }

}
