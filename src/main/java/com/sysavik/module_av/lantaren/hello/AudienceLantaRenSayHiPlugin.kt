package com.sysavik.module_av.lantaren.hello

import android.view.View
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.lantaren.hello.dialog.LantaRenHelloMsgDialog
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.av.R

/**
 * 语音房打招呼: the say-hi button of the voice room (shown only there) opens the say-hi messages; the
 * room owner can also edit the automatic say-hi from there.
 */
class AudienceLantaRenSayHiPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity) {

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        val isOwner = entity.user?.userId == UserProfileCache.getInstance().userId2
        activity.findViewById<View>(R.id.lantaren_sayhi)?.setOnClickListener {
            LantaRenHelloMsgDialog.DialogConfig().apply { showEditAutoSayHi = isOwner }.showDialog(activity)
        }
    }

    override fun onPluginCreate() {
        activity.findViewById<View>(R.id.lantaren_sayhi)?.visibility = View.VISIBLE
        activity.roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
    }

    override fun onPluginDestroy() {
        activity.findViewById<View>(R.id.lantaren_sayhi)?.apply { visibility = View.GONE }?.setOnClickListener(null)
    }
}
