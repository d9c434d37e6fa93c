/*
 * Resizes the single-person video room's chat list, chat bottom margin and gift parking offset
 * when playback starts or stops, so these areas make room for the video area. onPlaybackToggled is
 * delivered on the main thread through the bus. In person-type rooms it passes its flag on to
 * applyChatAreaLayout. In any other room type, and when the plugin is destroyed, it passes true,
 * which restores the original layout. applyChatAreaLayout broadcasts a visibility change, then
 * sets the list's max height, the chat margin and the gift margin through bus listeners, in that
 * order.
 */
package com.sysavik.module_av.lantaren.personvoiceroom

import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.view.widget.MaxRecyclerView
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.lantaren.gift.TopMarginListener
import com.sysavik.showme.av.R
import dg.ChatMarginListener
import listeners.PlaybackListener
import listeners.VisibilityListener

/**
 * 单人视频聊天区域的高度联动
 */
class VideoSeatChatAreaLayoutPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), PlaybackListener {

    /**
     * Seeds the plugin with the room's current show entity if the room info is already loaded;
     * nothing happens when roomInfo or liveShow is null.
     */
    override fun onPluginCreate() {
        activity.roomInfo?.liveShow?.let {
            onShowEntityUpdated(it)
        }
    }

    /**
     * Restores the original layout on teardown so the chat and gift areas are not left shifted
     * after the plugin goes away.
     */
    override fun onPluginDestroy() {
        applyChatAreaLayout(true)
    }

    override fun onShowEntityUpdated(entity: LiveShowEntity) {

    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onPlaybackToggled(beginOrStop: Boolean) {
        // A missing room info, show or audio room data counts as not a person room and falls to
        // the restoring branch.
        val isPersonRoom =
            activity.roomInfo?.liveShow?.audioRoomData?.type == LantaRenData.RoomType.Person.v
        if (isPersonRoom) {
            applyChatAreaLayout(beginOrStop)
        } else {
            applyChatAreaLayout(true)
        }
    }

    private fun applyChatAreaLayout(show: Boolean) {
        // Visibility listeners receive the inverse of show, so restoring the layout reports false
        // and shrinking it reports true.
        BusRegistry.create(VisibilityListener::class.java).onVisibilityChanged(!show)

        //1、聊天区域高度
        activity.findViewById<MaxRecyclerView>(R.id.liveroom_im_list)?.let {
            //初始高度
            val initHeight = ShowmeNavUtil.getScaledCardWidth()
            // show=true keeps the list at the scaled card width; otherwise the video area height
            // is added and the d_54 dimension is subtracted, e.g. 300 + 200 - 50 = 450 px.
            val toHeight = if (show) {
                initHeight
            } else {
                initHeight +
                        AppContext.applicationContext.resources
                            .getDimensionPixelSize(R.dimen.lantaren_videoarea_height) -
                        AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_54)
            }
            // The list is looked up on every call, so the resize is skipped without error if the
            // view is absent.
            it.setMaxHeight(toHeight)
        }

        //2、聊天区域向上调整 or 变回原位
        val toMargin = if (show) {
            // A null margin is passed to restore the listener's default position.
            null
        } else {
            AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_54)
        }
        // The gift offset in the next step is the sum of the d_91, two d_82 and the d_54
        // dimensions, or null to restore.
        BusRegistry.create(ChatMarginListener::class.java)
            .setBottomMargin(toMargin)

        //3、礼物停放位置
        BusRegistry.create(TopMarginListener::class.java)
            .applyTopMargin(if (show) null else {
                //礼物偏移高度
                AppContext.applicationContext.resources
                    .getDimensionPixelSize(R.dimen.d_91) +
                AppContext.applicationContext.resources
                    .getDimensionPixelSize(R.dimen.d_82) +
                AppContext.applicationContext.resources
                    .getDimensionPixelSize(R.dimen.d_82) +
                AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_54)
            })
    }
}
