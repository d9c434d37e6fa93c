/*
 * Single-method callback that hands one LiveShowEntity to its implementer.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.LiveShowEntity

interface LiveShowListener {
    fun onLiveShowEntity(liveShowEntity: LiveShowEntity)
}
