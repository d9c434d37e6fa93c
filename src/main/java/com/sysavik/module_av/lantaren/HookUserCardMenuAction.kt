package com.sysavik.module_av.lantaren

import com.sysavik.lib_common.bean.type.AdminActionType

/**
 * Bound reference to [AudienceLantaRenPlugin.onHookUserCardMenu].
 */
internal class HookUserCardMenuAction(
    private val receiver: Any
) : (ArrayList<AdminActionType>, String?) -> Unit {
    /**
     * The receiver must be an AudienceLantaRenPlugin or this call throws ClassCastException.
     */
    override fun invoke(menuList: ArrayList<AdminActionType>, targetUserId: String?) {
        (receiver as AudienceLantaRenPlugin).hookUserCardMenu(menuList, targetUserId)
    }
}
