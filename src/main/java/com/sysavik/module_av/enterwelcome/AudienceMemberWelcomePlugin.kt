/*
 * Connects a MemberEnterWelcomeHelper to the audience room plugin lifecycle: it subscribes on
 * create, unsubscribes on destroy, and passes on each updated show entity, since the helper drops
 * welcome events until one is set.
 */
package com.sysavik.module_av.enterwelcome

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity

class AudienceMemberWelcomePlugin(
    activity: LiveRoomAudienceActivity,
) : BaseLiveRoomAudienceActivityPlugin(activity) {

    private val welcomeHelper = MemberEnterWelcomeHelper(activity)

    override fun onPluginCreate() {
        welcomeHelper.register()
    }

    override fun onPluginDestroy() {
        welcomeHelper.unregister()
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        welcomeHelper.setLiveShowEntity(entity)
    }
}
