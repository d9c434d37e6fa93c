/*
 * Keeps one group of activity plugins, registered under the name "roomType", matched to the room
 * mode carried by each LiveShowEntity update. The plugin remembers the last room type it handled
 * and ignores updates whose mode is unchanged. When the mode changes, it removes the whole group
 * first and then adds a fresh set for a normal room, a LantaRen room or an official channel room.
 * Any other room type leaves the group empty. All of the work runs from onShowEntityUpdated, and
 * the constructed plugins share the same activity and its pluginManager.
 */
package com.sysavik.module_av.officialchannel.audience

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.LiveShowEntity.RoomType
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager
import com.sysavik.module_av.gift.AudienceLiveRoomGiftPlugin
import com.sysavik.module_av.hengfu.AudienceHengFuPlugin
import com.sysavik.module_av.liveroomfollowguide.AudienceFollowGuidePlugin
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.audience.gravity.GravitySensorPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.dialog.videodialog.view.LiveVideoModeLayout
import com.sysavik.module_av.multilink.AudienceMultiLinkPlugin
import com.sysavik.module_av.normallive.audience.AudienceTopInfoPlugin
import com.sysavik.module_av.normallive.audience.NormalAudienceOfficialChannelTipPlugin
import com.sysavik.module_av.normallive.audience.NormalAudienceProcessPlugin
import com.sysavik.module_av.poke.AudiencePokePlugin
import com.sysavik.module_av.lantaren.AudienceLantaRenPlugin
import com.sysavik.module_av.lantaren.gift.AudienceLantaRenGiftPlugin
import com.sysavik.module_av.lantaren.hello.AudienceLantaRenSayHiPlugin
import com.sysavik.module_av.lantaren.lineupmic.AudienceLantaRenLinUpMicPlugin
import com.sysavik.module_av.lantaren.lockroom.AudienceLantaRenLockRoomPlugin
import com.sysavik.module_av.lantaren.mini.LantaRenMiniPlugin
import com.sysavik.module_av.lantaren.mini.closebnt.LantaRenMiniCloseBntPlugin
import com.sysavik.module_av.lantaren.morefunctiondialog.AudienceViewRoomMoreFunctionDialogPlugin
import com.sysavik.module_av.lantaren.personvoiceroom.VideoSeatChatAreaLayoutPlugin
import com.sysavik.module_av.lantaren.rewardrecord.AudienceLantaRenRewardRecordPlugin
import com.sysavik.module_av.lantaren.roombk.AudienceLantaRenBkPlugin
import com.sysavik.module_av.lantaren.roominfo.AudienceLantaRenRoomInfoPlugin
import com.sysavik.module_av.lantaren.seatcounter.AudienceLantaRenSeatCounterPlugin
import com.sysavik.module_av.lantaren.share.LantaRenSharePlugin
import com.sysavik.module_av.lantaren.smile.AudienceLantaRenSmilePlugin
import com.sysavik.module_av.lantaren.toparea.AudienceLantaRenTopInfoPlugin
import com.sysavik.module_av.lantaren.uprecommend.AudienceLantaRenUpRecommendPlugin
import com.sysavik.module_av.lantaren.video.AudienceLantaRenVideoPlugin
import com.sysavik.showme.av.R
import log.Logger

/**
 * Loads the plugin group matching the room type whenever the room mode changes.
 */
class AudienceRoomTypeLoaderPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity) {
    /**
     * Nothing is set up at creation; plugins are only loaded when the first entity update arrives.
     */
    override fun onPluginCreate() {

    }

