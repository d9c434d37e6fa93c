/*
 * A state-update function that writes a fixed, non-null link type into a float window state when
 * invoked.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.SytaToType

internal class SetFloatWindowLinkType(
    private val linkType: SytaToType,
) : (StreamerMultiLinkPlugin.FloatWindowState) -> Unit {
    override fun invoke(state: StreamerMultiLinkPlugin.FloatWindowState) {
        state.type = linkType
    }
}
