/*
 * Base class for plugins attached to the live room audience activity, giving permissive or empty
 * defaults for room lifecycle hooks that subclasses override. The suspend hooks decide whether
 * leaving the room or requesting its info may go ahead, and both default to allowing it. Each
 * plugin joins the default EventBus in onCreate and leaves it in onDestroy2.
 */
package com.sysavik.module_av.mlvb.audience

import android.content.Intent
import android.view.View
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import org.greenrobot.eventbus.EventBus
import livebus.LiveRoomBusEvent

open class BaseLiveRoomAudienceActivityPlugin(val activity: LiveRoomAudienceActivity) :
    BaseActivityPlugin<LiveRoomAudienceActivity>(activity) {

    /** 是否允许退出直播间 */
    open suspend fun isLeaveAllowed(): Boolean {
        // Default answer lets the audience leave; an override may suspend before deciding.
        return true
    }

    /** Runs before the room info is requested; false when the room can't be entered. */
    open suspend fun beforeReqRoomInfo(): Boolean = true

    /** Whether the plugin is ready for the loaded live show. */
    open fun isReady(): Boolean = true

    /**
     * The loaded, updated and closed show callbacks all do nothing by default, so a plugin
     * overrides only the stages it needs.
     */
    open fun onShowEntityLoaded(entity: LiveShowEntity) {}

    open fun onShowEntityUpdated(entity: LiveShowEntity) {}

    open fun onShowEntityClosed(entity: LiveShowEntity) {}

    /**
     * 当LiveRoomAudienceActivity rootView 生成
     */
    open fun onRootViewAttached(rootView: View) {
        // nothing
    }

    /**
     * 刷新直播间数据
     */
    open fun onRefresh(force: Boolean) {}

    /**
     * Enter and exit hooks are empty by default.
     */
    open fun onEnterRoom() {}

    open fun onExitRoom() {}

    /** activity 结果 */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // nothing
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy2; a subclass that overrides onCreate without
        // calling super receives no EventBus events.
        EventBus.getDefault().registerSafely(this)
    }

    override fun onDestroy2() {
        super.onDestroy2()
        EventBus.getDefault().unregisterSafely(this)
        BusRegistry.create(LiveRoomBusEvent::class.java).register(this, "BaseLiveRoomAudienceActivityPlugin")
    }
}