    /**
     * Starts as null, so the first update always differs from it and loads a group.
     */
    private var lastRoomType: LiveShowEntity.RoomType? = null

    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        // mode is the numeric room type; RoomType.valueOf(int) maps an unknown code to NormalRoom.
        val mode = RoomType.valueOf(entity.mode)
        // Logs the previous and new modes on every update, including those that cause no change.
        Logger.d("AudienceRoomTypeLoaderPlugin", "[onGetLiveShowEntity] lastmode=$lastRoomType newmode=$mode")
        // Repeated updates with the same mode skip this block, so the existing plugins are not
        // torn down and rebuilt.
        if (lastRoomType != mode) {
            // Removing by group name drops every plugin added under "roomType" for the previous
            // mode. This has to happen before the new set is added, or plugins for both modes
            // would run together.
            activity.pluginManager.removePluginByName("roomType")
            // Recorded before the when, so an unhandled type is also remembered and a repeat of it
            // causes no further removal.
            lastRoomType = mode
            when (mode) {
                RoomType.NormalRoom -> {
                    // The live_video_mode view is looked up here and handed to the process plugin
                    // that needs the video layout.
                    val liveLayout: LiveVideoModeLayout = activity.findViewById(R.id.live_video_mode)
                    val pluginManager = activity.pluginManager
                    // Each plugin is added under the same "roomType" name, so the next mode change
                    // removes all of them together.
                    pluginManager.addPluginsToGroup(
                        "roomType",
                        AudiencePokePlugin(activity),
                        GravitySensorPlugin(activity),
                        AudienceTopInfoPlugin(activity),
                        NormalAudienceProcessPlugin(activity, liveLayout),
                        NormalAudienceOfficialChannelTipPlugin(activity),
                        AudienceFollowGuidePlugin(activity),//普通直播订阅
                        AudienceHengFuPlugin(activity),
                        AudienceLiveRoomGiftPlugin(activity),
                        AudienceMultiLinkPlugin(activity),
                        LantaRenSharePlugin(activity)
                    )
                }
                // The LantaRen group reuses NormalAudienceProcessPlugin and
                // AudienceFollowGuidePlugin with an extra false argument, alongside the
                // LantaRen-specific plugins. Some plugins, such as AudienceLantaRenVideoPlugin,
                // also receive the shared video layout.
                RoomType.LantaRen -> {
                    // This is the same view lookup as in the normal-room branch, and it is
                    // repeated here because each branch builds its own list.
                    val liveLayout: LiveVideoModeLayout = activity.findViewById(R.id.live_video_mode)
                    val pluginManager: BaseActivityPluginManager<LiveRoomAudienceActivity, BaseLiveRoomAudienceActivityPlugin> =
                        activity.pluginManager
                    pluginManager.addPluginsToGroup(
                        "roomType",
                        AudienceLantaRenTopInfoPlugin(activity),
                        NormalAudienceProcessPlugin(activity, liveLayout, false),
                        AudienceLantaRenPlugin(activity),
                        AudienceLantaRenVideoPlugin(activity, liveLayout),
                        AudienceLantaRenRoomInfoPlugin(activity),
                        AudienceFollowGuidePlugin(activity, false),
                        AudienceLantaRenSmilePlugin(activity),
                        AudienceViewRoomMoreFunctionDialogPlugin(activity),
                        AudienceLantaRenSeatCounterPlugin(activity),
                        AudienceLantaRenGiftPlugin(activity),
                        AudienceLantaRenUpRecommendPlugin(activity),
                        AudienceHengFuPlugin(activity),
                        AudienceLantaRenBkPlugin(activity),
                        AudienceLantaRenSayHiPlugin(activity),
                        AudienceLantaRenRewardRecordPlugin(activity),
                        AudienceLantaRenLockRoomPlugin(activity),
                        LantaRenSharePlugin(activity),
                        VideoSeatChatAreaLayoutPlugin(activity),
                        LantaRenMiniPlugin(activity),
                        LantaRenMiniCloseBntPlugin(activity),
                        AudienceLantaRenLinUpMicPlugin(activity),
                    )
                }
                // The official channel group shares the gravity, poke, HengFu and gift plugins
                // with the normal room. It uses official-channel versions of the status, top info,
                // follow and process plugins and adds OpenLiveSelectDialogPlugin.
                RoomType.OfficialChannelRoom -> {
                    val liveLayout: LiveVideoModeLayout = activity.findViewById(R.id.live_video_mode)
                    val pluginManager: BaseActivityPluginManager<LiveRoomAudienceActivity, BaseLiveRoomAudienceActivityPlugin> =
                        activity.pluginManager
                    // OfficialChannelAudienceProcessPlugin gets the video layout found just above.
                    // The rest of this group take only the activity.
                    pluginManager.addPluginsToGroup(
                        "roomType",
                        GravitySensorPlugin(activity),
                        AudiencePokePlugin(activity),
                        OfficialChannelAudienceStatusPlugin(activity),
                        OfficialChannelAudienceTopInfoPlugin(activity),
                        OfficialChannelAudienceFollowPlugin(activity),
                        OfficialChannelAudienceProcessPlugin(activity, liveLayout),
                        OpenLiveSelectDialogPlugin(activity),
                        AudienceHengFuPlugin(activity),
                        AudienceLiveRoomGiftPlugin(activity)
                    )
                }

                else -> {}
            }
        }
    }


}
