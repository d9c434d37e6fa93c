/*
 * Streamer side of link mic. IM notifications reach onNotificationEvent: link requests fill
 * requests, which the list dialog gets through the AudienceListListener bus, and cancels take them
 * out again. P2P and announcement events go through addLinker, which puts the linker into the
 * shared linkers map and restarts playback of every linker. Accepting a request answers the user
 * over IM and arms a delayed removal job, which addLinker cancels once the linker comes up.
 * stopSytaTo ends a link by clearing local state first and then telling the server, the stream
 * manager and the linker, in that order.
 */
package com.sysavik.module_av.multilink

import android.view.View
import android.view.ViewGroup
import app.push.VideoEncodeType
import app.sytato.SytaToInfo
import app.sytato.buildPlatStreamMap
import app.sytato.fromAnnouncement
import app.sytato.fromP2PEvent
import app.sytato.toStreamParamsFromRequest
import app.sytato2.SytaToListItem
import callback3.AdminActionCallback
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.type.AdminActionType
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.http.ext.parseResponse
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.ObservableMap
import com.sysavik.lib_common.util.sureCallInUI
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkAnnouncementNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkP2PNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToCancelNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToResponseNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.type.SytaToResponseType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.manager.liveroom.sendSytaToCancelFor
import com.sysavik.module_av.mlvb.murphy.MurphyModule
import com.sysavik.module_av.mlvb.streamer.BaseLiveRoomStreamerActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomStreamerActivity
import com.sysavik.module_av.multilink.dialog.AudienceListListener
import com.sysavik.module_av.multilink.dialog.MultiSytaToListDialog
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import com.sysavik.module_av.multilink.view.SytaToWindowView
import com.sysavik.showme.av.R
import app.json.JsonUtil
import handler.LinkMicSizeHandler
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listener.RoomNotificationListener
import net.telrira.lib.getMainScope
import ui.toast.ToastUtils2

/**
 * Link mic of the streamer: keeps the audiences' link requests for the request list, answers them,
 * plays every linker of the room in the link window and ends links.
 */
