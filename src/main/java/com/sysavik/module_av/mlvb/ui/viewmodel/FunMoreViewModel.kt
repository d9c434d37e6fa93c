/*
 * Assembles ordered lists of room menu entries for several panel variants: a short list that
 * depends on whether the room is an official channel, a full list split into two titled sections,
 * a simple list and a compact list. Each builder reads feature switches from FeatureFlags, camera,
 * mute and light state from the LiveRoomManager singleton, and red-point flags from LiveRoomFlags
 * at the moment it is called. The returned lists are therefore snapshots and must be rebuilt to
 * show later changes. The unread-message entry is the only one that depends on the chat route
 * service, which is looked up once through the router and then reused.
 */
package com.sysavik.module_av.mlvb.ui.viewmodel

import androidx.annotation.StringRes
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.module_av.mlvb.bean.RoomMenuEntry
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.utils.LiveRoomFlags
import com.sysavik.showme.av.R
import feature.FeatureFlags
import app.ixsator.IxsaTorManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import net.telrira.lib.ObservableViewModel
import router.RouterHolder

class FunMoreViewModel : ObservableViewModel() {

    /**
     * Looked up on first access only, so the first menu build triggers the router navigation; the
     * cast throws if the router yields anything other than an IChatRouteService.
     */
    private val chatRouteService: IChatRouteService by lazy {
        RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService
    }

    /**
     * A section header passes true as the first constructor argument together with a string
     * resource id, unlike item entries, which are made through createItem.
     */
    private fun createTitleItem(@StringRes titleName: Int) = RoomMenuEntry(true, titleName)

    private fun createUnreadMessageItem(): RoomMenuEntry {
        val msgNewFlag = AtomicBoolean(false)
        // A missing unread value counts as zero. For example, 3 unread sessions set the flag,
        // while 0 or null clear it. The result becomes the third createItem argument below.
        msgNewFlag.set(
            (chatRouteService.sessionUnreadLiveData
                .value ?: 0L) > 0
        )
        return RoomMenuItem.my_message.createItem(false, true, msgNewFlag.get())
    }

    /**
     * An official channel room gets only the message and share entries; any other room gets four
     * entries, with link_mic first and approach_broadcast last.
     */
    fun buildOfficialChannelItems(isOfficialChannelRoom: Boolean): List<RoomMenuEntry> {
        return if (isOfficialChannelRoom) {
            listOf(
                createUnreadMessageItem(), RoomMenuItem.share.createItem(false)
            )
        } else {
            listOf(
                RoomMenuItem.link_mic.createItem(false),
                createUnreadMessageItem(),
                RoomMenuItem.share.createItem(false),
                RoomMenuItem.approach_broadcast.createItem(false)
            )
        }
    }

