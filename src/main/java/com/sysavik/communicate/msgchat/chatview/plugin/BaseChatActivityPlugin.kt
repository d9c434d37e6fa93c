/*
 * Base class for chat screen plugins that ties EventBus registration to the plugin lifecycle. The
 * plugin is registered in onCreate and unregistered in onDestroy2, so subclasses receive bus
 * events only between those two calls.
 */
package com.sysavik.communicate.msgchat.chatview.plugin

import com.sysavik.communicate.msgchat.chatview.ChatActivity
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.util.kt.registerSafely
import com.sysavik.lib_common.util.kt.unregisterSafely
import org.greenrobot.eventbus.EventBus

open class BaseChatActivityPlugin(val activity: ChatActivity): BaseActivityPlugin<ChatActivity>(activity) {

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().registerSafely(this)
    }

    override fun onDestroy2() {
        super.onDestroy2()
        EventBus.getDefault().unregisterSafely(this)
    }
}