class StreamerMultiLinkPlugin(activity: LiveRoomStreamerActivity) : BaseLiveRoomStreamerActivityPlugin(activity),
    RoomNotificationListener, MultiSytaToListDialog.MultiSytaToListListener, AdminActionCallback, LinkMicSizeHandler,
    LinkMicEntryListener {

    /** What the link window shows: the type of the links and a status text. */
    inner class FloatWindowState(var type: SytaToType = SytaToType.Misc) {
        /**
         * Does nothing until onRootViewAttached has created the window, because floatWindow is
         * null before that.
         */
        fun setStatusText(text: String) {
            floatWindow?.binding?.avRoomLinkStatus?.text = text
        }

        /**
         * Runs the change first and then derives the container's visibility from the resulting
         * type, so only Video shows the video container and any other type hides it.
         */
        fun update(change: (FloatWindowState) -> Unit) {
            change(this)
            floatWindow?.binding?.avLinkViewContainer?.visibility = if (type == SytaToType.Video) View.VISIBLE else View.GONE
        }
    }

    /**
     * Its type is the type of the linker that addLinker added last.
     */
    val floatWindowState = FloatWindowState()
    /**
     * Null until onRootViewAttached finds a container, so every use goes through a safe call or
     * returns early.
     */
    var floatWindow: SytaToWindowView? = null
        private set
    /**
     * stopSytaTo clears a session's entry, so a later session with the same id logs at once.
     */
    val throttler = QualityTextThrottler()

    /** The linkers of the room, keyed by link session id. */
    val linkers: ObservableMap<String, SytaToInfo> get() = SytaToStateHolder.linkInfoMap

    /**
     * Pending requests for the list dialog. A repeat request from a user replaces that user's
     * entry in place, and an accepted or linked entry is flagged isLinkMicing.
     */
    private val requests = ArrayList<SytaToListItem.UIData>()
    /**
     * Delayed-removal jobs by session id, armed in onAccept. addLinker, stopSytaTo and
     * onPluginDestroy cancel them.
     */
    private val removalJobs = HashMap<String, Job>()
    private val sizeListener = SytaToSizeListener(this)
    private val cardMenuHook = UserCardMenuHookRef(this)
    private val liveShow: LiveShowEntity? get() = activity.roomInfo?.liveShow

    override fun onPluginCreate() {
        // Keeps the link window in step with linkers. onPluginDestroy removes it before stopping
        // links, so those stops no longer drive the window.
        linkers.onSizeChangeListener.add(sizeListener)
    }

    override fun onPluginDestroy() {
        linkers.onSizeChangeListener.remove(sizeListener)
        activity.commonDialogController?.adminActionListeners?.remove(cardMenuHook)
        // Iterates a copy because stopSytaTo removes entries from linkers while the loop runs.
        linkers.toList().forEach { (sessionId, linker) -> stopSytaTo(sessionId, linker.linkerUid) }
        removalJobs.values.forEach { it.cancel() }
        removalJobs.clear()
    }

    override fun onRootViewAttached(rootView: View) {
        // Falls back to the root view itself when no link container exists, and gives up when the
        // root is not a ViewGroup.
        val container = rootView.findViewById<ViewGroup?>(R.id.live_room_link_mic_container) ?: rootView as? ViewGroup ?: return
        val window = SytaToWindowView(rootView.context)
        window.visibility = View.GONE
        window.onClickSeat = UserCardClickHandler
        window.binding?.switchCamera?.visibility = View.GONE
        // Ends every link, iterating a copy because stopSytaTo removes from linkers.
        window.binding?.closeBnt?.setOnClickListener { linkers.toList().forEach { (id, linker) -> stopSytaTo(id, linker.linkerUid) } }
        container.addView(window)
        floatWindow = window
        // Registered here and removed in onPluginDestroy.
        activity.commonDialogController?.adminActionListeners?.add(cardMenuHook)
    }

    override fun onEntityBound(entity: LiveShowEntity) {
        // Links the server no longer lists are ended.
        scope.launch(Dispatchers.IO) {
            // A failed call or a null items list returns without stopping anything. A received
            // empty list stops every linker.
            val ids = MultiLinkHttpHolder.getApi().reqMixSessionId(entity.user?.userId).parseResponse()?.items ?: return@launch
            // Switches to the main thread, because the stops change requests, linkers and the
            // window.
            sureCallInUI(StreamerReqAndRemoveLinkerCoroutine(this@StreamerMultiLinkPlugin, ids))
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun openLinkMic() = showLinkList()

    /** Opens the list of link requests. */
    fun showLinkList() {
        MultiSytaToListDialog.DialogConfig().showDialog(activity)
    }

    override fun onSytaToSizeChange(map: Map<String, SytaToInfo>, lastSize: Int) {
        val window = floatWindow ?: return
        // The window is shown while any linker exists and hidden when the map is empty.
        window.visibility = if (map.isEmpty()) View.GONE else View.VISIBLE
        // Seats are rebuilt from every linker in map order. The LinkedHashSet keeps that order and
        // drops duplicate seats.
        window.updateSeats(map.values.mapTo(LinkedHashSet()) { SytaToWindowView.SeatInfo(it.sessionId, it.headerUrl, it.linkerUid) })
        // The status text is cleared when the last linker leaves.
        if (map.isEmpty()) floatWindowState.setStatusText("")
    }

    /** A linker's card offers taking the user off the mic. */
    fun onHookUserCardMenu(list: ArrayList<AdminActionType>, userId: String?) {
        // Offers the off-mic action only when the user is the linker of at least one session.
        if (userId != null && linkers.values.any { it.linkerUid == userId }) list.add(AdminActionType.SEAT_HUG_DOWNMIC)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onAdminAction(type: AdminActionType, userId: String?) {
        // Every other action, and a missing user, is ignored.
        if (type != AdminActionType.SEAT_HUG_DOWNMIC || userId == null) return
        // One user may hold several sessions, and each of them is stopped. The keys are copied
        // first because stopSytaTo removes them.
        linkers.filterValues { it.linkerUid == userId }.keys.toList().forEach { stopSytaTo(it, userId) }
    }

    /** A linker is up: its stream is played in the link window. */
    private fun addLinker(info: SytaToInfo) {
        // Info without a session id is dropped.
        val sessionId = info.sessionId ?: return
        // Cancels the removal armed by onAccept, so an accepted linker that comes up is not ended.
        removalJobs.remove(sessionId)?.cancel()
        val linkType = info.linkType ?: SytaToType.Misc
        floatWindowState.update(SetFloatWindowLinkType(linkType))
        // Only video links get the window's video view; other types play without a view.
        info.pullView = if (linkType == SytaToType.Video) floatWindow?.binding?.avLinkVideoView else null
        // Wall-clock deadline WAIT_PUSH_MS ahead: with now at 1,000,000 ms the deadline is
        // 1,015,000 ms.
        info.waitPushingTimeOutDate = System.currentTimeMillis() + WAIT_PUSH_MS
        linkers[sessionId] = info
        // Flags the matching request. A linker without a uid is matched against an empty string.
        requests.find(MatchesLinkerUid(info.linkerUid ?: ""))?.isLinkMicing = true
        notifyList()
        floatWindowState.setStatusText(activity.getString(R.string.av_room_link_status_waiting))
        // Restarts playback for all linkers, not only the new one.
        playLinkers()
    }

    private fun playLinkers() = scope.launch {
        // Nothing is played without the room's push URL.
        val pushUrl = liveShow?.pushStreamUrl ?: return@launch
        // Each linker gets a callback from SytaToCallbackFactory and an observer carrying its link
        // type, or Misc when the linker is gone.
        val streams = linkers.buildPlatStreamMap(
            { key, uid -> SytaToCallbackFactory(linkers.getValue(key), this@StreamerMultiLinkPlugin, key)(key, uid) },
            { key -> SytaToObserver(this@StreamerMultiLinkPlugin, linkers[key]?.linkType ?: SytaToType.Misc, key) }
        )
        // While linked the push is H264, so every linker can play it; stopping a link sets the room's encoder again.
        LiveRoomManager.instance.startSytaToForStreamer(MurphyModule.sdkTypeId, streams, pushUrl, VideoEncodeType.H264)
    }

    /** Ends a link: the server, the linker (told over IM) and its play stream. */
    fun stopSytaTo(sessionId: String, userId: String?) {
        DebugMgr.getInstance().log("连麦", "[streamer stopSytaTo] $sessionId $userId")
        // Local state is cleared synchronously first, so the list and the window update at once.
        // The remote steps follow in the coroutine.
        removalJobs.remove(sessionId)?.cancel()
        linkers.remove(sessionId)
        throttler.clear(sessionId)
        // Matches by session id or by user, so the user's request is removed even when its session
        // id differs.
        requests.removeAll { it.mixSessionId == sessionId || (userId != null && it.user?.userId == userId) }
        notifyList()
        // The group id is read now, before the coroutine runs later.
        val groupId = liveShow?.groupId
        getMainScope().launch {
            // The stream is stopped only after the server call has returned.
            withContext(Dispatchers.IO) { StopSytaToCoroutine(sessionId)(this) }
            LiveRoomManager.instance.stopSytaToForStreamer(sessionId)
            // The linker is told only when both the user and the group are known. Link_Cancel
            // passes a null user, so no cancel is sent back to a user who cancelled.
            if (userId != null && groupId != null) sendSytaToCancelFor(LiveRoomManager.instance, userId, groupId)
        }
    }

    private fun notifyList() {
        // Posts a copy, so receivers never see later changes to requests.
        BusRegistry.create(AudienceListListener::class.java).onListUpdated(requests.toList())
    }

    /** Answers a link request over IM; 0 sent, -1 failed. */
    private suspend fun sendResponse(
        data: SytaToListItem.UIData, accept: SytaToResponseType,
        callback: (CancellableContinuation<Int>) -> IMManager.ResultCallback
    ): Int {
        // A request without a user yields -1 and nothing is sent.
        val toUser = data.user?.userId ?: return -1
        val resource = SytaToResource(liveShow?.groupId, data.linkType, accept, data.mixSessionId)
        val event = SytaToResponseNotificationEvent(IMUserEntity(UserProfileCache.getInstance().user), resource)
        // Suspends until the callback built from this continuation resumes it. That callback
        // decides the Int result.
        return suspendCancellableCoroutine {
            IMManagerImpl.getInstance().sendP2PTextMsg(toUser, JsonUtil.toJson(event), callback(it))
        }
    }

    override fun onAccept(data: SytaToListItem.UIData) {
        val sessionId = data.mixSessionId ?: return
        val userId = data.user?.userId ?: return
        // No link is accepted while a PK step is valid.
        if (activity.pkController?.isPkStepValid == true) {
            ToastUtils2.showResource(R.string.av_room_ling_is_pking)
            return
        }
        scope.launch {
            // Any result other than 0 counts as a failure, and the request stays unflagged.
            if (sendResponse(data, SytaToResponseType.Y) { StreamerLinkResultCallback(it) } != 0) {
                ToastUtils2.showResource(R.string.av_room_link_mic_failed)
                return@launch
            }
            data.isLinkMicing = true
            notifyList()
            // The linker has a while to come up, else the link is ended.
            removalJobs[sessionId] = scope.launch(block = DelayedLinkerRemoval(this@StreamerMultiLinkPlugin, sessionId, userId))
        }
    }

    override fun onReject(data: SytaToListItem.UIData) {
        // The request is removed before the answer is sent, so the list updates even if the send
        // fails. The send result is ignored.
        requests.removeAll(MatchesEventUser(data))
        notifyList()
        scope.launch { sendResponse(data, SytaToResponseType.N) { StreamerLinkStatusCallback(it) } }
    }

    override fun onKick(data: SytaToListItem.UIData) {
        // A request without a session id is left alone.
        stopSytaTo(data.mixSessionId ?: return, data.user?.userId)
    }

    override fun onClearAll() {
        // filter builds a copy first, so onReject can remove each entry from requests without
        // disturbing the loop.
        requests.filter(LinkerNotFlagged).forEach { onReject(it) }
    }

    override fun bindHost(dialog: MultiSytaToListDialog, tag: String) {
        // A newly bound dialog gets the current list at once.
        dialog.onListUpdated(requests.toList())
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Subtypes that are not RoomInteractionNotificationSubType become null and fall to else.
        when (message.subType as? RoomInteractionNotificationSubType) {
            RoomInteractionNotificationSubType.Link_Request -> {
                val item = (message as SytaToRequestNotificationEvent).toStreamParamsFromRequest()
                val index = FindUserIndex(requests, item)
                // A repeat request from the same user replaces the earlier entry in place.
                if (index >= 0) requests[index] = item else requests.add(item)
                notifyList()
            }
            RoomInteractionNotificationSubType.Link_Cancel -> {
                val event = message as SytaToCancelNotificationEvent
                requests.removeAll(MatchesCancelEventUser(event))
                notifyList()
                // The null user keeps stopSytaTo from sending a cancel back, and it removes
                // requests by session id only.
                linkers.filterValues { it.linkerUid == event.user?.userId }.keys.toList().forEach { stopSytaTo(it, null) }
            }
            RoomInteractionNotificationSubType.Link_P2P -> addLinker((message as LinkP2PNotificationEvent).fromP2PEvent())
            // An announcement adds only a session not yet known, while a P2P event always goes to
            // addLinker.
            RoomInteractionNotificationSubType.Link_Announcement ->
                (message as LinkAnnouncementNotificationEvent).resource.fromAnnouncement().let { info ->
                    if (info.sessionId != null && linkers[info.sessionId!!] == null) addLinker(info)
                }
            else -> Unit
        }
    }

    companion object {
        /**
         * How long a new linker has to start pushing; it sets waitPushingTimeOutDate.
         */
        private const val WAIT_PUSH_MS = 15_000L
    }
}
