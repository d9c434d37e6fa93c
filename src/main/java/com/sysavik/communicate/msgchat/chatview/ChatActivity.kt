/*
 * Runs a one-to-one chat screen. It builds a RecyclerView adapter from several message binders,
 * wires the input bar, title, pull-to-refresh and gift buttons, then observes LiveData from
 * ChatViewAccessor.chatStore, ChatPageController and ChatActionViewModel and applies each value to
 * the adapter. Outgoing work is handed to ChatPageController.instance.onChatRoomActionListener
 * instead of being done here; this covers text sends, gift JSON, message clicks and loading
 * earlier pages. Several observers treat their LiveData as a one-shot slot: once a value is
 * handled they post null back, and each handler ignores null. Gift messages that reach send status
 * 2 with a fullscreen animation URL are marked played and queued on the float animation queue. All
 * view access goes through findViewCached, which memoizes findViewById by id for the activity's
 * lifetime.
 */
package com.sysavik.communicate.msgchat.chatview

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.ChatViewHelper
import com.sysavik.communicate.msgchat.HolderEventListener
import com.sysavik.communicate.msgchat.MsgChatHolder
import com.sysavik.communicate.msgchat.MsgChatModule
import com.sysavik.communicate.msgchat.audiomsg.AudioMsgPlugin
import com.sysavik.communicate.msgchat.audiomsg.ChatAudioMessageBinder
import com.sysavik.communicate.msgchat.chatview.bean.ChatGiftBean
import com.sysavik.communicate.msgchat.chatview.binder.ChatMessageBinder
import com.sysavik.communicate.msgchat.chatview.binder.GuestMessageBinder
import com.sysavik.communicate.msgchat.chatview.binder.OwnMessageBinder
import com.sysavik.communicate.msgchat.chatview.dialog.IMGiftMessageReSendDialog
import com.sysavik.communicate.msgchat.chatview.keepscrollend.KeepScrollEndPlugin
import com.sysavik.communicate.msgchat.chatview.plugin.BaseChatActivityPlugin
import androidx.recyclerview.widget.DefaultItemAnimator
import com.sysavik.communicate.msgchat.chatview.widget.ChatFloatAnimateQueue
import com.sysavik.communicate.msgchat.chatview.widget.ChatFloatAnimateView
import com.sysavik.communicate.msgchat.chatview.widget.ChatTitleView
import com.sysavik.communicate.msgchat.dialog.ChatEleBeanPresentedDialog
import com.sysavik.communicate.msgchat.dialog.ChatEleCoinPresentedDialog
import com.sysavik.communicate.msgchat.imagemsg.ChatImageMessageBinder
import com.sysavik.communicate.msgchat.imagemsg.ImageMsgPlugin
import com.sysavik.communicate.msgchat.viewmodel.ChatActionViewModel
import com.sysavik.communicate.msgchat.voiceroomsharemsg.ChatLantaRenShareMsgBinder
import com.sysavik.lib_common.bean.RelationshipDetail
import com.sysavik.lib_common.bean.RelationshipFollowReq
import com.sysavik.lib_common.bean.RelationshipUnFollowReq
import com.sysavik.lib_common.functionplugin.BaseActivityPluginManager
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.ibus.Subscribe
import com.sysavik.lib_common.ibus.ThreadMode2
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import com.sysavik.lib_common.service.userservice.IUserRouteService
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.util.KeyboardHider
import com.sysavik.lib_common.view.baseview.EmptyPresenterBaseActivity
import com.sysavik.lib_common.view.dialog.MessageDialog
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import com.sysavik.lib_common.view.recycleview.addOnBottomListener
import com.sysavik.lib_common.view.recycleview.isAtBottom
import com.sysavik.lib_common.view.recycleview.refreshItem
import com.sysavik.lib_common.view.recycleview.scrollToEnd
import com.sysavik.lib_common.view.recycleview.scrollToTop
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.gift.SendGiftService
import com.sysavik.lib_showme.gift.SendGiftViewModel
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogLeadCharge
import com.sysavik.lib_common.http.elebean.serviceapi.SendPackService

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

import net.fennerel.lib.MultipleViewTypeAdapter

import app.rx.BaseObserver

import app.json.JsonUtil

import app.profile.RelationType

import org.greenrobot.eventbus.EventBus

import router.RouterHolder

import control.GiftToggleListener

import ui.toast.ToastUtils2

