package com.sysavik.module_av.lantaren

import com.sysavik.lib_common.bean.type.AdminActionType

/**
 * Bound reference to [AudienceLantaRenPlugin.onHookUserCardMenu].
 */
internal class HookUserCardMenuFunction(
    private val receiver: Any
) : (ArrayList<AdminActionType>, String?) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not an AudienceLantaRenPlugin.
     */
    override fun invoke(menuList: ArrayList<AdminActionType>, targetUserId: String?) {
        (receiver as AudienceLantaRenPlugin).hookUserCardMenu(menuList, targetUserId)
    }
}
