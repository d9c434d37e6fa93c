/*
 * Connects a MemberEnterWelcomeHelper to the streamer room plugin lifecycle: it subscribes on
 * create, unsubscribes on destroy, and passes on the show entity when it is bound, since the
 * helper drops welcome events until then.
 */
package com.sysavik.module_av.enterwelcome

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity

class StreamerMemberWelcomePlugin(
    activity: LiveRoomStreamerActivity,
) : BaseLiveRoomStreamerActivityPlugin(activity) {

    private val welcomeHelper = MemberEnterWelcomeHelper(activity)

    override fun onPluginCreate() {
        welcomeHelper.register()
    }

    override fun onPluginDestroy() {
        welcomeHelper.unregister()
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        welcomeHelper.setLiveShowEntity(entity)
    }
}
