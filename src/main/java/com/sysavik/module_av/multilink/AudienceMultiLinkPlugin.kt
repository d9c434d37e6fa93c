/*
 * Runs the audience side of mic linking. A link begins either from the entry dialog's audio or
 * video choice or from the streamer's invitation. An acceptance from handleLinkResponse or an
 * accepted invitation leads to startLink, which creates the session over HTTP and has
 * LiveRoomManager push this user's stream while pulling the session's peers. Linkers announced
 * over IM that this user is not part of are only pulled, through startLinkStream. State is shared
 * through SytaToStateHolder: the linkers map, whose size changes redraw the seat window, and the
 * own session id, which is what isLinking tests. stopSytaTo ends either kind of session, and
 * onPluginDestroy ends them all.
 */
package com.sysavik.module_av.multilink

import android.view.View
import android.view.ViewGroup
import app.sytato.SytaToInfo
import app.sytato.buildPlatStreamMap
import app.sytato.fromLinkerInfo
import app.sytato.fromP2PEvent
import app.sytato.fromUserEntity
import com.sysavik.lib_common.bean.CreateLinkBoy
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.ServiceVideoCodec
import com.sysavik.lib_common.bean.type.SytaToType
import com.sysavik.lib_common.http.ext.parseData
import com.sysavik.lib_common.http.ext.responseErrorHandler
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.util.ObservableMap
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.im.event.imnotification.event.AbstractNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToEvent
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToResource
import com.sysavik.lib_showme.im.event.imnotification.event.multilink.InvateAudienceSytaToRespEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkAnnouncementNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.LinkP2PNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToCancelNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToRequestNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.SytaToResponseNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.resource.roominteraction.SytaToResource
import com.sysavik.lib_showme.im.event.imnotification.type.RoomInteractionNotificationSubType
import com.sysavik.lib_showme.im.event.imnotification.type.SytaToResponseType
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.im.immgr.IMManagerImpl
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.manager.liveroom.sendSytaToCancelFor
import com.sysavik.module_av.mlvb.murphy.RoomLiveCfgMgr
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogSytaToAudience
import com.sysavik.module_av.mlvb.ui.dialog.SytaToTipListener
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.multilink.dialog.ReceiveInviteAudienceUpMicDialog
import com.sysavik.module_av.multilink.http.MultiLinkHttpHolder
import com.sysavik.module_av.multilink.view.SytaToWindowView
import com.sysavik.module_av.trace.TraceStreamPullHelper
import com.sysavik.module_av.trace.TraceStreamPushHelper
import com.sysavik.showme.av.R
import app.json.JsonUtil
import handler.LinkMicSizeHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import listener.RoomNotificationListener
import log.Logger
import net.telrira.lib.getMainScope
import route.queue.RouterDispatcher
import rxbus.EventBus
import java.util.UUID
import ui.toast.ToastUtils2

/**
 * Link mic of the audience: asks the streamer, pushes its own link stream once accepted, plays the
 * other linkers announced in the room and answers the streamer's invitations.
 */
