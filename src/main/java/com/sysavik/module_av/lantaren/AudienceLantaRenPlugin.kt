/*
 * Runs the audience-side seat area of a multi-seat voice room. On create it enters room mode. If
 * the activity already holds a show entity, it inflates the seat layout into the video container,
 * binds LantaRenSeatServer to that room and loads its seats. Seat clicks, manager menu picks,
 * user-card admin actions and dismissed dialogs all lead to a few helpers (upMic, setSeatMute,
 * setSeatLock, hug up or down), which check LantaRenSeatServer state on the main thread and then
 * launch a coroutine on Dispatchers.IO. The common dialog controller's tag carries the seat index
 * of the user whose card is open. Destroy always clears local seat state, but leaves the room and
 * removes the card hooks only on a real exit.
 */
package com.sysavik.module_av.lantaren

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.UiThread
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.type.AdminActionType
import com.sysavik.lib_common.coroutine.SingleCoroutineTask
import com.sysavik.lib_common.functionplugin.BaseActivityPlugin
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DataObject2
import com.sysavik.lib_common.util.StatusBarUtils
import com.sysavik.lib_common.util.NetworkUtils
import com.sysavik.lib_common.util.setHeight
import com.sysavik.lib_common.view.BaseDialogFragment
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.ILantaRenSeatScreenTipNotify
import com.sysavik.lib_showme.im.event.imnotification.event.lantaren.LantaRenSeatScreenTipNotificationEvent
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.view.widget.PendantAnimationListener
import com.sysavik.lib_showme.view.widget.PendantCallback
import com.sysavik.module_av.mlvb.audience.BaseLiveRoomAudienceActivityPlugin
import com.sysavik.module_av.mlvb.ui.activity.LiveRoomAudienceActivity
import com.sysavik.module_av.mlvb.ui.controller.FloatViewCommonDialogController
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogPersonDetail
import com.sysavik.module_av.lantaren.dialog.SeatMenu
import com.sysavik.module_av.lantaren.hugupmic.LantaRenHugUpMicListDialog
import com.sysavik.module_av.lantaren.mini.RoomMiniServer
import com.sysavik.module_av.lantaren.mini.LantaRenSeatServer
import com.sysavik.showme.av.R
import com.sysavik.showme.av.databinding.AvLantarenPluginBinding
import rxbus.EventBus
import callback3.AdminActionCallback
import callback3.ViewClickCallback
import seatlayout.SeatAreaMarginListener
import com.bumptech.glide.Glide
import room.RoomModeController
import seat.model.SeatUser
import router.RouterHolder
import log.Logger
import ui.toast.ToastUtils2
import event.ResultEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.ThreadMode

