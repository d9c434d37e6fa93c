/*
 * Builds the rows of a room's "more functions" dialog and hands them to the view model's
 * dataSource with postValue. The class is itself a suspend function of CoroutineScope, so a caller
 * launches it and the whole list is built in one pass of invoke. That pass reads shared
 * AtomicReference state passed in at construction, static state on LantaRenSeatServer and
 * LantaRenVideoStream, and the chat route service's unread count. Rows are appended in display
 * order: a general section always, a room settings section only for an admin or the host, and a
 * game section only when gameItems is non-empty.
 */
package com.sysavik.module_av.lantaren.morefunctiondialog.viewmodel

import android.util.TypedValue

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavik.lib_common.bean.response.room.BottomRoute
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.lantaren.bean.LantaRenData
import com.sysavik.module_av.mlvb.bean.RoomMenuItem
import com.sysavik.module_av.mlvb.ui.binder.TitleTextBinder
import com.sysavik.module_av.mlvb.ui.binder.LantaRenFunctionBinder
import com.sysavik.module_av.mlvb.utils.LiveRoomFlags
import com.sysavik.module_av.lantaren.LantaRenAction
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.module_av.lantaren.video.LantaRenVideoStream

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope

import activity.ActivityStack

import com.sysavik.showme.av.R

/**
 * Each AtomicReference is read with get() while invoke runs, so the list reflects their values at
 * that moment; later changes need another run. seatCounterTimeOutDate and seatCounterSelected are
 * dereferenced with !! in the admin or host branch, so both must hold a non-null value whenever
 * that branch runs, or a NullPointerException is thrown.
 */
