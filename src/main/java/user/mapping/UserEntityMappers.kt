/*
 * Copies user fields into a SeatUser. When old is given, it is reused so that fields these mappers
 * don't set keep their values; otherwise a new SeatUser is built.
 */
package user.mapping

import com.sysavik.lib_common.bean.SimpleUserEntity
import com.sysavik.lib_common.lantaren.bean.SeatRespData
import seat.model.SeatUser

fun SimpleUserEntity.toChatUser(old: SeatUser?): SeatUser {
    val user = old ?: SeatUser()
    user.userId = userId
    user.avatar = avatar
    user.nickName = nickname
    return user
}

fun SeatRespData.toChatUserFromSeat(old: SeatUser?): SeatUser {
    val user = old ?: SeatUser()
    user.userId = this.user?.userId
    user.avatar = this.user?.avatar
    user.nickName = this.user?.nickname
    // Each flag is true only for the value 1.
    user.forbidden = forbidden == 1
    user.locked = locked == 1
    user.skinInfo = this.user?.skin
    return user
}