import com.sysavik.lib_common.util.setVisibleOrGone

import keyboard.KeyboardHelper

import chatmenu.ChatMorePopup
import chatmenu.MoreAction

import msgstatus.MessageStatusInfo
import app.chat.SendStatus

import communicate.dialog.DeleteChatFriendDialog

/**
 * Reachable through the router at "/chat/activity". The activity is its own title, refresh, binder
 * and holder-event listener, so each of those callbacks lands in a method of this class.
 */
@Route(path = "/chat/activity")
class ChatActivity : EmptyPresenterBaseActivity(), ChatTitleView.TitleActionListener, SwipeRefreshLayout.OnRefreshListener, ChatMessageBinder.ActionListener, HolderEventListener {
    override fun getLayoutId(): Int {
        return R.layout.communicate_activity_chat
    }

    override fun useCustomLayout(): Boolean {
        return true
    }


    private lateinit var giftViewModel: SendGiftViewModel
    /**
     * Assigned in initWithBundle from the animateView's controller. handleGiftAnimation enqueues
     * on it, so gift handling must not run before initWithBundle.
     */
    private lateinit var animatorController: ChatFloatAnimateQueue
    /**
     * Built in initRecyclerView. Every observer and click handler below reads or mutates it, so it
     * must exist before observeViewModels attaches observers.
     */
    internal lateinit var adapter:MultipleViewTypeAdapter
    /**
     * Stays null until observeGiftInteractions creates it. Until then, the null-safe calls in
     * resetGiftService and the bus handler do nothing.
     */
    internal var giftService: SendGiftService? = null
    /**
     * Holds at most one dialog at a time. Its own dismiss listener resets this field to null, so
     * the next failure after a dismiss builds a fresh dialog. onDestroy dismisses it if it is
     * still showing.
     */
    private var leadChargeDialog: LiveRoomDialogLeadCharge? = null

    /**
     * Collects the gift bus subscription and is disposed in onDestroy. Per RxJava, anything added
     * after disposal is disposed at once.
     */
    internal val compositeDisposable = CompositeDisposable()
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes while the views are rebuilt.
     */
    private val actionViewModel: ChatActionViewModel by viewModels()
    /**
     * Callbacks invoked on every ACTION_DOWN in dispatchTouchEvent, before the keyboard-hiding
     * check runs. Outside code registers through touchListener.
     */
    private val touchListeners = mutableSetOf<(MotionEvent) -> Unit>()
    /**
     * Constructed during instance initialization, before onCreate, with the activity and three
     * plugin instances.
     */
    private val pluginManager = BaseActivityPluginManager<ChatActivity, BaseChatActivityPlugin>(
        this,
        *arrayOf<BaseChatActivityPlugin>(
            AudioMsgPlugin(this),
            ImageMsgPlugin(this),
            KeepScrollEndPlugin(this)
        )
    )

