/*
 * Shows the streamer a countdown dialog when an official channel prepare-enter notification
 * arrives, and moves the streamer into the official channel room once that dialog is dismissed.
 * onNotify keeps the notification only when the start time lies ahead. onDialogDismissed reads the
 * kept notification and finds its dialog by the shared tag. The jump target depends on the current
 * live. An OBS live, or missing room info, opens the OBS page with autoLive off. Any other live
 * opens the regular streamer page with autoLive on.
 */
package com.sysavik.module_av.normallive.streamer

import live.official.OfficialRoomConfig
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelPrepareEnterNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelPrepareEnter
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.activity.LiveRoomJumpActivity
import com.sysavik.module_av.officialchannel.dialog.StartTransitionDialogFragment
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.telrira.lib.getMainScope

class NormalStreamerOfficialChannelTipPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity), IOfficialChannelPrepareEnterNotify, BaseDialogFragment.DismissListener {

    /**
     * Holds a value only while a countdown dialog from onNotify is pending; when it is null, a
     * dismissal does nothing.
     */
    private var resourceOfficialChannelPrepareEnter: ResourceOfficialChannelPrepareEnter? = null

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <B : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<B>, tag: String) {
        // Other dialogs also reach this listener, so only the countdown dialog with the tag set in
        // onNotify is handled.
        if ("NormalStreamerOfficialChannelTipPlugin_TransitionDialog" != tag) {
            return
        }

        val data = resourceOfficialChannelPrepareEnter ?: return
        val roomInfo = activity.roomInfo
        // true only when the room info is known and the live is not an OBS live
        var isNormalLive = false
        if (roomInfo != null) {
            val liveShow = roomInfo.liveShow
            if (liveShow != null) {
                if (!liveShow.isObsLive()) {
                    isNormalLive = true
                }
            }
        }
        // Missing room info or a missing live show takes this branch too, not only an OBS live.
        if (!isNormalLive) {
            getMainScope().launch(Dispatchers.Main) {
                LiveRoomJumpActivity.jump(
                    activity,
                    LiveRoomStreamerActivity::class.java,
                    {
                        // Built from the stored notification's official id and live code, with
                        // autoLive false so the OBS page does not start streaming by itself.
                        OfficialChannelService.instance.openOfficialChannelStreamerObsPageSuspend(it, true, OfficialRoomConfig(data.officialId, data.officialLiveCode, LiveShowEntity.RoomType.OfficialChannelRoom.type).apply { this.autoLive = false })
                        true
                    }, {
                        activity.finishActivity()
                    })
                OfficialChannelTrace.traceStreamerUpDownLive(3)
            }
        } else {
            LiveRoomJumpActivity.jump(
                activity,
                LiveRoomStreamerActivity::class.java,
                {
                    // Same room config as the OBS branch, but with autoLive true, so the regular
                    // page starts the live itself.
                    OfficialChannelService.instance.openOfficialChannelStreamerPageSuspend(it, true, OfficialRoomConfig(data.officialId, data.officialLiveCode, LiveShowEntity.RoomType.OfficialChannelRoom.type).apply { this.autoLive = true })
                }, {
                    activity.finishActivity()
                })
            OfficialChannelTrace.traceStreamerUpDownLive(3)
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotify(data: ResourceOfficialChannelPrepareEnter) {
        // Cleared first so that an expired notification leaves no older data behind for a later
        // dismissal.
        this.resourceOfficialChannelPrepareEnter = null

        // Milliseconds left until start, rounded up to whole seconds; startTime 10500 and currTime
        // 8000 give 2.5, so the result is 3. Each missing time counts as 0.
        val enterSeconds = (ceil(((data.startTime ?: 0L) - (data.currTime ?: 0L)) / 1000.0)).toInt()
        // A start time now or in the past shows no dialog, and the stored value stays null.
        if (enterSeconds <= 0) {
            return
        }
        this.resourceOfficialChannelPrepareEnter = data

        StartTransitionDialogFragment.Args().apply {
            this.tag = "NormalStreamerOfficialChannelTipPlugin_TransitionDialog"
            this.showSecond = enterSeconds
            this.currentType = "TYPE_ANCHOR"
        }.showDialog(activity)
    }

}
