/*
 * Parameters for entering an official room, with officialMode defaulting to the official channel
 * room type. Its toString also prints autoLive, which this class does not declare, and leaves out
 * enterLiveRoomWhenFail.
 */
package live.official

import com.sysavik.lib_common.bean.LiveShowEntity
import liveparam.LiveParam

data class OfficialRoomConfig(
    var officialId: String? = null,
    var officialLiveCode: String? = null,
    var officialMode: Int = LiveShowEntity.RoomType.OfficialChannelRoom.getType(),
    var enterLiveRoomWhenFail: Boolean = false,
) : LiveParam() {
    override fun toString(): String {
        return "officialId=$officialId officialLiveCode=$officialLiveCode officialMode=$officialMode autoLive=$autoLive"
    }
}