internal class MenuItemsRefreshCoroutine(
    private val lantaRenSubType: Int?,
    private val isRoomLock: AtomicReference<Boolean?>,
    private val gameItems: List<BottomRoute>?,
    private val viewModel: LantaRenMoreFunctionDialogPluginViewModel,
    private val seatCounterTimeOutDate: AtomicReference<Long?>,
    private val seatCounterSelected: AtomicReference<Boolean?>,
    private val isUpRecommend: AtomicReference<Boolean?>,
    private val audioRoomData: LantaRenData?
) : suspend (CoroutineScope) -> Unit {

    /**
     * res mixes title rows, RoomMenuItem items, FunctionItem objects and BottomRoute entries, so
     * it is typed as ArrayList<Any>; the order of the add calls is the order of the rows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The service is looked up by its route path, and the unchecked cast throws if navigation
        // returns null or an object of another type.
        val chatRouteService = ARouter.getInstance().build("/chat/route").navigation() as IChatRouteService
        val res = ArrayList<Any>()
        res.add(TitleTextBinder.TitleTextData(AppContext.applicationContext.resources.getString(R.string.bottom_optimize_functions)))
        // getValue reads the current value synchronously; a null value is counted as 0, so the red
        // point flag is true only for a positive count, e.g. 3 gives true, while null or 0 gives
        // false.
        val keyUnRead: Long? = (chatRouteService.sessionUnreadLiveData).getValue()
        var unRead = (keyUnRead ?: 0L)
        res.add(RoomMenuItem.my_message.createItem(false, true, unRead > 0))
        res.add(RoomMenuItem.screenshot.createItem(false))
        // Icons are resolved from the top activity's theme, so each one follows that theme; if the
        // attribute is not found, resourceId keeps its default of 0. getTopActivity must return an
        // activity here and at every later lookup.
        val resourceId = TypedValue().also { tv ->
            ActivityStack.getInstance().getTopActivity().getTheme()
                .resolveAttribute(R.attr.selector_mute, tv, true)
        }.resourceId
        res.add(LantaRenFunctionBinder.FunctionItem().apply {
            drawableId=resourceId
            title = AppContext.applicationContext.resources.getString(R.string.av_room_fun_more_mute)
            // The mute row is shown selected only when the stream is muted and the mic is enabled
            // at the same time.
            select = LantaRenVideoStream.muted && LantaRenSeatServer.micEnabled
            id=LantaRenAction.AUDIENCE_MUTE
        })
        res.add(LantaRenFunctionBinder.FunctionItem().apply {
            drawableId = TypedValue().also { tv ->
                ActivityStack.getInstance().getTopActivity().getTheme().resolveAttribute(R.attr.av_room_more_share, tv, true)
            }.resourceId
            title = AppContext.applicationContext.resources.getString(R.string.av_room_fun_more_share)
            id=LantaRenAction.VOICE_SHARE
        })

        res.add(LantaRenFunctionBinder.FunctionItem().apply {
            drawableId = TypedValue().also { tv ->
                ActivityStack.getInstance().getTopActivity().getTheme()
                    .resolveAttribute(R.attr.lantaren_reward, tv, true)
            }.resourceId
            title = AppContext.applicationContext.resources.getString(R.string.lantaren_reward_record)
            id=LantaRenAction.REWARD_RECORD
        })

        // Everything up to the matching closing brace is added only for a user with the admin role
        // or the host.
        if (LantaRenSeatServer.hasAdminRole()||LantaRenSeatServer.isHostSelf()) {
            res.add(
                TitleTextBinder.TitleTextData(
                    AppContext.applicationContext.resources.getString(
                        R.string.bottom_optimize_room_setting
                    )
                )
            )
            res.add(RoomMenuItem.forbid_manage.createItem(false))
            // The manager row needs roleLevel equal to 2 or the host; other admins see the forbid
            // row without it.
            if (LantaRenSeatServer.roleLevel == 2||LantaRenSeatServer.isHostSelf()) {
                res.add(RoomMenuItem.manager.createItem(false))
            }
            // Both welcome rows get the same flag, the negation of isWelcomeMsgRedPoint, so they
            // always agree.
            res.add(RoomMenuItem.welcome_msg.createItem(false, true, !LiveRoomFlags.isWelcomeMsgRedPoint()))
            res.add(RoomMenuItem.cus_welcome.createItem(false, true, !LiveRoomFlags.isWelcomeMsgRedPoint()))

            res.add(LantaRenFunctionBinder.FunctionItem().apply {
                drawableId = TypedValue().also { tv ->
                    ActivityStack.getInstance().getTopActivity().getTheme()
                        .resolveAttribute(R.attr.lantaren_room_info, tv, true)
                }.resourceId
                title = AppContext.applicationContext.resources.getString(R.string.lantaren_morefun_roominfo)
                id=LantaRenAction.VOICE_ROOM_INFO
            })

            res.add(LantaRenFunctionBinder.FunctionItem().apply {
                // 计时器配置项
                drawableId = TypedValue().also { tv ->
                    ActivityStack.getInstance().getTopActivity().getTheme()
                        .resolveAttribute(R.attr.lantaren_seat_counter_icon, tv, true)
                }.resourceId
                // The counter row carries the timeout and selection snapshot from the shared
                // references; both must be non-null here.
                timeOutDate = seatCounterTimeOutDate.get()!!
                select = seatCounterSelected.get()!!
                title = AppContext.applicationContext.resources.getString(R.string.lantaren_morefun_counter)
                id=LantaRenAction.SEAT_COUNTER
            })
            // With a null sub type, or any sub type other than Normal, the up recommend row is
            // left out.
            lantaRenSubType?.let {
                if (it == LantaRenData.RoomType.Normal.v) {
                    res.add(LantaRenFunctionBinder.FunctionItem().apply {
                        // 上推荐按钮
                        drawableId = TypedValue().also { tv ->
                            ActivityStack.getInstance().getTopActivity().getTheme()
                                .resolveAttribute(R.attr.lantaren_uprecomend_icon, tv, true)
                        }.resourceId
                        title = AppContext.applicationContext.resources.getString(R.string.lantaren_morefun_uprecommend)
                        // isUpRecommend has three states: null gives a disabled, unselected row
                        // with the close subtitle; true gives an enabled, selected row with the
                        // open subtitle; false gives an enabled, unselected row with the close
                        // subtitle.
                        enable = isUpRecommend.get()!=null
                        select = isUpRecommend.get() ==true

                        subTitle = if (isUpRecommend.get() ==true) AppContext.applicationContext.resources.getString(R.string.lantaren_switch_open) else  AppContext.applicationContext.resources.getString(R.string.lantaren_switch_close)
                        id=LantaRenAction.UP_RECOMMEND
                    })
                }
            }
            // The OBS row, and for the Normal sub type also the record live row, are added only
            // when the user is on the first seat.
            if (LantaRenSeatServer.isOnFirstSeat()) {
                res.add(LantaRenFunctionBinder.FunctionItem().apply {
                    // 导播按钮
                    drawableId = TypedValue().also { tv ->
                        ActivityStack.getInstance().getTopActivity().getTheme()
                            .resolveAttribute(R.attr.lantaren_obs_icon, tv, true)
                    }.resourceId
                    // Selection and title both follow isStreamPlaying. While a stream plays, this
                    // row and the record row share the same close title, so either one offers to
                    // stop it.
                    select = LantaRenVideoStream.isStreamPlaying
                    title = AppContext.applicationContext.resources.getString(
                        if (LantaRenVideoStream.isStreamPlaying) R.string.lantaren_morefun_obs_close
                        else R.string.lantaren_morefun_obs)
                    id=LantaRenAction.OBS_LIVE

                })
                // The record row has the same sub type rule as the up recommend row, on top of the
                // first seat check.
                lantaRenSubType?.let {
                    if (it == LantaRenData.RoomType.Normal.v) {
                        res.add(LantaRenFunctionBinder.FunctionItem().apply {
                            // 录播按钮
                            drawableId = TypedValue().also { tv ->
                                ActivityStack.getInstance().getTopActivity().getTheme()
                                    .resolveAttribute(R.attr.lantaren_recordlive_icon, tv, true)
                            }.resourceId
                            select = LantaRenVideoStream.isStreamPlaying
                            title = AppContext.applicationContext.resources.getString(
                                if (LantaRenVideoStream.isStreamPlaying) R.string.lantaren_morefun_obs_close
                                else R.string.lantaren_morefun_record_live)
                            id=LantaRenAction.RECORD_LIVE
                        })
                    }
                }
            }
            // Only an explicit true counts as locked and shows the unlock row; false or null shows
            // the lock row.
            if (isRoomLock.get() == true) {
                res.add(LantaRenFunctionBinder.FunctionItem().apply {
                    drawableId = TypedValue().also { tv ->
                        ActivityStack.getInstance().getTopActivity().getTheme()
                            .resolveAttribute(R.attr.lantaren_room_unlock_icon, tv, true)
                    }.resourceId
                    title = AppContext.applicationContext.resources.getString(R.string.lantaren_room_unlock)
                    id=LantaRenAction.UNLOCK
                })
            } else {
                res.add(LantaRenFunctionBinder.FunctionItem().apply {
                    drawableId = TypedValue().also { tv ->
                        ActivityStack.getInstance().getTopActivity().getTheme()
                            .resolveAttribute(R.attr.lantaren_room_lock_icon, tv, true)
                    }.resourceId
                    title = AppContext.applicationContext.resources.getString(R.string.lantaren_room_lock)
                    id=LantaRenAction.LOCK
                })
            }
            res.add(LantaRenFunctionBinder.FunctionItem().apply {
                drawableId = TypedValue().also { tv ->
                    ActivityStack.getInstance().getTopActivity().getTheme()
                        .resolveAttribute(R.attr.lantaren_room_lineupmic, tv, true)
                }.resourceId
                // A null audioRoomData or a queueEnabled that is not true both give the close
                // subtitle.
                subTitle = AppContext.applicationContext.resources.getString(
                    if (audioRoomData?.queueEnabled == true) R.string.lantaren_switch_open
                    else R.string.lantaren_switch_close)
                title = AppContext.applicationContext.resources.getString(R.string.lantaren_room_uplinemic)
                id=LantaRenAction.LINE_UP_MIC
            })

        }
        // Game entries are appended as they are, after their own title, so the dialog renders
        // BottomRoute objects directly; a null or empty list adds neither the title nor any
        // entries.
        gameItems?.let {
            if (it.isNotEmpty()) {
                res.add(
                    TitleTextBinder.TitleTextData(
                        AppContext.applicationContext.resources.getString(
                            R.string.bottom_optimize_game_rules
                        )
                    )
                )
                res.addAll(it)
            }
        }
        // The complete list is posted in one call and replaces whatever dataSource held before, so
        // observers see either the old list or the new one, never a partial list.
        viewModel.dataSource.postValue(res)
    }
}
