/*
 * Registers this helper with BusRegistry and unregisters the same instance later, so the same
 * object must be used for both calls; onRoomContext ignores its argument.
 */
package activitybus

import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.view.baseview.BaseActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomBaseActivity

class SuitGiftHelper(private val activity: BaseActivity<*>, private val tag: String) {

    fun register() {
        BusRegistry.register(this)
    }

    fun unregister() {
        BusRegistry.unregister(this)
    }

    fun onRoomContext(context: LiveRoomBaseActivity.LiveRoomInfo) {
        // No-op.
    }

}