class AudienceMultiLinkPlugin(activity: LiveRoomAudienceActivity) : BaseLiveRoomAudienceActivityPlugin(activity),
    RoomNotificationListener, LiveRoomDialogSytaToAudience.SytaToActionListener, BaseDialogFragment.DismissListener,
    LinkMicSizeHandler, LinkMicEntryListener {

    /** What the link entry shows: the type of the link asked for or running. */
    class SytaToViewState(var linkType: SytaToType? = null)

    /**
     * startLink sets its link type and stopping the own session clears it; updateMicState reads it
     * to decide whether the camera switch shows.
     */
    val viewState = SytaToViewState()
    val trace = TraceStreamPullHelper("MultiLink")
    val throttler = QualityTextThrottler()
    /**
     * Null until onRootViewAttached runs; before that, size changes and window clicks have nothing
     * to act on.
     */
    var linkWindow: SytaToWindowView? = null
        private set
    /**
     * Cancelled when the streamer answers, when the own session stops, and when the plugin is
     * destroyed.
     */
    var linkRequestJob: Job? = null

    /** Every link session of the room, the own one included, keyed by session id. */
    val linkers: ObservableMap<String, SytaToInfo> get() = SytaToStateHolder.linkInfoMap

    /** The session this user asked for or links in; null when not linking. */
    var mySessionId: String?
        get() = SytaToStateHolder.sessionId
        set(value) {
            // Kept in SytaToStateHolder, so this property and isLinking read one shared value.
            SytaToStateHolder.sessionId = value
        }

    val isLinking: Boolean get() = SytaToStateHolder.hasSessionId()

    /** The state shown in the link request dialog. */
    val reqDialogStatus: SytaToTipListener get() = BusRegistry.create(SytaToTipListener::class.java)

    /**
     * Added to the shared map's size listeners in onPluginCreate and removed in onPluginDestroy,
     * so the map holds no listener for a destroyed plugin.
     */
    private val sizeListener = SytaToSizeListener(this)
    /**
     * Link type of each received invitation, keyed by its mix session id and kept from arrival
     * until the answer is sent; a missing entry means Misc.
     */
    private val invitedTypes = HashMap<String, SytaToType>()
    /**
     * Read from the activity on each access; while room info is absent it is null, so
     * sendLinkRequest returns -1 and startLink returns without doing anything.
     */
    private val liveShow: LiveShowEntity? get() = activity.roomInfo?.liveShow

    override fun onPluginCreate() {
        linkers.onSizeChangeListener.add(sizeListener)
    }

    override fun onPluginDestroy() {
        linkers.onSizeChangeListener.remove(sizeListener)
        linkRequestJob?.cancel()
        // Keys are copied first because stopSytaTo removes entries from linkers while the loop
        // runs; the own session is left out here and stopped once on the next line.
        linkers.keys.toList().filter { it != mySessionId }.forEach { stopSytaTo(it) }
        mySessionId?.let { stopSytaTo(it) }
        trace.stopPull()
    }

    override fun onRootViewAttached(rootView: View) {
        // Falls back to the root itself when no link container is found, and gives up if the root
        // is not a ViewGroup either.
        val container = rootView.findViewById<ViewGroup?>(R.id.live_room_link_mic_container) ?: rootView as? ViewGroup ?: return
        val window = SytaToWindowView(rootView.context)
        // Hidden until onSytaToSizeChange sees at least one linker.
        window.visibility = View.GONE
        window.onClickSeat = UserCardClickHandler
        // The close button ends only this user's own session and does nothing while not linking.
        window.binding?.closeBnt?.setOnClickListener { mySessionId?.let { stopSytaTo(it) } }
        window.binding?.switchCamera?.setOnClickListener { LiveRoomManager.instance.switchCamera() }
        container.addView(window)
        linkWindow = window
    }

    override fun onShowEntityLoaded(entity: LiveShowEntity) {
        // A link already running when the room is entered is played like an announced one.
        entity.linkInfo?.fromUserEntity()?.let { startLinkStream(it, it.sessionId) }
        scope.launch(Dispatchers.IO, block = ReqAndRemoveLinkerCoroutine(this))
    }

    override fun onSytaToSizeChange(map: Map<String, SytaToInfo>, lastSize: Int) {
        val window = linkWindow ?: return
        // Example: when the last linker is removed, the map is empty and the window hides; seats
        // are rebuilt from the map values in iteration order, which the LinkedHashSet keeps.
        window.visibility = if (map.isEmpty()) View.GONE else View.VISIBLE
        window.updateSeats(map.values.mapTo(LinkedHashSet()) { SytaToWindowView.SeatInfo(it.sessionId, it.headerUrl, it.linkerUid) })
    }

    fun logLinkEvent(msg: String) {
        Logger.d(TAG, msg)
        // Each event goes both to Logger and to DebugMgr's log.
        DebugMgr.getInstance().log("连麦", msg)
    }

    fun isMicMuted(): Boolean = LiveRoomManager.instance.isMuted

    /** A new link session id, made by the asking side. */
    fun getLinkIdentity(): String = UUID.randomUUID().toString()

    /** Sends the link request to the streamer; 0 sent, 1 banned, -1 failed. */
    suspend fun sendLinkRequest(linkType: SytaToType, sessionId: String): Int {
        // With no show loaded this returns -1, the same code as a failed send.
        val show = liveShow ?: return -1
        val event = SytaToRequestNotificationEvent(
            IMUserEntity(UserProfileCache.getInstance().user), SytaToResource(show.groupId, linkType, null, sessionId)
        )
        // Suspends until AskSytaToCallback resumes the continuation, and the returned code comes
        // from that callback. The request travels as a JSON text message sent peer-to-peer to the
        // streamer's user id.
        return suspendCancellableCoroutine {
            IMManagerImpl.getInstance().sendP2PTextMsg(show.user?.userId, JsonUtil.toJson(event), AskSytaToCallback(it))
        }
    }

    /** The streamer's answer to this user's request: accepted starts the link, refused ends the request. */
    fun handleLinkResponse(event: SytaToResponseNotificationEvent) {
        val resource = event.resource ?: return
        val sessionId = resource.mixSessionId ?: return
        // Answers for any other session are dropped; after the user cancels, mySessionId is null,
        // so a late acceptance starts nothing.
        if (sessionId != mySessionId) return
        // The pending request job is no longer needed once an answer for this session has arrived.
        linkRequestJob?.cancel()
        if (!resource.isAccept) {
            logLinkEvent("[ask sytato resp] refused")
            ToastUtils2.showResource(R.string.av_room_link_mic_failed)
            stopSytaTo(sessionId)
            return
        }
        // The type in the response wins, then the one stored in SytaToStateHolder; with neither,
        // no link starts.
        startLink(resource.linkType ?: SytaToStateHolder.sytaToType ?: return, sessionId)
    }

    /** Creates the link session and pushes this user's link stream, playing the other linkers of the session. */
    private fun startLink(linkType: SytaToType, sessionId: String) = scope.launch {
        val show = liveShow ?: return@launch
        // The normal capture resolution pair is sent to the server as the encoder and decoder
        // settings of the new session.
        val (encoder, decoder) = RoomLiveCfgMgr.getNormalCaptureResolution()
        val detail = MultiLinkHttpHolder.getApi()
            .createSytaTo(CreateLinkBoy(show.user?.userId, show.liveCode, linkType, sessionId, encoder, decoder))
            .parseData(responseErrorHandler())?.detail
        // The id is checked again after the network call because the user may have cancelled
        // meanwhile; a failed or outdated create is ended through stopSytaTo.
        if (detail == null || sessionId != mySessionId) {
            logLinkEvent("[create sytato] fail $sessionId")
            stopSytaTo(sessionId)
            return@launch
        }
        val me = UserProfileCache.getInstance()
        viewState.apply(linkTypeUpdater(linkType))
        linkers[sessionId] = SytaToInfo(sessionId, me.userId, me.user?.avatar, linkType, detail.pullStreamUrl, detail.accPullStreamUrl)
        val others = HashMap<String, SytaToInfo>()
        detail.peers?.forEach { peer ->
            val info = peer.fromLinkerInfo(linkType)
            // Peers without a session id are skipped; others keeps just this call's peers, which
            // become the pull stream map given to the push call.
            info.sessionId?.let { others[it] = info; linkers[it] = info }
        }
        // Only a video link draws its local preview, into the window's link video view; an audio
        // link passes null.
        val pushView = if (linkType == SytaToType.Video) linkWindow?.binding?.avLinkVideoView else null
        // An unknown or missing codec name falls back to H264, and missing stream URLs are passed
        // as empty strings.
        LiveRoomManager.instance.startSytaToForLinker(
            detail.channelType, linkType == SytaToType.Misc,
            ServiceVideoCodec.fromName(detail.pushStreamCodec) ?: ServiceVideoCodec.H264,
            detail.accPullStreamUrl ?: "", detail.pullStreamUrl ?: "", detail.pushStreamUrl ?: "",
            null, PushCallback(this@AudienceMultiLinkPlugin, sessionId, linkType, detail), pushView,
            others.buildPlatStreamMap(
                { key, _ -> SessionReportCallback(this@AudienceMultiLinkPlugin, key) },
                { key -> SessionObserverFactory(this@AudienceMultiLinkPlugin, linkType, others.getValue(key))(key) }
            ),
            null, LinkDataObserver(this@AudienceMultiLinkPlugin, linkType, sessionId)
        )
    }

    /** Plays a linker of the room that this user does not link with. */
    fun startLinkStream(info: SytaToInfo, streamId: String?) {
        val sessionId = info.sessionId ?: return
        // Neither this user's own session nor a session whose linker is this user is pulled, so
        // the own stream is never played back as a remote one.
        if (sessionId == mySessionId || info.linkerUid == UserProfileCache.getInstance().userId) return
        // A linker with no link type is treated as Misc, the type the audio choice uses.
        val linkType = info.linkType ?: SytaToType.Misc
        logLinkEvent("[startLinkStream] $sessionId stream=$streamId")
        // The entry is stored before the URL check, so a linker with no usable URL still counts in
        // linkers but gets no stream.
        linkers[sessionId] = info
        // The acc URL wins when non-empty; example: an empty acc URL with a pull URL set plays the
        // pull URL and passes false as the flag below.
        val url = info.accPullStreamUrl?.takeIf { it.isNotEmpty() } ?: info.pullStreamUrl ?: return
        scope.launch {
            LiveRoomManager.instance.startSytaToForAudience(
                sessionId, SessionReportCallback(this@AudienceMultiLinkPlugin, sessionId), url,
                !info.accPullStreamUrl.isNullOrEmpty(), info.pullView,
                SessionObserverFactory(this@AudienceMultiLinkPlugin, linkType, info)(sessionId)
            )
        }
    }

    /** On mic the room sound is echo-cancelled and a video linker may switch its camera. */
    fun updateMicState(onMic: Boolean) {
        // With no audio play stream, the echo cancellation step is skipped.
        LiveRoomManager.instance.audioPlayStream?.enableAEC(onMic)
        linkWindow?.binding?.switchCamera?.visibility =
            if (onMic && viewState.linkType == SytaToType.Video) View.VISIBLE else View.GONE
    }

    /** Ends a link session: this user's own (request or link) or another linker's that was played. */
    fun stopSytaTo(sessionId: String) {
        // Computed before anything changes, because the own branch clears mySessionId later.
        val mine = sessionId == mySessionId
        linkers.remove(sessionId)
        throttler.clear(sessionId)
        // Removal from linkers happens on the calling thread; everything else runs on the main
        // scope.
        getMainScope().launch {
            if (mine) {
                logLinkEvent("[stopSytaTo] own session $sessionId")
                linkRequestJob?.cancel()
                mySessionId = null
                viewState.linkType = null
                // The request dialog goes back to the choice of a voice or a video link, and the streamer is told
                // over IM, so its request list and link window drop this user.
                reqDialogStatus.showTip(null, R.string.av_room_link_mic_type)
                val hostId = liveShow?.user?.userId
                val groupId = liveShow?.groupId
                // The cancel message goes out only when both the streamer id and the group id are
                // known.
                if (hostId != null && groupId != null) sendSytaToCancelFor(LiveRoomManager.instance, hostId, groupId)
                TraceStreamPushHelper.getLazyInstance().stop()
                updateMicState(false)
                RouterDispatcher.setReady(true)
                EventBus.getInstance().post(CommonInteraction("CanScroll").setData(CommonInteraction.Entry("SytaTo", true)))
                // The server-side destroy runs on IO and finishes before the local linker streams
                // are stopped.
                withContext(Dispatchers.IO) { DestroySytaToCoroutine(sessionId)(this) }
                val manager = LiveRoomManager.instance
                // Built after this session's removal above, the stream map holds only the
                // remaining linkers, and the room's own pull URL is handed back to the manager.
                manager.stopSytaToForLinker(liveShow?.pullStreamUrl, linkers.buildPlatStreamMap(), manager.audioPlayStream?.context?.videoView)
            } else {
                // For another linker, only its pulled stream is stopped, together with the pull
                // trace.
                LiveRoomManager.instance.stopSytaToForAudience(sessionId)
                trace.stopPull()
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onNotificationEvent(message: AbstractNotificationEvent<*, *, *>) {
        // Events whose subtype is not a room interaction type give null and fall to the else
        // branch.
        when (message.subType as? RoomInteractionNotificationSubType) {
            RoomInteractionNotificationSubType.Link_Response ->
                scope.launch(Dispatchers.Main.immediate, block = LinkResponseCoroutine(this, message as SytaToResponseNotificationEvent))
            RoomInteractionNotificationSubType.Link_Announcement ->
                AnnouncementHandler(this)((message as LinkAnnouncementNotificationEvent).resource)
            RoomInteractionNotificationSubType.Link_P2P ->
                (message as LinkP2PNotificationEvent).fromP2PEvent().let { startLinkStream(it, message.resource?.streamId) }
            RoomInteractionNotificationSubType.Link_Cancel ->
                SessionFinishHandler(this)((message as SytaToCancelNotificationEvent).resource?.mixSessionId ?: mySessionId ?: return)
            RoomInteractionNotificationSubType.InviteAudienceSytaTo -> {
                val event = message as InvateAudienceSytaToEvent
                val mixSessionId = event.resource?.mixSessionId ?: return
                // The invited type is kept for the answer built in onDialogDismissed.
                event.resource?.linkType?.let { invitedTypes[mixSessionId] = it }
                scope.launch(block = InviteAudienceDialogCoroutine(this, event, mixSessionId))
            }
            else -> Unit
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(dialog: BaseDialogFragment<T>, tag: String) {
        // Only dismissals of the invitation dialog are handled here.
        if (tag != INVITE_DIALOG_TAG) return
        val args = dialog.builder as? ReceiveInviteAudienceUpMicDialog.ReceiveInviteAudienceUpMicDialogArgs ?: return
        val sessionId = args.param as? String ?: return
        val fromUid = args.fromUid ?: return
        // Accepting needs button 1 and no running link; example: a user who clicks accept while
        // already linking sends N.
        val accept = args.userClickBnt == 1 && !isLinking
        scope.launch {
            val resource = InvateAudienceSytaToResource().apply {
                setGroupId(liveShow?.groupId)
                this.accept = if (accept) SytaToResponseType.Y else SytaToResponseType.N
                mixSessionId = sessionId
                linkType = invitedTypes[sessionId] ?: SytaToType.Misc
            }
            val event = InvateAudienceSytaToRespEvent(IMUserEntity(UserProfileCache.getInstance().user), resource)
            val sent = suspendCancellableCoroutine<Int> {
                IMManagerImpl.getInstance().sendP2PTextMsg(fromUid, JsonUtil.toJson(event), AcceptSytaToCallback(it))
            }
            // An accepted invitation becomes this user's link session.
            val linkType = invitedTypes.remove(sessionId) ?: SytaToType.Misc
            // isLinking is tested again because another link may have started while the answer was
            // being sent; the link starts only when the send reported 0.
            if (accept && sent == 0 && !isLinking) {
                mySessionId = sessionId
                SytaToStateHolder.sytaToType = linkType
                startLink(linkType, sessionId)
            }
        }
    }

    /** The link entry opens the dialog asking the streamer for an audio or video link. */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun openLinkMic() {
        // A new dialog is built each time openLinkMic is called.
        LiveRoomDialogSytaToAudience(activity).show()
    }

    override fun onAudioSelected() {
        // An audio-only request uses the Misc type.
        scope.launch { askSytaToCoroutine(SytaToType.Misc) }
    }

    override fun onVideoSelected() {
        scope.launch { askSytaToCoroutine(SytaToType.Video) }
    }

    override fun onCancelSelected() {
        // Does nothing when no own session exists.
        mySessionId?.let { stopSytaTo(it) }
    }

    companion object {
        private const val TAG = "AudienceMultiLinkPlugin"
        /**
         * Tag that onDialogDismissed matches before treating a dismissal as the answer to an
         * invitation.
         */
        private const val INVITE_DIALOG_TAG = "AudienceMultiLinkPlugin_ReceiveInviteAudienceUpMicDialog"
    }
}
