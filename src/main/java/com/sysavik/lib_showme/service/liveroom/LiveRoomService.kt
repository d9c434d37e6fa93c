/*
 * Keeps track of the live show the user is currently in and of the audience members present in it.
 * When a show entity arrives, it is stored and the first 50 online members are fetched from the
 * server, and the list is replaced on the UI thread only if that show is still current. Enter and
 * exit notifications add or remove members, and leaving the group clears both the show and the
 * list. The instance registers itself on the event bus when built and is reached through its
 * router path.
 */
package com.sysavik.lib_showme.service.liveroom

import android.content.Context

import androidx.annotation.MainThread

import app.video.ApiClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.response.room.RoomAuditoriumResponseInfo
import com.sysavik.lib_common.bean.response.room.toUserEntity
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.http.ext.dataOrNull
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.liveroom.ILiveRoomInfoService
import com.sysavik.lib_common.util.ExclusionList
import com.sysavik.lib_common.util.kt.joinPiped
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_common.util.toJsonRequestBody
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberExitNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.type.PushNotificationGroupType
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import listener.RoomEventListener
import listener.RoomNotificationListener

import liveshow.LiveShowListener

import log.Logger

import net.telrira.lib.getMainScope

import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/live_show2/roominfo")
class LiveRoomService : ILiveRoomInfoService, LiveShowListener, RoomEventListener, RoomNotificationListener {

    companion object {
        // Resolves the service instance through the router
        @JvmStatic
        fun getInstance(): LiveRoomService {
            return ARouter.getInstance().build("/live_show2/roominfo").navigation() as LiveRoomService
        }
    }

    /**
     * Volatile because it is written by subscribers on the posting thread and read from coroutines
     * and the UI thread.
     */
    @Volatile
    var currentLiveShow: LiveShowEntity? = null
        private set

    // Entries are matched by user id; the lambda returns the index of an existing entry or -1
    private val audiences = ExclusionList<IMUserEntity>({ olds, new ->
        olds.indexOfFirst { it.userId == new.userId }
    })

    private fun logAudienceStatus(s: String) {

        Logger.d(
            "LiveRoomService",
            "$s count=${audiences.size} ${
                audiences.joinPiped(20) { _, it ->
                    it.userId
                }
            }"
        )
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onEnterOrExitMimoGroup(enter: Boolean, ls: LiveShowEntity) {
        if (!enter) {
            // Cleared at once, before the list clear below, so a fetch still pending for the old
            // show fails the identity check in onGetLiveShowEntity.
            currentLiveShow = null
            // Immediate dispatch clears the list inline when already on the main thread, and posts
            // the clear otherwise, keeping list changes on the main thread.
            getMainScope().launch(Dispatchers.Main.immediate) {
                audiences.clear()
            }
        }
    }


    override fun getLiveShowInfo(): LiveShowEntity? = currentLiveShow

    @MainThread
    fun hasAudience(userId: String?): Boolean {
        // A null userId never matches, and an empty list also gives false.
        return audiences.any { userId != null && it.userId == userId }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {

        // The casts below rely on each subtype arriving only as its matching event class.
        if (message.groupType == PushNotificationGroupType.RoomInteraction && message.subType is RoomInteractionNotificationSubType) {
            when (message.subType as RoomInteractionNotificationSubType) {
                RoomInteractionNotificationSubType.MemberEnter -> {
                    message as MemberEnterNotificationEvent
                    // A null user is not added, but the log line is still written.
                    message.user?.let { audiences.add(it) }
                    logAudienceStatus("Audiences[${message.user?.userId}] enter room")
                }

                RoomInteractionNotificationSubType.MemberExit -> {
                    message as MemberExitNotificationEvent
                    audiences.removeAll { it.userId == message.user?.userId }
                    logAudienceStatus("Audiences[${message.user?.userId}] exit room")
                }

                else -> {
                }
            }

        }

    }

    private val scope = SingleCoroutineTask(getMainScope())

    init {
        // The fields above are declared before this block, so they already exist when the first
        // bus event can reach a handler.
        BusRegistry.register(this)
    }

    @Subscribe(subscribeMode = ThreadMode2.Origin)
    override fun onGetLiveShowEntity(entity: LiveShowEntity, isStreamer: Boolean) {
        // Stored before the request starts so the result can later be compared against it by
        // identity.
        currentLiveShow = entity
        scope.runTask {
            // Requests the first page of 50 audience members for this anchor and live code.
            val res = ApiClient.getCoroutinesService().getNewAuditorium(
                mapOf(
                    "anchorId" to entity.user?.userId,
                    "liveCode" to entity.liveCode,
                    "pageNum" to 0,
                    "pageSize" to 50
                ).toJsonRequestBody()
            ).dataOrNull<RoomAuditoriumResponseInfo?>()
            // A null result leaves the current list untouched.
            if (null != res) {
                sureCallInUI {
                    // If another show arrived or the group was left meanwhile, the stale result is
                    // dropped. For example, with show A's fetch still pending and show B arriving,
                    // A's list is ignored.
                    if (currentLiveShow === entity) {
                        audiences.clear()
                        // A null list from the server leaves the audience list empty after the
                        // clear.
                        audiences.addAll(res.list?.map { IMUserEntity(it.toUserEntity()) } ?: emptyList())
                    }
                }
                logAudienceStatus("req current online audience")
            }
        }
    }

    /**
     * Nothing is set up here; registration happens in the init block.
     */
    override fun init(context: Context?) {}
}
