package com.sysavik.lib_common.bean.response.room

import com.sysavik.lib_common.http.Response

/**
 * @suppress 房间内观众
 */
class RoomAuditoriumForRoomResponse : Response<RoomAudienceForRoomContainer>() {
}
