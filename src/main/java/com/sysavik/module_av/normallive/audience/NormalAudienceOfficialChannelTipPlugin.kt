/*
 * Reacts to an official-channel prepare-enter notice. It works out the whole seconds left until
 * the start and shows a transition dialog counting that time. When that dialog is dismissed, it
 * opens the official channel's audience page. The channel id stored at notify time links the two
 * steps, and only a notice with time remaining leaves a usable id behind.
 */
package com.sysavik.module_av.normallive.audience

import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.IOfficialChannelPrepareEnterNotify
import com.sysavik.lib_showme.im.event.imnotification.event.officialchannel.ResourceOfficialChannelPrepareEnter
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.dialog.StartTransitionDialogFragment
import kotlin.math.ceil

class NormalAudienceOfficialChannelTipPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), IOfficialChannelPrepareEnterNotify, BaseDialogFragment.DismissListener {

    /**
     * Cleared on each notice and set only when a dialog is shown.
     */
    private var officialId: String? = null

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        // Matches the tag given to the dialog in onNotify; dismissals of other dialogs are
        // ignored.
        when (tag) {
            "NormalAudienceOfficialChannelTipPlugin_TransitionDialog" -> {
                officialId?.let {
                    // A null or empty id opens nothing.
                    if (it.isNotEmpty()) {
                        OfficialChannelService.instance.openAudiencePage(it)
                    }
                }
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotify(data: ResourceOfficialChannelPrepareEnter) {
        officialId = null
        // Missing fields count as 0. Dividing by a Double keeps the fraction, for example (10000 −
        // 4000 − 500) / 1000.0 = 5.5.
        var second = ((data.startTime ?: 0L) - (data.currTime ?: 0L) - (data.diff ?: 0L)) / 1000.toDouble()
        // Rounding up makes 5.5 show as 6 seconds, so any remaining fraction still counts as a
        // second.
        second = ceil(second)
        second.toInt().also {
            // Returns from onNotify without a dialog when no time is left; the id stays null, so a
            // later dismissal opens nothing.
            if (it <= 0) return
            officialId = data.officialId
            // 开始弹窗
            StartTransitionDialogFragment.Args()
                .apply {
                    tag = "NormalAudienceOfficialChannelTipPlugin_TransitionDialog"
                    // The dialog counts down from these rounded seconds.
                    showSecond = it
                    currentType = "TYPE_AUDIENCE"
                }
                .showDialog(activity)
        }
    }
}
