package liveshow

import com.sysavik.lib_common.bean.LiveShowEntity

/**
 * Room kinds by LiveShowEntity.payRoomType: 1 public, 2 pay, 3 password, 4 password + pay.
 */
object LiveShowUtils {
    fun isPasswordRoom(entity: LiveShowEntity): Boolean = entity.payRoomType == 3 || entity.payRoomType == 4

    fun isPayRoom(entity: LiveShowEntity): Boolean = entity.payRoomType == 2 || entity.payRoomType == 4
}
