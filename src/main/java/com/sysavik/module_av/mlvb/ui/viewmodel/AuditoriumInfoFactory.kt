/*
 * Creates a new, empty SafeLiveData of auditorium response info on each call; VMAuditorium passes
 * it to lazy.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.room.RoomAuditoriumResponseInfo
import com.sysavik.lib_common.util.SafeLiveData

internal object AuditoriumInfoFactory : () -> SafeLiveData<RoomAuditoriumResponseInfo> {
    override fun invoke() = SafeLiveData<RoomAuditoriumResponseInfo>()
}
