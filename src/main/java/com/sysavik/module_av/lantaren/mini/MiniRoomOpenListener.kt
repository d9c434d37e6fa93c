/*
 * Callback asking the implementer to open the mini room window.
 */
package com.sysavik.module_av.lantaren.mini

interface MiniRoomOpenListener {
    fun onOpenMiniRoom()
}
