/*
 * Base class for plugins of the streamer activity. It ties EventBus registration to the plugin
 * lifecycle and offers hook methods that subclasses override. The plugin registers in onCreate and
 * unregisters in onDestroy2, so subscriber methods in subclasses receive events only between those
 * two calls.
 */
package com.sysavik.module_av.mlvb.streamer

import android.view.View
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import app.filter.Effect
import org.greenrobot.eventbus.EventBus

open class BaseLiveRoomStreamerActivityPlugin(val activity: LiveRoomStreamerActivity): BaseActivityPlugin<LiveRoomStreamerActivity>(activity) {

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().registerSafely(this)
    }

    override fun onDestroy2() {
        super.onDestroy2()
        EventBus.getDefault().unregisterSafely(this)
    }

    /**
     * Every hook below defaults to doing nothing, so a subclass overrides only the callbacks it
     * needs and ignores the rest.
     */
    open fun onRefresh(force: Boolean) = Unit

    open fun onItemsLoaded(items: List<Effect>) = Unit

    open fun onEntityUpdated(entity: LiveShowEntity) = Unit

    open fun onRootViewAttached(rootView: View) = Unit

    open fun onStreamStart() = Unit

    open fun onStreamStop() = Unit

    open fun onPrepare() = Unit

    open fun onEntityBound(entity: LiveShowEntity) = Unit

    open fun onEntityClosed(entity: LiveShowEntity) = Unit

}
