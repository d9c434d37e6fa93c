/*
 * Creates a new, empty SafeLiveData for room-container audience data on each call, for use as a
 * lazy initializer.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.room.RoomAudienceForRoomContainer
import com.sysavik.lib_common.util.SafeLiveData

internal object AudienceContainerFactory :
    () -> SafeLiveData<RoomAudienceForRoomContainer> {
    override fun invoke() = SafeLiveData<RoomAudienceForRoomContainer>()
}