    // ===== Lifecycle =====

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers this object's @Subscribe handler (onHolderEvent) ahead of the base class's
        // creation work. onDestroy undoes this.
        BusRegistry.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregistering first stops holder events from reaching the adapter while teardown runs.
        BusRegistry.unregister(this)
        super.onDestroy()
        SendPackService.clearEntryState()
        // isFinishing lets the listener tell a real close (true) apart from a destroy caused by a
        // configuration change (false).
        ChatPageController.instance.onChatRoomActionListener?.onDestoryChatActivity(isFinishing)
        // Ends the gift interaction subscription. The dialog is then dismissed so its window is
        // not left attached to a destroyed activity.
        compositeDisposable.dispose()
        if (leadChargeDialog?.isShowing == true) leadChargeDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The listener is told about every resume, including returns from the recharge or report
        // screens opened here.
        ChatPageController.instance.onChatRoomActionListener?.onResumeChatActivity()
    }

    // ===== Initialization =====

    override fun initWithBundle(savedInstanceState: Bundle?) {
        giftViewModel = ViewModelProvider(this).get(SendGiftViewModel::class.java)
    // The cast throws ClassCastException if the view's controller is any other type.
    val giftAnimateController = findViewCached<ChatFloatAnimateView>(R.id.animateView).getController() as ChatFloatAnimateQueue
        animatorController = giftAnimateController

        // Order matters: the adapter and views must exist before loadChatData and
        // observeViewModels start delivering data into them, and giftService is created before the
        // gift buttons can reach it.
        initRecyclerView()
        initInputBar()
        initTitleBar()
        initRefresh()
        loadChatData()
        observeViewModels()
        observeGiftInteractions()
        initGiftButtons()
    }

    private fun initRecyclerView() {
        // Each binder handles its own message type; any message type without a binder is not
        // handled by this adapter.
        adapter = MultipleViewTypeAdapter.Builder()
            .setActivity(this)
            .addBinder(OwnMessageBinder(this))
            .addBinder(GuestMessageBinder(this))
            .addBinder(ChatAudioMessageBinder(this))
            .addBinder(ChatImageMessageBinder().apply {
                // Inside apply, this is the ChatImageMessageBinder itself, not the activity.
                setOnItemClickListener(ImagePreviewOpener(this))
            })
            .addBinder(ChatLantaRenShareMsgBinder().apply {
                setClickListener(LantaRenShareClick)
            })
            .build()
        findViewCached<RecyclerView>(R.id.chat_list).adapter = adapter
        findViewCached<RecyclerView>(R.id.chat_list).layoutManager = LinearLayoutManagerWrapper(this@ChatActivity)

        // With change animations off, the in-place updates used below (refreshItem, changeItem,
        // notifyItemRangeChanged) rebind rows without a cross-fade. Moves take 100 ms instead of
        // the default 250 ms.
        findViewCached<RecyclerView>(R.id.chat_list).itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
            moveDuration = 100
        }
    }

    private fun initInputBar() {
        // The rect is ignored; only a keyboard becoming visible has an effect, which is a jump to
        // the list end.
        KeyboardHelper.observeKeyboard(this) { rect, isVisible ->
            onKeyboardVisibilityChanged(rect, isVisible)
        }

        findViewCached<TextView>(R.id.bt_send).setOnClickListener { sendTextMessage(it) }

        findViewCached<EditText>(R.id.et_message).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Send is enabled only while the field holds at least one character. A null sequence
            // leaves the button state unchanged.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    findViewCached<TextView>(R.id.bt_send).setEnabled(s.length > 0)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun initTitleBar() {
        findViewCached<ChatTitleView>(R.id.title_bar_view).onTitleActionListener = this
    }

    private fun initRefresh() {
        findViewCached<SwipeRefreshLayout>(R.id.refresh_view).setOnRefreshListener(this)
    }

    private fun initGiftButtons() {
        // The intent may be null, giving a null chatType. Any value other than 1, including a
        // missing extra (0) or null, shows the gift button; 1 hides it.
        val chatType = this.intent?.getIntExtra("chatType", 0)
        if (chatType != 1) {
            findViewCached<ImageView>(R.id.btnGift).visibility = View.VISIBLE
        } else {
            findViewCached<ImageView>(R.id.btnGift).visibility = View.GONE
        }

        // Sets the peer as the gift target each time before opening the dialog; see
        // resetGiftService.
        findViewCached<ImageView>(R.id.btnGift).setThrottledClickListener { resetGiftService() }

        findViewCached<ImageView>(R.id.btnEleCoin).setThrottledClickListener { 
            ChatEleCoinPresentedDialog.show(this@ChatActivity, ChatViewHelper.getCurrentUid()) 
        }

        findViewCached<ImageView>(R.id.btnEleBean).setThrottledClickListener { 
            ChatEleBeanPresentedDialog.show(this@ChatActivity, ChatViewHelper.getCurrentUid()) 
        }
    }

    private fun observeViewModels() {
        // pendingMessages replaces the whole list, messages appends a batch, currentMessage
        // inserts one message and messageStatus patches one row. The handlers for messages,
        // currentMessage, errorMessage and titleLiveData post null after use, so LiveData's
        // redelivery to a re-attached observer (for example after recreation) finds nothing left
        // to apply.
        ChatViewAccessor.chatStore.pendingMessages.observe(this) { onMessagesUpdated(it) }
        ChatViewAccessor.chatStore.messages.observe(this) { appendMessages(it) }
        ChatViewAccessor.chatStore.currentMessage.observe(this) { onNewMessage(it) }
        ChatViewAccessor.chatStore.messageStatus.observe(this) { onMessageStatusChanged(it) }
        ChatViewAccessor.chatStore.errorMessage.observe(this) { showToast(it) }
        ChatPageController.instance.titleLiveData.observe(this) { onTitleChanged(it) }

        actionViewModel.relationshipDetail.observe(this) { updateFollowStatus(it) }
        actionViewModel.deleteFriendState.observe(this) { onDeleteFriendResult(it) }

        // Observers are attached before the query is issued. Both handlers drop results whose uid
        // is not the current peer.
        SendPackService.coinEntryData.observe(this) { updateEleCoinButton(it) }
        SendPackService.beanEntryData.observe(this) { updateEleBeanButton(it) }
        SendPackService.queryEntryState(ChatViewHelper.getCurrentUid())
        findViewCached<BackgroundView>(R.id.av_room_new_im_msg).setOnClickListener { v -> 
            onNewMessageTipsClick(v) 
        }
        // Reaching the bottom of the list rewinds the new-message tip's MotionLayout to its start
        // state.
        findViewCached<RecyclerView>(R.id.chat_list).addOnBottomListener {
            findViewCached<MotionLayout>(R.id.layout_new_message_tips).transitionToStart()
        }
    }

    private fun observeGiftInteractions() {
        giftService = SendGiftService(this, false, 2)

        // Subscribes to GiftDialogInteraction events from the rx bus, bound to this activity's
        // lifecycle and also tracked in compositeDisposable. Tags not listed below are ignored.
        rxbus.EventBus.getInstance().observe(GiftDialogInteraction::class.java)
            .compose(this.bindToLifecycle())
            .subscribe(object : BaseObserver<GiftDialogInteraction>() {
                override fun onSuccess(t: GiftDialogInteraction) {
                    when (t.tag) {
                        "GiftClick" -> giftService?.showGiftSendDialog(false)
                        "PackageClick" -> giftService?.showGiftSendDialog(true)
                        "GoToAccount" -> {
                            RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
                        }
                        "EleBeanReChangePage" -> {
                            RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
                        }
                        "IMSendGift" -> {
                            // Casting to a nullable type makes null data return early, while
                            // non-null data of another type throws ClassCastException.
                            val params = t.data as GiftDialogInteraction.GiftSendParams? ?: return
                            val giftId = params.info.id
                            val imageUrl = params.info.thumbnailUrl
                            val roomId = MsgChatModule.uid
                            val anchorUid = ChatViewHelper.getCurrentUid()
                            val coinType = params.info.coinType
                            val version = params.info.version
                            val count = params.count
                            // Positional fields shared with the package branch. This branch sets
                            // version, passes 0 after imageUrl and leaves propertyHolderId null;
                            // the package branch does the opposite for all three.
                            val giftInfo = ChatGiftBean(
                                null,
                                coinType,
                                giftId,
                                version,
                                1,
                                count,
                                roomId,
                                anchorUid,
                                "ANDROID",
                                imageUrl,
                                0,
                                null,
                                params.info.fullscreenAnimationUrl,
                                null,
                                false,
                                params.info.name
                            )

                            // The gift goes out as JSON under action code 4; nothing is inserted
                            // into the list here.
                            ChatPageController.instance.onChatRoomActionListener?.onCustomAction(4, JsonUtil.toJson(giftInfo))
                        }
                        "IMSendPackageGift" -> {
                            val params = t.data as GiftDialogInteraction.GiftSendParams? ?: return
                            val giftId = params.info.id
                            val imageUrl = params.info.thumbnailUrl
                            val roomId = MsgChatModule.uid
                            val anchorUid = ChatViewHelper.getCurrentUid()
                            val coinType = params.info.coinType
                            val count = params.count
                            val giftInfo = ChatGiftBean(
                                null,
                                coinType,
                                giftId,
                                null,
                                1,
                                count,
                                roomId,
                                anchorUid,
                                "ANDROID",
                                imageUrl,
                                1,
                                null,
                                params.info.fullscreenAnimationUrl,
                                params.info.propertyHolderId,
                                false,
                                params.info.name
                            )
                            ChatPageController.instance.onChatRoomActionListener?.onCustomAction(4, JsonUtil.toJson(giftInfo))
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Tracking the disposable here lets onDestroy end the subscription even if the
                    // lifecycle binding has not fired yet.
                    compositeDisposable.add(d)
                }
            })
    }

    // ===== Data Actions =====

    private fun loadChatData() {
        val helper = ChatViewHelper
        // Both checks are for the peer uid. Follow results come back through relationshipDetail to
        // updateFollowStatus.
        actionViewModel.friendRelationshipCheck(helper.getCurrentUid())
        actionViewModel.followRelationshipCheck(helper.getCurrentUid())
    }

    // ===== UI Event Handlers =====

    private fun onMessagesUpdated(messages: Collection<MsgChatHolder>?) {
        // Null only stops the refresh spinner. The non-null path replaces the rows and leaves the
        // spinner as it is.
        if (messages == null) {
            findViewCached<SwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
            return
        }
        // Hands every current row, from 0 to itemCount, to MessageListUpdater, which applies the
        // new collection through this activity.
        adapter.changeRange(0, adapter.itemCount, MessageListUpdater(messages, this))
    }

    private fun appendMessages(messages: Collection<MsgChatHolder>?) {
        // An empty or null batch still ends the spinner, so a load with no older messages does not
        // leave it spinning.
        if (messages.isNullOrEmpty()) {
            findViewCached<SwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
            return
        }

        // Items are added one by one in the batch's iteration order.
        messages.forEach { adapter.addItem(it) }
        // postValue is asynchronous, so the null arrives after this handler returns. It clears the
        // consumed batch so it is not appended twice.
        ChatViewAccessor.chatStore.messages.postValue(null)
        findViewCached<SwipeRefreshLayout>(R.id.refresh_view).isRefreshing = false
    }

    private fun onNewMessage(holder: MsgChatHolder?) {
        if (holder == null) return

        // Bottom position is measured before the new row goes in. If the user had scrolled up and
        // a peer message arrives, smooth is false; a message sent by me always gives true.
        val isBottom = findViewCached<RecyclerView>(R.id.chat_list).isAtBottom()
        val smooth = isBottom || holder.msgChat?.isSendByMe == true

        // A gift that already carries send status 2 can start its animation before the row is
        // placed.
        handleGiftAnimation(holder)
        // A first send whose failed status came before its row was in the list found no row: its recharge offer shows once
        // the row is in (the list takes it through a worker thread; a resent message's row is in the list already).
        val msgId = holder.msgChat?.msgId
        // A null msgId matches rows whose msgId is also null.
        val first = adapter.items.none { it is MsgChatHolder && it.msgChat?.msgId == msgId }
        val scroll = ScrollOrTipsAction(
                smooth,
                this@ChatActivity
            )
        // The trailing lambda passed to adapter.removeItem runs the scroll-or-tips action. It then
        // runs the recharge offer, but only for a first-time failed send.
        adapter.removeItem(holder) {
            scroll()
            if (first && holder.msgChat?.sendStatus == SendStatus.SEND_FAIL.v) showLeadChargeDialog(holder.msgChat?.sendFailCode)
        }
        // Clears the slot so the same message is not placed again on redelivery.
        ChatViewAccessor.chatStore.currentMessage.postValue(null)
    }

    private fun onMessageStatusChanged(event: MessageStatusInfo?) {
        if (event == null) return

        // Finds the first row with a matching msgId and patches it in place. If no row matches,
        // nothing happens, which is the case the first-send check in onNewMessage covers.
        adapter.items.forEachIndexed { index, msg ->
            if (msg is MsgChatHolder && event.messageId == msg.msgChat?.msgId) {
                msg.msgChat?.sendStatus = event.status
                // A status change to 2 can be what makes a gift eligible for its fullscreen
                // animation.
                handleGiftAnimation(msg)

                val code = msg.msgChat?.sendFailCode
                // This is a no-op unless the row's fail code is 3002 or 3005.
                showLeadChargeDialog(code)

                val list = findViewCached<RecyclerView>(R.id.chat_list)

                list.refreshItem(index)

                // Only a list already at the bottom is scrolled. The scroll is posted 500 ms after
                // the row refresh.
                if (findViewCached<RecyclerView>(R.id.chat_list).isAtBottom()) {
                    findViewCached<RecyclerView>(R.id.chat_list).postDelayed(
                        { scrollToBottom() }, 500L)
                }
                // Returning from the lambda here exits the whole method, so at most one row is
                // updated.
                return
            }
        }
    }

    private fun showToast(msg: String?) {
        if (msg == null) return
        ToastUtils2.show(msg)
        // Posting null keeps the same error from being shown again when the observer is
        // re-attached.
        ChatViewAccessor.chatStore.errorMessage.postValue(null)
    }

    private fun onTitleChanged(title: String?) {
        if (title == null) return
        findViewCached<ChatTitleView>(R.id.title_bar_view).titleText = title
        ChatPageController.instance.titleLiveData.postValue(null)
    }

    private fun updateFollowStatus(detail: RelationshipDetail) {
        // Selected means any relationship detail other than NotYet's string form.
        // onFollowStatusClicked reads this selected state to choose between follow and unfollow.
        findViewCached<AppCompatImageView>(R.id.iv_follow_status)
            .setSelected(detail.detail != RelationType.NotYet.toString())
    }

    private fun onDeleteFriendResult(success: Boolean?) {
        // False and null results are ignored. On success the method traces the event, shows a
        // toast and closes the screen 50 ms later, using a post on the list.
        if (success == true) {
            TraceManager.getInstance().trace(
                TraceEvent.ClickDeleteFriend,
                mapOf(
                    TraceEventField.accessorId to MsgChatModule.uid,
                    TraceEventField.targetId to ChatViewHelper.getCurrentUid(),
                    TraceEventField.processState to "是"
                )
            )
            ToastUtils2.showResource(R.string.video_delete_success)
            findViewCached<RecyclerView>(R.id.chat_list).postDelayed(
                { closeActivity() }, 50L)
        }
    }

    private fun showLeadChargeDialog(code: Int?) {
        // Example: code 3005 gives type 1, and code 3002 gives type 0. Any other code, including
        // null, returns without touching the dialog.
        val type = when (code) {
            3002 -> 0
            3005 -> 1
            else -> null
        } ?: return

        // The dialog is built once and reused until it is dismissed. If one is already up, a
        // second failure only updates its state.
        if (leadChargeDialog == null) {
            leadChargeDialog = LiveRoomDialogLeadCharge(this@ChatActivity).also { d ->
                d.setChargeListener { index ->
                    d.dismiss()
                    // Choice index 0 opens coin recharge and index 1 opens bean recharge. Any
                    // other index only dismisses.
                    when (index) {
                        0 -> RouterHolder.getInstance().build("/elecoin_recharge/activity").navigation()
                        1 -> RouterHolder.getInstance().build("/elebean_recharge/activity").navigation()
                    }
                }
                d.setOnDismissListener { leadChargeDialog = null }
            }
        }
        leadChargeDialog?.setState(type)
    }

    // ===== User Actions =====

    override fun onMoreClicked() = showMoreMenu()

    private fun showMoreMenu() {
        // A null loadingState counts as false. Only the four actions below are handled.
        ChatMorePopup.show(
            this,
            findViewCached<AppCompatImageView>(R.id.iv_more),
            ChatPageController.instance.loadingState.value == true
        ) { _, menuItem ->
            when (menuItem.action) {
                MoreAction.REPORT -> reportUser()
                MoreAction.BLOCK -> showBlockDialog()
                MoreAction.DELETE -> showDeleteFriendDialog()
                MoreAction.ADD_FRIEND -> addFriendRequest()
            }
        }
    }

    override fun onFollowStatusClicked() {
        // Selected sends an unfollow with the peer and own uid. Otherwise it sends a follow
        // request built from the peer uid, the shown source strings and the own uid.
        if (findViewCached<AppCompatImageView>(R.id.iv_follow_status).isSelected) {
            actionViewModel.relationshipUnFollow(
                RelationshipUnFollowReq(ChatViewHelper.getCurrentUid(), MsgChatModule.uid)
            )
        } else {
            actionViewModel.relationshipFollow(
                "私聊页面",
                RelationshipFollowReq(
                    ChatViewHelper.getCurrentUid(),
                    "SOCIAL_HUB",
                    MsgChatModule.uid,
                    MsgChatModule.uid
                )
            )
        }
    }

    private fun closeActivity() = finish()

    override fun onBackClicked() = closeActivity()

    /**
     * Casting the navigation result to IUserRouteService throws if the route yields null or
     * another type.
     */
    internal fun reportUser() = (RouterHolder.getInstance().build("/user_route/service").navigation() as IUserRouteService).openUserDetail(ChatViewHelper.getCurrentUid(), "举报用户")
    internal fun addFriendRequest() = net.weltevo.runtime.Router("showme://add_friend_request_dialog", this)
        .withParams(
            hashMapOf(
                "peerUid" to ChatViewHelper.getCurrentUid()
            )
        )
        .navigate()

    /**
     * Blocking runs only from confirm, after the dialog is dismissed.
     */
    internal fun showBlockDialog() = MessageDialog(this).apply {
        setMessage(R.string.block_confirm)
        setOnConfirmClickListener {
            dismiss()
            actionViewModel.blockUser(ChatViewHelper.getCurrentUid())
        }
    }.showFullscreen()

    /**
     * A null peerInfo passes null for both avatars. The deletion result returns through
     * deleteFriendState to onDeleteFriendResult.
     */
    internal fun showDeleteFriendDialog() = DeleteChatFriendDialog(this).apply {
        setTitleText(R.string.communicate_delete_friend_confirm)
        setConfirmText(R.string.confirm)
        setCancelText(R.string.communicate_delete_friend_consider)
        showAvatars(
            ChatPageController.instance.peerInfo?.first,
            ChatPageController.instance.peerInfo?.second
        )
        // In this dialog the confirm button triggers the delete.
        setOnConfirmClickListener {
            actionViewModel.deleteFriend(ChatViewHelper.getCurrentUid())
            dismiss()
        }
    }.showFullscreen()

    // ===== Message Sending =====

    private fun sendTextMessage(view: View) {
        // The text is not trimmed, so whitespace-only input is still sent. Only an empty field is
        // ignored.
        val text = findViewCached<EditText>(R.id.et_message).text.toString()
        if (text.isNotEmpty()) {
            // Sent under action code 0. setText("") also fires onTextChanged with length 0, which
            // disables the button as well.
            ChatPageController.instance.onChatRoomActionListener?.onCustomAction(0, text)
            findViewCached<EditText>(R.id.et_message).setText("")
            findViewCached<TextView>(R.id.bt_send).isEnabled = false
        }
    }

    private fun scrollToBottom() {
        findViewCached<RecyclerView>(R.id.chat_list).scrollToEnd()
    }

    private fun onKeyboardVisibilityChanged(rect: Rect, isVisible: Boolean) {
        if (isVisible) {
            findViewCached<RecyclerView>(R.id.chat_list).scrollToEnd()
        }
    }

    // ===== Scroll & Refresh =====

    private fun triggerRefresh() {
        // setRefreshing(true) does not call the OnRefreshListener, so onRefresh is called directly
        // after the spinner is shown.
        findViewCached<SwipeRefreshLayout?>(R.id.refresh_view)?.isRefreshing = true
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is cleared later, when appendMessages or a null onMessagesUpdated runs.
        ChatPageController.instance.onChatRoomActionListener?.onChatLoadEarlierMessage()
    }

    fun onLoadHistoryRequested() {
        // Loading is requested only when scrollToTop returns false. It is posted so that it runs
        // after the current frame's work.
        if (!findViewCached<RecyclerView>(R.id.chat_list).scrollToTop()) {
            findViewCached<ViewGroup?>(R.id.refresh_view)?.post { triggerRefresh() }
        }
    }

    // ===== Gift & New Message Tips =====

    private fun onNewMessageTipsClick(view: View) = BusRegistry.create(GiftToggleListener::class.java).setEnabled(true)

    internal fun resetGiftService() {
        // The target uid is reset on every open, so the dialog always addresses the current peer.
        giftService?.setTargetUid(ChatViewHelper.getCurrentUid())
        giftService?.showGiftSendDialog(false)
    }

    // ===== Utility =====

    private fun notifyAdapterChanged() {
        findViewCached<RecyclerView?>(R.id.chat_list)?.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBubbleClick(message: ChatMessageInfo) {
        // View type 4 (the type parsed as a gift) must go through the resend dialog first, and
        // only onResend forwards the click. Every other type forwards it at once.
        if (message.getViewType() == 4) {
            IMGiftMessageReSendDialog.show(this, object: IMGiftMessageReSendDialog.ResendListener {
                override fun onResend() {
                    // The full rebind is posted to run after the current pass, while the message's
                    // own row is notified straight away.
                    findViewCached<RecyclerView?>(R.id.chat_list)?.post {
                        findViewCached<RecyclerView?>(R.id.chat_list)?.adapter?.notifyDataSetChanged()
                    }
                    ChatPageController.instance.onChatRoomActionListener?.onMessageClick(message)
                    adapter.notifyItemRangeChanged(adapter.items.indexOf(message), 1)
                }
            })
        } else {
            findViewCached<RecyclerView?>(R.id.chat_list)?.post {
                notifyAdapterChanged()
            }
            ChatPageController.instance.onChatRoomActionListener?.onMessageClick(message)
            adapter.notifyItemRangeChanged(adapter.items.indexOf(message), 1)
        }
    }

    override fun onGiftPlayClick(message: ChatMessageInfo) {
        // This may mark the gift played and queue it. changeItem then rebinds the row so it
        // reflects the new state.
        handleGiftAnimation(message)
        adapter.changeItem(message, adapter.items.indexOf(message))
    }

    /**
     * Delivered on the main thread because of ThreadMode2.Main.
     */
    @Subscribe(subscribeMode = ThreadMode2.Main)
    override fun onHolderEvent(msgChatHolder: MsgChatHolder) {
        // Incoming holders with a null or empty msgId never match. The first row with an equal
        // msgId is replaced by the incoming holder, and the scan stops there.
        adapter.items.forEachIndexed { index, item ->
            if (item is MsgChatHolder && msgChatHolder.msgChat != null && msgChatHolder.msgChat?.msgId?.isNotEmpty() == true && item.msgChat?.msgId == msgChatHolder.msgChat?.msgId) {
                adapter.changeItem(msgChatHolder, index, NoOpAction)
                return
            }
        }
    }

    private fun updateEleCoinButton(data: Pair<String?, Boolean>) {
        // Results for any other uid, for example a query for a previous peer, are dropped. The
        // Boolean decides between visible and gone.
        if (data.first != ChatViewHelper.getCurrentUid()) return
        findViewCached<ImageView>(R.id.btnEleCoin).setVisibleOrGone(data.second)
    }

    private fun updateEleBeanButton(data: Pair<String?, Boolean>) {
        if (data.first != ChatViewHelper.getCurrentUid()) return
        findViewCached<ImageView>(R.id.btnEleBean).setVisibleOrGone(data.second)
    }

    // ===== Gift Processing =====

    private fun handleGiftAnimation(message: Any) {
        // Accepts Any so that both the adapter items and the binder callbacks can pass their
        // objects. Anything that is not a view-type-4 ChatMessageInfo is ignored.
        if (message !is ChatMessageInfo) return
        if (message.getViewType() != 4) return

        // A JSON parse failure and a null result both end here without an animation.
        val giftBean = try {
            JsonUtil.fromJson(message.data(), ChatGiftBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return

        // Only status 2 animates, so a failed or pending gift stays still until
        // onMessageStatusChanged updates it.
        if (message.getSendStatus() != 2) return
        // The elvis binds before the comparison, so a null URL counts as length 0. A null played
        // counts as not played. Example: an empty URL gives 0 > 0, which is false, so nothing is
        // queued.
        if (giftBean?.fullscreenAnimationUrl?.length ?:0 > 0 && giftBean.played != true) {
            // The played flag is written back into the raw message JSON only for a
            // TextChatMessage. Later rebinds and status updates then read played = true and do not
            // queue the animation again.
            giftBean.played = true
            (message as? TextChatMessage)?.getRawMessage()?.msg = JsonUtil.toJson(giftBean)
            animatorController.enqueue(GiftSendCallback(giftBean, this@ChatActivity, message))
        }
    }

    // ===== Helper Properties =====

    val touchListener: MutableSet<(MotionEvent) -> Unit>
        get() = touchListeners
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN triggers the listeners and the keyboard check. The event always
        // continues to super, so normal touch dispatch is unchanged.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchListener.forEach { it(ev) }
            // Touches inside control_bar, as well as inside the input field, do not hide the
            // keyboard.
            val list = arrayOf<View>(findViewCached<LinearLayout>(R.id.control_bar))
            if (KeyboardHider.hideSoftInputOnTouchOutside(
                    ev,
                    findViewCached<EditText>(R.id.et_message),
                    list,
                    this
                )
            ) {
                ChatViewAccessor.logger?.log("ChatActivity", "隐藏键盘")
            }
        }
        return super.dispatchTouchEvent(ev)
    }


      /**
       * Maps view id to view. Only non-null results are stored, so an id with no view is searched
       * again on every call. The cache is never cleared.
       */
      var viewCache: MutableMap<Int, View?> = java.util.LinkedHashMap()
    // Looks up a view by id once and caches it for later calls.
    fun <T : View?> findViewCached(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        // The cast is unchecked. Callers that expect a view may be absent pass a nullable T and
        // use ?. on the result.
        return view as T
    }
}
