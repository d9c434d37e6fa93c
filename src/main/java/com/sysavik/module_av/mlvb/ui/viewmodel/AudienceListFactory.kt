/*
 * Creates a new, empty SafeLiveData holding a list of audience info on each call, for lazy
 * delegation.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import com.sysavik.lib_common.bean.response.room.RoomAudienceInfo
import com.sysavik.lib_common.util.SafeLiveData

internal object AudienceListFactory : () -> SafeLiveData<List<RoomAudienceInfo>> {
    override
    fun invoke() = SafeLiveData<List<RoomAudienceInfo>>()
}
