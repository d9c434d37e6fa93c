/*
 * Makes a viewer leave a live room when its host is the logged-in user. Both the
 * show-entity-closed callback and any ResultEvent delivered on the main thread run the same check,
 * isOwnRoom, and then exitSelfRoom. exitSelfRoom shows a tip toast, then either closes the
 * activity or switches to the next or previous entry. That choice uses the activity's scroll
 * direction and current position.
 */
package com.sysavik.module_av.forbid_enter_self_room

import android.widget.Toast
import androidx.annotation.MainThread
import org.greenrobot.eventbus.Subscribe
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.showme.av.R
import event.ResultEvent
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import ui.toast.ToastCompat

class AudienceForbidEnterSelfRoomPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    override fun onShowEntityClosed(entity: LiveShowEntity) {
        if (isOwnRoom()) {
            exitSelfRoom()
        }
    }

    // Leaves the own room: closes at the list ends, otherwise moves on in the last scroll direction.
    @MainThread
    private fun exitSelfRoom() {
        val activity = activity as LiveRoomAudienceActivity
        Logger.d(
            "AudienceForbidEnterSelfRoomPlugin", "goLogicExitRoom pos=${activity.currentPosition}" +
                    "/${activity.liveShowEntities?.size} " +
                    "lastScrollDirection=${activity.scrollDirection}"
        )
        ToastCompat.showToast(Toast.makeText(AppContext.context, R.string.enter_myself_room_tip, Toast.LENGTH_SHORT))
        // With no scroll direction there is no neighbour to move to, so the room is closed.
        if (activity.scrollDirection == 0) {
            activity.onCloseRequested(true)
        } else if (activity.scrollDirection > 0 && activity.liveShowEntities != null && activity.currentPosition == activity.liveShowEntities!!.size - 1) {
            activity.onCloseRequested(true)
        } else if (activity.scrollDirection < 0 && activity.currentPosition == 0) {
            activity.onCloseRequested(true)
        } else {
            // The step follows the last scroll: with a negative direction, position 3 switches to
            // 2.
            activity.switchToPosition(activity.currentPosition + if (activity.scrollDirection > 0) 1 else -1)
        }
    }


    private fun isOwnRoom(): Boolean {
        // A logged-out viewer is never treated as the host, whatever the ids hold.
        if (UserProfileCache.getInstance().isLoggedIn().not()) {
            return false
        }
        val activity = activity as LiveRoomAudienceActivity
        // Only NormalRoom mode counts, so a room of another type is never left even if the host
        // ids match.
        return activity.roomInfo.liveShow?.mode == LiveShowEntity.RoomType.NormalRoom.type
                && activity.roomInfo?.liveShow?.user?.userId == UserProfileCache.getInstance().userId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(resultEvent: ResultEvent) {
        if (isOwnRoom()) {
            exitSelfRoom()
        }
    }
}
