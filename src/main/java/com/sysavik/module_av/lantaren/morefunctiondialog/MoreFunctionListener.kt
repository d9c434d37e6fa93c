/*
 * Bus callbacks from the dialog: a close request, plus route and menu taps, each sent with its
 * position.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog

import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry

interface MoreFunctionListener {

    fun onClose()

    fun onRouteClicked(pos: Int, data: BottomRoute)

    fun onMenuItemChanged(pos: Int, data: RoomMenuEntry)

}
