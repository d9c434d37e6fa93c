/*
 * Mutable room settings; roomType defaults to 1, all other fields to null.
 */
package room.model

data class PayRoomSettingBean(
    var roomType: Int = 1,
    var roomPrice: Int? = null,
    var giftId: Long? = null,
    var freeTime: Int? = null,// 付费房间免费时间
    var roomPassword: String? = null//房间密码
)