    /**
     * Entries keep their insertion order. The functions header starts the list and the
     * room-setting header splits it, so any new item must be added on the correct side of that
     * second header.
     */
    fun buildFullItems(beauty: Boolean): List<RoomMenuEntry> {
        return ArrayList<RoomMenuEntry>().also { list ->
            list.add(createTitleItem(R.string.bottom_optimize_functions))
            list.add(RoomMenuItem.send_barrage.createItem(false))
            // Unlike the room-setting items further down, the sticker flag is passed without
            // negation.
            list.add(
                RoomMenuItem.setting_sticker.createItem(
                    false, true, LiveRoomFlags.isStickerMsgRedPoint()
                )
            )
            // The caller's beauty value becomes the second argument of the filter entry. The
            // separate check below adds the effect entry under the same flag, so both appear or
            // neither does.
            if (FeatureFlags.beautyEnabled) {
                list.add(
                    RoomMenuItem.beauty_filter.createItem(
                        false, beauty
                    )
                )
            }
            if (FeatureFlags.beautyEnabled) {
                list.add(
                    RoomMenuItem.beauty_effect.createItem(
                        false, true, IxsaTorManager.getInstance().isNew
                    )
                )
            }
            list.add(RoomMenuItem.screenshot.createItem(false))
            if (FeatureFlags.mirrorEnabled) {
                // Inside run, isMirrorEnabled and isFrontCamera are read from the manager
                // singleton when the list is built.
                LiveRoomManager.getInstance().run {
                    list.add(
                        RoomMenuItem.switch_mirror.createItem(
                            isMirrorEnabled, isFrontCamera
                        )
                    )
                }
            }
            if (FeatureFlags.cameraSwitchEnabled) {
                list.add(RoomMenuItem.switch_camera.createItem(false))
            }
            list.add(RoomMenuItem.dress_up.createItem(false))
            if (FeatureFlags.muteEnabled) {
                list.add(RoomMenuItem.mute.createItem(LiveRoomManager.getInstance().isMuted))
            }
            if (FeatureFlags.lightEnabled) {
                LiveRoomManager.getInstance().run {
                    // The second argument is true only when the rear camera is active.
                    list.add(RoomMenuItem.light.createItem(isLightOn, !isFrontCamera))
                }
            }
            list.add(RoomMenuItem.share.createItem(false))
            list.add(createUnreadMessageItem())
            list.add(createTitleItem(R.string.bottom_optimize_room_setting))
            // These settings pass the negation of their LiveRoomFlags check. For example, if
            // isAudienceSortRedPoint returns false, the third argument is true.
            list.add(
                RoomMenuItem.audience_sort.createItem(
                    false, true, !LiveRoomFlags.isAudienceSortRedPoint()
                )
            )
            list.add(
                RoomMenuItem.show_income.createItem(
                    false, true, !LiveRoomFlags.isIncomeShowStatusSet()
                )
            )
            // The poke entry's first argument comes straight from the manager's isOpen.
            list.add(RoomMenuItem.poke.createItem(LiveRoomManager.getInstance().isOpen))
            list.add(
                RoomMenuItem.welcome_msg.createItem(
                    false, true, !LiveRoomFlags.isWelcomeMsgRedPoint()
                )
            )
            list.add(RoomMenuItem.forbid_manage.createItem(false))
            list.add(RoomMenuItem.manager.createItem(false))
            list.add(
                RoomMenuItem.cus_welcome.createItem(
                    false, true, !LiveRoomFlags.isCustomEntryWelcome()
                )
            )
        }
    }

    /**
     * Has no headers, feature-flag checks or camera state, so for the same unread and welcome-flag
     * values it always yields the same seven entries.
     */
    fun buildSimpleItems(): List<RoomMenuEntry> {
        return ArrayList<RoomMenuEntry>().also { list ->
            list.add(RoomMenuItem.screenshot.createItem(false))
            list.add(RoomMenuItem.dress_up.createItem(false))
            list.add(RoomMenuItem.share.createItem(false))
            list.add(createUnreadMessageItem())
            list.add(
                RoomMenuItem.welcome_msg.createItem(
                    false, true, !LiveRoomFlags.isWelcomeMsgRedPoint()
                )
            )
            list.add(RoomMenuItem.forbid_manage.createItem(false))
            list.add(RoomMenuItem.manager.createItem(false))
        }
    }

    /**
     * Mirrors the functions section of buildFullItems, but it leaves out the sticker item, builds
     * beauty_effect without a third argument and has no room-setting section.
     */
    fun buildCompactItems(beauty: Boolean): List<RoomMenuEntry> {
        return ArrayList<RoomMenuEntry>().also { list ->
            list.add(createTitleItem(R.string.bottom_optimize_functions))
            list.add(RoomMenuItem.send_barrage.createItem(false))
            if (FeatureFlags.beautyEnabled) {
                list.add(
                    RoomMenuItem.beauty_filter.createItem(
                        false, beauty
                    )
                )
            }
            if (FeatureFlags.beautyEnabled) {
                list.add(RoomMenuItem.beauty_effect.createItem(false))
            }
            list.add(RoomMenuItem.screenshot.createItem(false))
            if (FeatureFlags.mirrorEnabled) {
                LiveRoomManager.getInstance().run {
                    list.add(
                        RoomMenuItem.switch_mirror.createItem(
                            isMirrorEnabled, isFrontCamera
                        )
                    )
                }
            }
            if (FeatureFlags.cameraSwitchEnabled) {
                list.add(RoomMenuItem.switch_camera.createItem(false))
            }
            list.add(RoomMenuItem.dress_up.createItem(false))
            if (FeatureFlags.muteEnabled) {
                list.add(RoomMenuItem.mute.createItem(LiveRoomManager.getInstance().isMuted))
            }
            if (FeatureFlags.lightEnabled) {
                LiveRoomManager.getInstance().run {
                    list.add(RoomMenuItem.light.createItem(isLightOn, !isFrontCamera))
                }
            }
            list.add(RoomMenuItem.share.createItem(false))
            list.add(createUnreadMessageItem())
        }
    }
}