class AudienceLantaRenPlugin(activity: LiveRoomAudienceActivity) :
    BaseLiveRoomAudienceActivityPlugin(activity), SeatMenu.SeatMenuListener,
    PendantAnimationListener, SeatStateListener, PendantCallback, AdminActionCallback,
    BaseDialogFragment.DismissListener, ViewClickCallback, ILantaRenSeatScreenTipNotify, SeatActionListener,
    SeatAreaMarginListener {
    /**
     * Null until setupSeatArea inflates the layout and null again after destroy, so every use goes
     * through a safe call.
     */
    internal var binding: AvLantarenPluginBinding? = null
    private var videoContainer: ViewGroup? = null
    /**
     * Registered once on the dialog controller in onShowEntityUpdated and removed in
     * onPluginDestroy only on a real exit.
     */
    private var userCardMenuHook: HookUserCardMenuAction? = null
    private var userCardDialogHook: InitUserCardDialogAction? = null
    /**
     * One task runner per seat, eight in all, tagged with its index, so show and hide work for one
     * seat goes through that seat's own runner; a seat index of 8 or more finds no runner in
     * onSeatState and is dropped. LazyThreadSafetyMode.NONE relies on onSeatState running on the
     * main thread.
     */
    private val seatScopes: List<SingleCoroutineTask> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<SingleCoroutineTask>().apply {
            repeat(8) { index ->
                this.add(SingleCoroutineTask(scope).also { it.tag = "AudienceLantaRenPlugin_$index" })
            }
        }
    }

    /**
     * Appends the current seat layout from LantaRenSeatServer to every user-operation log line, so
     * each logged action shows the seat state at that moment.
     */
    internal fun logUserOp(msg: String) {
        Logger.d(TAG, "[userop] $msg ${LantaRenSeatServer.describeSeats()}")
    }

    override fun onPluginCreate() {
        RoomModeController.enterRoom()
        // Must be found before onShowEntityUpdated, because setupSeatArea inflates the seat layout
        // into this container.
        videoContainer = activity.findViewById(R.id.video_level)
        (activity as LiveRoomAudienceActivity).roomInfo?.liveShow?.let { entity ->
            onShowEntityUpdated(entity)
        }
    }

    /**
     * Runs for every destroy reason: the view is detached and local seat state is cleared even
     * when room data is kept for a quick exit.
     */
    override fun onPluginDestroy() {
        disposables.dispose()
        binding?.let { b ->
            videoContainer?.removeView(b.root)
        }
        binding = null
        // Only these two reasons count as a real exit; for any other reason the room stays joined
        // and the user-card hooks stay registered on the dialog controller.
        if (destroyReason == BaseActivityPlugin.DestroyReason.DestroyByPluginManager || destroyReason == BaseActivityPlugin.DestroyReason.ActivityFinish) {
            // 只有在真正退出的时候才清除房间数据，快退的时候房间数据要存着。
            if (!RoomMiniServer.getInstance().isMiniMode) {
                RoomModeController.leaveRoom()
            }
            userCardMenuHook?.let {
                (activity as LiveRoomAudienceActivity).commonDialogController.adminActionListeners.remove(it)
            }
            userCardDialogHook?.let {
                (activity as LiveRoomAudienceActivity).commonDialogController.personDetailListeners.remove(it)
            }
            userCardMenuHook = null
            userCardDialogHook = null
        }
        LantaRenSeatServer.clearLocalState()
    }

    override fun usesPluginLifecycle(): Boolean {
        // Always true, so the plugin always takes part in the plugin lifecycle.
        return enabled
    }

    /**
     * May run more than once per room. setupSeatArea and the hook registration guard themselves,
     * while attachRoom, bindRoom and the seat refresh run on every update.
     */
    override fun onShowEntityUpdated(entity: LiveShowEntity) {
        setupSeatArea()
        val uid = UserProfileCache.getInstance().uid
        RoomModeController.attachRoom(entity, uid)
        LantaRenSeatServer.bindRoom(entity)
        // A show entity without audio room data leaves the current seat list untouched instead of
        // clearing it.
        entity.audioRoomData?.seats?.let { LantaRenSeatServer.updateAllSeats(it) }
        val commonDialogController = (activity as LiveRoomAudienceActivity).commonDialogController
        // These listeners are added on the first entity update only.
        if (userCardMenuHook == null) {
            userCardMenuHook = HookUserCardMenuAction(this).also { commonDialogController.adminActionListeners.add(it) }
        }
        if (userCardDialogHook == null) {
            userCardDialogHook = InitUserCardDialogAction(this).also { commonDialogController.personDetailListeners.add(it) }
        }
    }

    override fun onExitRoom() {
        LantaRenSeatServer.exitRoom()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onSeatAction(seatIndex: Int, userId: String) {
        hugUpMic(seatIndex, userId)
    }

    private fun hugDownMic(userId: String?) {
        // Posts the request off the main thread; a null userId is passed through to the coroutine
        // unchanged.
        scope.launch(Dispatchers.IO, block = HugDownMicCoroutine(userId))
    }

    private fun hugUpMic(seatIndex: Int, userId: String) {
        scope.launch(Dispatchers.IO, block = HugUpMicCoroutine(seatIndex, userId))
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun <T : BaseDialogFragment.Builder> onDialogDismissed(
        dialog: BaseDialogFragment<T>,
        tag: String
    ) {
        // This tag must match the one set on LantaRenHugUpMicListDialog.Params in
        // onMenuItemClick. Dismissals of any other dialog are ignored.
        if (tag == "AudienceLantaRenPlugin_HugUpMic") {
            val params = dialog.builder as? LantaRenHugUpMicListDialog.Params ?: return
            val userId = params.userId ?: return
            if (userId.isEmpty()) return
            // customParam was set to the chosen seat index when the hug-up dialog was opened in
            // onMenuItemSelected.
            val seatIndex = params.customParam as Int
            hugUpMic(seatIndex.toInt(), userId)
        }
    }

    private fun setupSeatArea() {
        // Guard so repeated entity updates reuse the same inflated layout instead of adding a
        // second copy to the container.
        if (binding != null) return
        // Inflated with attachToRoot true, so the root lands in videoContainer; onPluginDestroy
        // removes it from there.
        binding = AvLantarenPluginBinding.inflate(activity.layoutInflater, videoContainer, true)
        with(binding!!) {
            seatArea?.init(scope, this@AudienceLantaRenPlugin)
            // Until a status bar height is known, 0 is used, so the top bar starts at d_91 alone
            // and grows by the status bar height once it is reported.
            StatusBarUtils.statusBarHeightOf(activity).observeWithDefault(0) { statusBarHeight ->
                binding?.apply {
                    topBarHeight?.apply {
                        setHeight(
                            AppContext.applicationContext.resources.getDimensionPixelSize(
                                R.dimen.d_91
                            ) + statusBarHeight
                        )
                    }
                }
            }
            seatArea?.onClickSeat = onClickSeat@{ seatIndex: Int, seatInfo: SeatUser ->
                if (seatInfo.isUserIdEmpty()) {
                    if (!UserProfileCache.getInstance().isLoggedIn) {
                        RouterHolder.getInstance()
                            .build("/login/activity")
                            .navigation()
                        return@onClickSeat
                    }
                    if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                        ToastUtils2.showWithGravityFlagged(
                            AppContext.applicationContext.resources.getString(
                                R.string.network_error_tip
                            ), Gravity.CENTER, true
                        )
                        return@onClickSeat
                    }
                    // Managers and the host get a menu for the empty seat; every other logged-in
                    // user goes straight to upMic.
                    if (LantaRenSeatServer.hasAdminRole() || LantaRenSeatServer.isHostSelf()) {
                        // Always four items: up-mic, hug up-mic, then lock or unlock and open or
                        // close mic, each picked from the seat's current state. onMenuItemSelected
                        // matches the chosen text against these same strings.
                        val menuList: MutableList<String> = ArrayList()
                        menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_upmic))
                        menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_hug_upmic))
                        if (seatInfo.locked) {
                            menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_seat_unlock))
                        } else {
                            menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_seat_lock))
                        }
                        if (seatInfo.forbidden) {
                            menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_seat_openmic))
                        } else {
                            menuList.add(AppContext.applicationContext.resources.getString(R.string.lantaren_seat_closemic))
                        }
                        SeatMenu.SeatMenuBuilder().apply {
                            tag = "ManagerSeatMenuDialog"
                            windowGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                            windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                            windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
                            menuText = menuList
                            // Carries the seat index and the seat's user id back to
                            // onMenuItemSelected, which reads field1 as Int and field2 as String?.
                            passParam = DataObject2(seatIndex, seatInfo.userId)
                            opSeatIndex = seatIndex
                            showDialog(activity)
                        }
                    } else {
                        logUserOp("audience upmic $seatIndex")
                        upMic(seatIndex)
                    }
                } else {
                    // Occupied seat: the card request goes out on the bus, and
                    // InitUserCardDialogAction later brings the dialog back to
                    // hookInitPersonDetailDialog.
                    EventBus.getInstance()
                        .post(CommonDialogInteraction("UserCardClick").setData(seatInfo.userId))
                }
            }
            LantaRenSeatServer.speakRequest.observe(this@AudienceLantaRenPlugin) { speakRequest ->
                if (speakRequest == null) return@observe
                // The icon's tag1 records the current state. onViewClicked2 reads it and does the
                // opposite action, so "mute" asks to speak and "unmute" releases the mic.
                if (speakRequest) {
                    val view = (activity as LiveRoomAudienceActivity).functionController.view
                    view?.lantaren_mic_switch?.apply {
                        setImageResource(R.drawable.av_lantaren_mic_unmute)
                        setTag(R.id.tag1, "unmute")
                    }
                } else {
                    val view = (activity as LiveRoomAudienceActivity).functionController.view
                    view?.lantaren_mic_switch?.apply {
                        setImageResource(R.drawable.av_lantaren_mic_mute)
                        setTag(R.id.tag1, "mute")
                    }
                }
            }
            LantaRenSeatServer.seatedStateView.observe(this@AudienceLantaRenPlugin) {
                val view = (activity as LiveRoomAudienceActivity).functionController.view
                // A null value counts as not seated, so the mic switch is hidden until the server
                // reports true.
                view?.lantaren_mic_switch?.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Example: seat 3 exists, is empty and is locked. A plain audience member gets the locked-seat
     * toast and nothing is sent, while the host or an admin goes on to the hooks and the IO
     * coroutine.
     */
    internal fun upMic(seatIndex: Int) {
        // An index outside the seat list, for example -1 or one past the last seat, ends here
        // without a request.
        LantaRenSeatServer.getSeats().getOrNull(seatIndex) ?: return
        if (!LantaRenSeatServer.isSeatEmpty(seatIndex)) return
        if (!LantaRenSeatServer.isHostSelf() && !LantaRenSeatServer.hasAdminRole()) {
            if (LantaRenSeatServer.isSeatLocked(seatIndex)) {
                ToastUtils2.showWithGravityFlagged(
                    AppContext.applicationContext.resources.getString(R.string.lantaren_upmic_lock_seat),
                    Gravity.CENTER,
                    true
                )
                return
            }
        }
        val activity = (activity as LiveRoomAudienceActivity)
        // any registered hook may consume the up-mic click
        for (interceptor in activity.hookClickUpMic) {
            if (interceptor(seatIndex)) {
                return
            }
        }
        scope.launch(Dispatchers.IO, block = UpMicCoroutine(seatIndex, this))
    }

    private fun closeMic() {
        LantaRenSeatServer.releaseMic()
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onMenuItemSelected(tag: String, position: Int, text: String, passParam: Any?) {
        // Only choices from the manager seat menu built in setupSeatArea are handled; other menus
        // that share this callback fall through.
        if (tag == "ManagerSeatMenuDialog") {
            logUserOp("manager select menu=$text")
            if (passParam !is DataObject2<*, *>) return
            val seatIndex = passParam.field1 as Int
            val userId = passParam.field2 as String?
            when (text) {
                AppContext.applicationContext.resources.getString(R.string.lantaren_hug_upmic) -> {
                    LantaRenHugUpMicListDialog.Params().apply {
                        // Must equal the tag checked in onDialogDismissed, which starts the hug-up
                        // once the dialog closes with a user picked.
                        this.tag = "AudienceLantaRenPlugin_HugUpMic"
                        customParam = seatIndex
                        anchorId = LantaRenSeatServer.roomId
                        showDialog(activity)
                    }
                }
                AppContext.applicationContext.resources.getString(R.string.lantaren_upmic) -> upMic(seatIndex)
                AppContext.applicationContext.resources.getString(R.string.lantaren_seat_openmic) -> setSeatMute(false, seatIndex)
                AppContext.applicationContext.resources.getString(R.string.lantaren_seat_closemic) -> setSeatMute(true, seatIndex)
                AppContext.applicationContext.resources.getString(R.string.lantaren_seat_lock) -> setSeatLock(true, seatIndex)
                AppContext.applicationContext.resources.getString(R.string.lantaren_seat_unlock) -> setSeatLock(false, seatIndex)
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onTopMarginChanged(marginTop: Int?) {
        (binding?.seatArea?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // A null margin resets the seat area to the default video area height.
            topMargin = marginTop ?: AppContext.applicationContext.resources.getDimensionPixelSize(
                R.dimen.lantaren_videoarea_height
            )
            // Assigning the params back makes the view apply the new top margin.
            binding?.seatArea?.layoutParams = this
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun notifyChanged() {
        (activity as LiveRoomAudienceActivity).commonDialogController.setViewVisibility(false)
        LantaRenSeatServer.leaveSeat()
    }

    @UiThread
    private fun setSeatMute(mute: Boolean, seatIndex: Int) {
        val seatInfo = LantaRenSeatServer.getSeats().getOrNull(seatIndex) ?: return
        // If the seat is already in the requested state, nothing is sent; for example, muting a
        // seat whose forbidden flag is already true returns here.
        if (mute == seatInfo.forbidden) return
        scope.launch(Dispatchers.IO, block = ForbidSeatTask(mute, seatIndex))
    }

    internal fun hookUserCardMenu(
        menuList: ArrayList<AdminActionType>,
        targetUserId: String?
    ) {
        val commonDialogController = (activity as LiveRoomAudienceActivity).commonDialogController
        // The tag holds the seat index that hookInitPersonDetailDialog stored for the card's user.
        // If that user is not seated, the index is -1, getOrNull returns null, and no seat actions
        // are added.
        val seatIndex = commonDialogController?.tag as? Int ?: return
        val seatInfo = LantaRenSeatServer.getSeats().getOrNull(seatIndex) ?: return
        if (!LantaRenSeatServer.isHostSelf() && !LantaRenSeatServer.hasAdminRole()) return
        // Each toggle offers the opposite of the seat's current state: a forbidden seat gets
        // unmute, a locked seat gets unlock.
        if (seatInfo.forbidden) {
            menuList.add(AdminActionType.SEAT_UNMUTE_MIC)
        } else {
            menuList.add(AdminActionType.SEAT_MUTE_MIC)
        }
        if (seatInfo.locked) {
            menuList.add(AdminActionType.SEAT_UNLOCK_MIC)
        } else {
            menuList.add(AdminActionType.SEAT_LOCK_MIC)
        }
        // The hug-down entry is added only when the card's target user currently sits on some
        // seat.
        if (targetUserId.isNullOrEmpty()) return
        val exists: Boolean =
            LantaRenSeatServer.getSeats().any { it.userId == targetUserId }
        if (exists) {
            menuList.add(AdminActionType.SEAT_HUG_DOWNMIC)
        }
    }

    internal fun hookInitPersonDetailDialog(commonDialogController: FloatViewCommonDialogController, personDetailDialog: LiveRoomDialogPersonDetail) {
        val targetUserId = personDetailDialog.targetUserId ?: return
        if (targetUserId.isEmpty()) return
        val seats = LantaRenSeatServer.getSeats()
        // -1 when the target user is on no seat; it is still written to the tag, and readers treat
        // it as "no seat".
        val seatIndex = seats.indexOfFirst { it.userId == targetUserId }
        commonDialogController.tag = seatIndex
        val userCardView = personDetailDialog.userCardView
        // Only the current user's own card is rearranged, and only while they are seated, to show
        // the seat controls.
        if (personDetailDialog.isSelf) {
            if(!LantaRenSeatServer.isSeated()) return
            val vb = userCardView.binding ?: return
            (vb.avRoomPersonControlStart.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
            (vb.avRoomPersonControlEnd.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
            vb.avRoomPersonControl.visibility = View.VISIBLE
            val height = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_335)
            userCardView.layoutParams.height = height
            // Reassigning the same params object makes the card apply the new height.
            userCardView.layoutParams = userCardView.layoutParams
            vb.avRoomPersonDetailAt.visibility = View.GONE
            vb.avRoomPersonDetailFocus.visibility = View.GONE
            vb.avRoomFriendStatus.visibility = View.GONE
            vb.avRoomDownmic.visibility = View.VISIBLE
            vb.sepLine.visibility = View.INVISIBLE
            // A plain seated user gets a single wide down-mic button (d_311). The host or an admin
            // also gets a mute-seat button, and down-mic shrinks to d_155 so the two share the
            // row.
            if (!LantaRenSeatServer.hasAdminRole() && !LantaRenSeatServer.isHostSelf()) {
                vb.avRoomDownmic.layoutParams?.width = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_311)
            } else {
                vb.avRoomMuteSeat.visibility = View.VISIBLE
                // The button text offers the opposite of the current state: open mic when the
                // user's own seat is muted, close mic otherwise.
                vb.avRoomMuteSeat.text = if (LantaRenSeatServer.isSeatMuted(LantaRenSeatServer.findMySeatIndex())) {
                    AppContext.applicationContext.resources.getString(R.string.lantaren_seat_openmic)
                } else {
                    AppContext.applicationContext.resources.getString(R.string.lantaren_seat_closemic)
                }
                vb.avRoomDownmic.layoutParams?.width = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_155)
            }
            vb.avRoomPersonControl.layoutParams?.height = AppContext.applicationContext.resources.getDimensionPixelSize(R.dimen.d_70)
        }
    }

    @UiThread
    private fun setSeatLock(lock: Boolean, seatIndex: Int) {
        val seatInfo = LantaRenSeatServer.getSeats().getOrNull(seatIndex) ?: return
        // If the lock state already matches, no request is sent, the same as in setSeatMute.
        if (lock == seatInfo.locked) return
        scope.launch(Dispatchers.IO, block = LockSeatCoroutine(lock, seatIndex))
    }

    internal suspend fun ImageView.loadImageAndWait(
        url: String
    ) {
        // Suspends until ImageLoadListener resumes the continuation; cancelling the coroutine
        // stops the wait but does not cancel the Glide request from here.
        suspendCancellableCoroutine<Unit> { continuation ->
            Glide.with(activity).load(url)
                .listener(ImageLoadListener(continuation, this@loadImageAndWait)).submit()
        }
    }

    internal suspend fun ImageView.showWebpAndWait(
        webpUrl: String?,
        animateMs: Int?
    ) {
        Logger.d(TAG, "call showWebpAndWait animateMs=${animateMs} url=$webpUrl")
        // coroutineScope does not return until every child launched in it has finished, including
        // any job the listener starts in the scope passed to it.
        coroutineScope {
            // Shared holder for a Job that WebpLoadListener may set; it is passed in together with
            // the scope that job can be launched in.
            val timeDisposable = AtomicReference<Job?>()
            suspendCancellableCoroutine<Unit> { continuation ->
                val opt = FitCenter()
                Glide.with(activity).load(webpUrl)
                    .optionalTransform(opt)
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(opt)
                    )
                    .skipMemoryCache(true)
                    .listener(
                        WebpLoadListener(
                            continuation,
                            animateMs,
                            this@showWebpAndWait,
                            webpUrl,
                            timeDisposable,
                            this@coroutineScope
                        )
                    )
                    .submit()
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onLantaRenSeatScreenTipNotify(event: LantaRenSeatScreenTipNotificationEvent) {
        val activity = activity as LiveRoomAudienceActivity
        // Screen tip notices for seats are shown by the chat controller, not in the seat area.
        activity.chatController.showSeatScreenTip(event)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onViewClicked2(tView: View) {
        // tag1 is set by the speakRequest observer in setupSeatArea; views without a String tag1
        // are ignored.
        val tag1 = tView.getTag(R.id.tag1) as? String ?: return
        if (tag1 == "mute") {
            logUserOp("click openmic")
            LantaRenSeatServer.requestSpeak(activity)
        } else if (tag1 == "unmute") {
            logUserOp("click closemic")
            closeMic()
        }
    }

    /**
     * Subscribed on greenrobot EventBus, not the ibus used by the other handlers, and delivered on
     * the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResultEvent?) {
        // Without a show entity there is no room to attach, so the event is dropped.
        val entity = (activity as LiveRoomAudienceActivity).roomInfo?.liveShow ?: return
        event ?: return
        // After a login succeeds, the room is attached again under the new uid carried in the
        // event message; a failed event or an empty uid changes nothing.
        if(event.success) {
            Logger.d(TAG, "login in uid=${event.message}")
            val uid = event.message
            if(!uid.isNullOrEmpty()) {
                RoomModeController.attachRoom(entity, uid)
            }
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onSeatState(param: SeatState) {
        // Show and hide for one seat both go through that seat's runner in seatScopes;
        // Main.immediate runs the task on the main thread.
        if (param.show) {
            // Returns if the seat area is not inflated or no seat view exists for this index.
            val iv = binding?.seatArea?.getAllSeatViews()?.getOrNull(param.seatIndex) ?: return
            seatScopes.getOrNull(param.seatIndex)?.runTask(
                Dispatchers.Main.immediate,
                ShowSeatSmileTask(iv, this, param)
            )
        } else {
            val iv = binding?.seatArea?.getAllSeatViews()?.getOrNull(param.seatIndex) ?: return
            seatScopes.getOrNull(param.seatIndex)?.runTask(
                Dispatchers.Main.immediate,
                HideSeatSmileTask(iv)
            )
        }
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onAnimationFinished() {
        val commonDialogController =
            (activity as LiveRoomAudienceActivity).commonDialogController
        // Reuses the seat index stored by hookInitPersonDetailDialog; -1 means the card's user is
        // not seated, so no mute change happens.
        val seatIndex = commonDialogController.tag as? Int ?: return
        if (seatIndex < 0) return
        (activity as LiveRoomAudienceActivity).commonDialogController.setViewVisibility(false)
        // Toggles the seat: a muted seat is unmuted and an unmuted seat is muted.
        setSeatMute(!LantaRenSeatServer.isSeatMuted(seatIndex), seatIndex)
    }

    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onAdminAction(
        actionType: AdminActionType,
        targetUserId: String?
    ) {
        val commonDialogController =
            (activity as LiveRoomAudienceActivity).commonDialogController
        // Every action, hug-down included, needs the stored seat index; mute and lock act on that
        // seat, while hug-down uses the target user id instead.
        val seatIndex = commonDialogController?.tag as? Int ?: return
        when (actionType) {
            AdminActionType.SEAT_UNMUTE_MIC -> setSeatMute(false, seatIndex)
            AdminActionType.SEAT_MUTE_MIC -> setSeatMute(true, seatIndex)
            AdminActionType.SEAT_UNLOCK_MIC -> setSeatLock(false, seatIndex)
            AdminActionType.SEAT_LOCK_MIC -> setSeatLock(true, seatIndex)
            AdminActionType.SEAT_HUG_DOWNMIC -> hugDownMic(targetUserId)
            else -> {}
        }
    }

    private companion object {
        private const val TAG = "AudienceLantaRenPlugin"
    }

    /**
     * Returned by usesPluginLifecycle; it is constant, so the plugin is always enabled.
     */
    private val enabled = true
    /**
     * Disposed in onPluginDestroy together with the rest of the plugin's state.
     */
    private val disposables = CompositeDisposable()

}
