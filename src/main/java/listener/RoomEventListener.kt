package listener

import com.sysavik.lib_common.bean.LiveShowEntity

/**
 * Bus listener (BusRegistry) told when the room's IM (Mimo) group is entered or left.
 */
interface RoomEventListener {
    fun onEnterOrExitMimoGroup(enter: Boolean, ls: LiveShowEntity)
}
