/*
 * Lets the plugin's onHookUserCardMenu be passed as a list-and-user-id callback. The same list
 * instance is handed over, so the plugin can change it in place.
 */
package com.sysavik.module_av.multilink

import com.sysavik.lib_common.bean.type.AdminActionType
import java.util.ArrayList

internal class UserCardMenuHookRef(
    private val receiver: StreamerMultiLinkPlugin,
) : (ArrayList<AdminActionType>, String?) -> Unit {
    override fun invoke(list: ArrayList<AdminActionType>, s: String?) =
        receiver.onHookUserCardMenu(list, s)
}
