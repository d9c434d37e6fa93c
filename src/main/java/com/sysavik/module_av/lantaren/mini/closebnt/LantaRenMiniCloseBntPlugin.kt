/*
 * Turns the room's top close button into a menu button while this plugin lives. On create it sets
 * the mini-room icon and a click opens an exit dialog; on destroy it restores the close icon and a
 * click that posts a CloseActivity interaction on the event bus.
 */
package com.sysavik.module_av.lantaren.mini.closebnt

import android.view.View
import android.widget.ImageView
import rxbus.EventBus
import com.sysavik.lib_common.util.ScreenUtil
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.lantaren.mini.closebnt.dialog.LantaRenExitDialog
import com.sysavik.showme.av.R

class LantaRenMiniCloseBntPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {

    override fun onPluginCreate() {
        val closeBnt = activity.findViewById<ImageView>(R.id.av_room_top_close)
        closeBnt.setImageResource(R.drawable.miniroom_more_icon)
        closeBnt.setOnClickListener { view -> showExitDialog(view) }
    }

    override fun onPluginDestroy() {
        val closeBnt = activity.findViewById<ImageView>(R.id.av_room_top_close)
        closeBnt.setImageResource(R.drawable.av_room_close_shadow)
        closeBnt.setOnClickListener { view -> postCloseActivity(view) }
    }

    private fun showExitDialog(v: View) {
        val loc = IntArray(2)
        v.getLocationInWindow(loc)
        // Place the dialog right below the button, measured from the right screen edge
        val y = loc[1] + v.getHeight() - ScreenUtil.getStatusBarHeight()
        // Example: screen width 1080, button at x 980 and 80 wide gives 1080 - 980 - 40 = 60, the
        // distance from the right edge to the button's centre.
        val x = ScreenUtil.getScreenWidth() - loc[0] - v.getWidth() / 2

        LantaRenExitDialog.DialogParams().apply {
            this.marginTop = y
            this.marginRight = x
            showDialog(this@LantaRenMiniCloseBntPlugin.activity)
        }
    }

    private fun postCloseActivity(view: View) {
        EventBus.getInstance().post(CommonInteraction("CloseActivity"))
    }
}
