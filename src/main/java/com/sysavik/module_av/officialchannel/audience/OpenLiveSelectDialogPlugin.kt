/*
 * Opening the home screen from an audience room on each received action, with callbacks that can
 * move an official channel room into the streamer activity. showCreateDialog builds an
 * OfficialRoomConfig only for an official channel room that carries channel data. Otherwise param
 * stays null and both callbacks do nothing. The two callbacks differ only in which suspend opener
 * they pass to LiveRoomJumpActivity.jump.
 */
package com.sysavik.module_av.officialchannel.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_showme.service.moduleprovider.IMainModuleService
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.officialchannel.OfficialChannelService
import com.sysavik.module_av.officialchannel.activity.LiveRoomJumpActivity
import com.sysavik.module_av.officialchannel.trace.OfficialChannelTrace
import router.RouterHolder
import app.ui.action.LiveEventSubscriber
import live.official.OfficialRoomConfig

class OpenLiveSelectDialogPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), LiveEventSubscriber {

    private fun showCreateDialog() {
        // Only set when the current room is an official channel room
        var param: OfficialRoomConfig? = null
        val roomInfo =
            activity.roomInfo
        roomInfo?.liveShow?.let {
            if (it.mode == LiveShowEntity.RoomType.OfficialChannelRoom.type) {
                // Missing channel data leaves param null even in an official room; autoLive is
                // forced to false on the config.
                it.channelData?.channel?.let { channel ->
                    OfficialRoomConfig(
                        channel.officialId,
                        channel.officialLiveCode,
                        LiveShowEntity.RoomType.OfficialChannelRoom.type
                    ).let { config ->
                        config.autoLive = false
                        param = config
                    }
                }
            }
        }
        // The `as` cast throws if navigation returns null or another type, so the route must
        // resolve to IMainModuleService.
        val mainService = RouterHolder.getInstance().build("/main/service")
            .navigation() as IMainModuleService
        mainService.openHome(activity, true, {
            // This callback opens the regular streamer page; param is captured by the lambda, so
            // its value is read when the callback runs.
            param?.let { config ->
                LiveRoomJumpActivity.jump(
                    activity,
                    LiveRoomStreamerActivity::class.java,
                    { activity ->
                        OfficialChannelService.instance
                            .openOfficialChannelStreamerPageSuspend(
                                activity, true, config
                            )
                    },
                    {
                        // No parameter is declared here, so `activity` is the plugin's audience
                        // activity, which is asked to close.
                        activity.onCloseRequested(true)
                    }
                )
                OfficialChannelTrace.traceStreamerUpDownLive(1)
            }
        }, null,
            {
                // Same flow as the first callback, but it opens the OBS streamer page instead.
                param?.let { config ->
                    LiveRoomJumpActivity.jump(
                        activity,
                        LiveRoomStreamerActivity::class.java,
                        { activity ->
                            OfficialChannelService.instance
                                .openOfficialChannelStreamerObsPageSuspend(
                                    activity, true, config
                                )
                        },
                        {
                            activity.onCloseRequested(true)
                        }
                    )
                    OfficialChannelTrace.traceStreamerUpDownLive(1)
                }
            })
    }

    /**
     * The handler runs on the main thread, so showCreateDialog can touch activity state directly.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onAction() {
        showCreateDialog()
    }
}
