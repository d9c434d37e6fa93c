/*
 * Shows a full-size view with the lantaren_bk drawable inside the activity's room_bk container.
 * The container is found at plugin creation, show updates add the view, and destruction removes it
 * so that a later update can add it again.
 */
package com.sysavik.module_av.lantaren.roombk

import android.view.View
import android.view.ViewGroup
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.av.R

class AudienceLantaRenBkPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {
    private var container: ViewGroup? = null
    private var backgroundView: View? = null
    private fun addBackgroundView() {
        // The null check means repeated show updates add only one view.
        if (backgroundView == null) {
            val view = View(activity)
            view.setBackgroundResource(R.drawable.lantaren_bk)
            container?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            backgroundView = view
        }
    }

    override fun onPluginCreate() {
        // The container has to be found before the current show is replayed, because
        // addBackgroundView adds the view to it.
        container = activity.findViewById(R.id.room_bk)
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let { onShowEntityUpdated(it) }
    }

    override fun onPluginDestroy() {
        backgroundView?.let { container?.removeView(it) }
        backgroundView = null
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        addBackgroundView()
    }


}
