/*
 * Handles a broadcast carrying a "roomId" extra, which it treats as the room owner's user id, and
 * navigates to that live room. If an audience or streamer room activity is already on the activity
 * stack, it reopens the room by id with the foreground flag enabled. Otherwise it opens the room
 * for a user built from the id.
 */
package com.sysavik.module_av.keeplive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import activity.ActivityStack

class NotificationReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.let {
            // A null intent or a missing or empty roomId ends the call with no navigation.
            val roomId = it.getStringExtra("roomId")
            if (roomId != null && roomId.isNotEmpty()) {
                // A live room is already open: bring it back; otherwise open the room by its owner
                if (ActivityStack.getInstance()
                        .containsActivity(LiveRoomAudienceActivity::class.java) || ActivityStack.getInstance()
                        .containsActivity(LiveRoomStreamerActivity::class.java)
                ) {
                    ShowMeNavigator.getInstance().openLiveRoomById(roomId) { intent ->
                        intent.enableForeground()
                    }
                } else {
                    // Only userId is set on the new entity; KeepLiveService fills roomId with the
                    // show owner's user id, which is why it fits here.
                    val user = BasicUserEntity()
                    user.userId = roomId
                    ShowMeNavigator.getInstance().openLiveRoomForUser(user)
                }
            }
        }
    }
}
