/*
 * Acts as a predicate over room menu entries that returns true only for an entry whose menu item
 * is forbid_manage, and false for every other item.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem

internal object ForbidManageFilter : (RoomMenuEntry) -> Boolean {
    override fun invoke(it: RoomMenuEntry): Boolean {
        return when (it.menuItem) {
            RoomMenuItem.forbid_manage -> {
                true
            }
            else -> {
                false
            }
        }
    }

}
