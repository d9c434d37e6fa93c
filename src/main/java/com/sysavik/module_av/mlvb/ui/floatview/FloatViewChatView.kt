/*
 * Runs the chat overlay of a live room: it shows IM messages in a list with several item types and
 * sends comments, @-replies, emoji and bullet (danmaku) messages from a lazily built input dialog.
 * Incoming messages enter through addMessage, addMessages, replaceMessages or the member-enter
 * queue, then pass to addCommentMsgs. That method parses each MessageItem and preloads fan-club
 * skin images on a background dispatcher. On the main thread, appendMessages then folds the
 * messages into pendingMessages, the one list the adapter is given. The scroll listener's
 * isAtBottom and isScrolling flags decide whether new content scrolls into view or reveals the
 * new-message tip. setupAdapter must run before messages can show, because adapter stays null
 * until then and the setList calls are skipped.
 */
package com.sysavik.module_av.mlvb.ui.floatview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.im.comment.MessageItem
import app.im.comment.SpanClickListener
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.noble.BulletChatInfo
import com.sysavik.lib_common.bean.noble.BulletSendResultData
import com.sysavik.lib_common.bean.response.ResponseEntryWelcomeInfo
import com.sysavik.lib_common.service.debugservice.DebugMgr
import com.sysavik.lib_common.service.traceservice.TraceLiveMsgHelper
import com.sysavik.lib_common.service.traceservice.TraceManager
import com.sysavik.lib_common.service.traceservice.event.TraceEvent
import com.sysavik.lib_common.service.traceservice.event.TraceEventField
import log.Logger
import com.sysavik.lib_common.util.ServerTimeUtil
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.ResourceUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.common.kt.ViewUtils
import com.sysavik.lib_common.view.recycleview.isAtBottom
import com.sysavik.lib_common.view.recycleview.scrollToEnd
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_common.view.widget.MaxRecyclerView
import com.sysavik.lib_showme.gift.GiftPanelState
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.MemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.event.roominteraction.NobleMemberEnterNotificationEvent
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.im.immgr.IMErrorCode
import com.sysavik.lib_showme.im.immgr.IMManager
import com.sysavik.lib_showme.interaction.CommonDialogInteraction
import com.sysavik.lib_showme.interaction.GiftDialogInteraction
import com.sysavik.lib_showme.service.emoji.EmojiRepository
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.ProxyCommandUtil
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.lib_showme.view.widget.danmaku.DanmakuSkinPanelView
import com.sysavik.lib_showme.view.widget.dialog.CommentsInputDialog
import com.sysavik.lib_showme.view.widget.emoji.EmojiView
import com.sysavik.module_av.mlvb.base.FloatViewBaseView
import com.sysavik.module_av.mlvb.manager.liveroom.LiveRoomManager
import com.sysavik.module_av.mlvb.ui.binder.EggTipsBinder
import com.sysavik.module_av.mlvb.ui.binder.ImMessageBinder
import com.sysavik.module_av.mlvb.ui.binder.TopDialogBinder
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDanmakuIntroDialog
import com.sysavik.module_av.mlvb.ui.dialog.LiveRoomDialogIMLongClick
import com.sysavik.module_av.mlvb.ui.interaction.ButtonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.CommonInteraction
import com.sysavik.module_av.mlvb.ui.interaction.VideoInteraction
import com.sysavik.module_av.mlvb.ui.viewmodel.VMBulletChat
import com.sysavik.module_av.mlvb.ui.viewmodel.VMEntryWelcomeInfo
import com.sysavik.module_av.mlvb.ui.widget.fans.FansMedalView
import com.sysavik.module_av.mlvb.ui.widget.memberenter.MemberEnterQueueView
import com.sysavik.module_av.mlvb.utils.MemberEnterQueueManager as MemberEnterNoticeQueue
import com.sysavik.showme.av.R
import floatcontrol.ChatPresenter
import kotlinx.coroutines.launch
import net.fennerel.lib.MultipleViewTypeAdapter
import com.sysavik.lib_common.view.recycleview.LinearLayoutManagerWrapper
import net.telrira.lib.getLifecycleScope
import app.aspect.LoginChecker
import rxbus.EventBus as InteractionBus
import logging.LoggerFactory as AppLogFactory
import log.Logger as LogUtil
import com.sysavik.lib_common.util.AppConfig
import ui.toast.ToastUtils2 as ToastHelper
import java.util.Locale
import android.app.Activity
import com.sysavik.lib_common.service.userservice.IUserRouteService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxbus.EventBus
import ui.toast.ToastUtils2

class FloatViewChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FloatViewBaseView<ChatPresenter>(context, attrs, defStyleAttr) {
    private val logger = AppLogFactory.getLogger("FloatViewChatView")

    /**
     * Stays null until setupAdapter runs. Calls made with adapter?. are skipped before then, while
     * onPoke and onItemLoaded use adapter!! and assume it exists.
     */
    private var adapter: MultipleViewTypeAdapter? = null

    /**
     * All three binders are built in setupAdapter and share one SpanClickListener, so every item
     * type reports its clicks to the same handlers.
     */
    private var chatBinder: ImMessageBinder? = null
    private var noticeBinder: EggTipsBinder? = null
    private var bulletBinder: TopDialogBinder? = null

    /**
     * Created only for users who are not the streamer, when the input dialog is first built.
     * onShow clears it. refreshCyvaLia, updateCyvaLia and resetFansMedal dereference it with !!.
     */
    private var fansMedalView: FansMedalView? = null
    private var danmakuSkinPanel: DanmakuSkinPanelView? = null
    private var emojiView: EmojiView? = null
    /**
     * Built on the first showInputMsgDialog call and then reused. onShow sets it to null, so the
     * next call builds a fresh dialog with new medal, danmaku and emoji panels.
     */
    private var inputDialog: CommentsInputDialog? = null

    private var danmakuIntroDialog: LiveRoomDanmakuIntroDialog? = null
    private var bulletChatModel: VMBulletChat? = null
    private var entryWelcomeModel: VMEntryWelcomeInfo? = null
    /**
     * Reply mode. A reply request sets it. It is cleared when a default message is passed, when
     * the dialog closes with empty input, and in onShow. While it is set, confirmed text and
     * chosen emoji go as @ messages to replyTarget.
     */
    private var isReplyingToUser = false
    private var replyTarget: BasicUserEntity? = null

    /**
     * The list handed to adapter.setList. Every accepted message is appended here. Entries leave
     * it only through clear in onShow and replaceMessages, or through removeLast when one
     * member-enter notice replaces another.
     */
    private val pendingMessages = ArrayList<Any>()

    /**
     * True when the logged-in user id equals the id given to setIMAnchorId. Together with
     * showAllMsg it picks the branch taken in appendMessages.
     */
    private var isAnchorSelf = false
    private var imAnchorId: String? = null
    private var showAllMsg = true

    /**
     * Both flags are written by the scroll listener. onItemLoaded and the setList callback read
     * them to decide whether to auto-scroll.
     */
    private var isScrolling = false
    private var isAtBottom = true

    /**
     * Bottom margins of the message list: the base value applies when the keyboard is closed, and
     * the gap is added on top of the keyboard height when it is open.
     */
    private val bottomBaseMargin = ScreenUtils.getDimenPx(R.dimen.d_56)
    private val bottomGapMargin = ScreenUtils.getDimenPx(R.dimen.d_3)
    override fun getLayoutId() = R.layout.av_liveroom_float_chat

    override fun createController() = ChatPresenter(this)

    override fun onInit(context: Context) {
        findViewById<MaxRecyclerView>(R.id.liveroom_im_list).run {
            layoutManager = LinearLayoutManagerWrapper(this@FloatViewChatView.context)
            // Each scroll-state change recomputes isAtBottom. Reaching the end also hides the
            // new-message tip. isScrolling becomes true for any state other than idle, such as
            // dragging or settling.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    Logger.debug(
                        "聊天室滑动" + newState + isListAtBottom(this@FloatViewChatView.findViewById<MaxRecyclerView>(R.id.liveroom_im_list))
                    )
                    if (isListAtBottom(this@FloatViewChatView.findViewById<MaxRecyclerView>(R.id.liveroom_im_list))) {
                        this@FloatViewChatView.findViewById<BackgroundView>(R.id.av_room_new_im_msg).visibility =
                            View.GONE
                        isAtBottom = true;
                    } else {
                        isAtBottom = false
                    }
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                }
            })

            // Caps the list height at the scaled card width, so a long chat scrolls instead of
            // growing the overlay.
            setMaxHeight(ShowmeNavUtil.getScaledCardWidth())
        }


        // The view model is scoped to the hosting activity. The cast assumes the view's context is
        // a FragmentActivity and throws otherwise.
        entryWelcomeModel = ViewModelProvider(context as FragmentActivity).get(
            VMEntryWelcomeInfo::class.java
        )

        val bulletModel =
            ViewModelProviders.of(context as FragmentActivity).get(VMBulletChat::class.java)
        // The skin list arrives after fetchBulletChatList, which runs when the danmaku skin panel
        // is shown. It goes to the current panel.
        bulletModel.bulletChatList.observe(context as LifecycleOwner) {
            updateDanmakuSkinList(it)
        }
        bulletModel.sendResult.observe(context) {
            onBulletSendResult(it)
        }
        // An error message from the bullet model is sent as a plain comment with the shared
        // imCallback.
        bulletModel.errorMessage.observe(context) {
            sendTextMessage(it, imCallback)
        }

        bulletChatModel = bulletModel

        entryWelcomeModel?.entryWelcomeInfoLive?.observe(context as LifecycleOwner) {
            onWelcomeInfo(it)
        }

        // Queue items go through addFilteredMessage with record=false, so they take the non-record
        // branch of processBeans.
        MemberEnterNoticeQueue.liveData.observe(context as LifecycleOwner) {
            onViewModelBean(it)
        }

        // Tapping the tip marks the list as at the bottom, so later messages auto-scroll again.
        // Then it jumps to the end.
        findViewById<BackgroundView>(R.id.av_room_new_im_msg).setOnClickListener {
            isAtBottom = true
            hideNewMsgTipAndScroll()
        }
    }

    /**
     * Sends the welcome text only when enable is 1 and content is non-empty. It is sent as a
     * comment under the room entity's user, with the current badge skins and enabled club details.
     * Nothing is sent when the presenter or the room user is missing.
     */
    private fun onWelcomeInfo(it: ResponseEntryWelcomeInfo) {
        if (it.enable == 1) {
            if (!TextUtils.isEmpty(it.content) && it.content!!.isNotEmpty()) {
                val userEntity = (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.user;
                if (userEntity != null) {
                    LiveRoomManager.getInstance().sendCommentWithSkins(
                        it.content, IMUserEntity(userEntity), getIMBadgeAndSuffix(),
                        getIMCyvaLiaMemberDetail()
                    )
                }

            }
        }
    }

    /**
     * A null value from the queue's live data is ignored.
     */
    private fun onViewModelBean(it: Any?) {
        if (it == null) return
        addFilteredMessage(it, false)
    }

    /**
     * Resets all per-show state. It empties the pending list and the adapter and hides the tip and
     * the connect text. It drops the reply target, the input dialog and the panels so
     * showInputMsgDialog rebuilds them. It dismisses a showing intro dialog and resets the
     * member-enter queue.
     */
    override fun onShow() {
        if (adapter != null) {
            pendingMessages.clear()
            adapter?.notifyDataSetChanged()
            adapter?.setList(emptyList())
        }
        findViewById<BackgroundView>(R.id.av_room_new_im_msg).visibility =
            View.GONE
        findViewById<TextView>(R.id.live_room_im_connect).visibility =
            View.INVISIBLE

        isReplyingToUser = false
        replyTarget = null
        inputDialog = null
        fansMedalView = null
        isAtBottom = true
        danmakuSkinPanel = null
        danmakuIntroDialog?.takeIf { it.isShowing }?.run {
            dismiss()
            danmakuIntroDialog = null
        }
        MemberEnterNoticeQueue.reset()
    }

    /**
     * The force flag is not used. The only effect is dismissing the input dialog if it is showing.
     */
    override fun setVisible(force: Boolean) {
        if (inputDialog?.isShowing == true) {
            inputDialog!!.dismiss()
        }
    }

    fun closeInputDialog() {
        if (inputDialog?.isShowing == true) {
            inputDialog!!.dismiss()
        }
    }

    @Debounce(1200)
    @LoginCheck
    fun showInputMsgDialog(
        defaultHintMsg: String?,
        defaultMsg: String?,
        replyUser: Boolean,
        replyUserEntity: BasicUserEntity?,
        isOpenEmoji: Boolean
    ) {
        // Returns without opening anything unless the user is logged in.
        if (!LoginChecker.ensureLoggedIn()) return
        if (inputDialog == null) {
            // These layout params are captured once. The height listener edits and reapplies them
            // on every keyboard change.
            val lp = findViewById<MaxRecyclerView>(R.id.liveroom_im_list)
                .layoutParams as RelativeLayout.LayoutParams

            inputDialog =
                CommentsInputDialog(context, R.style.InputDialog)

            // 只有普通用户才显示粉丝勋章，主播自己隐藏粉丝勋章
            val isStreamer = (controller!! as ChatPresenter).activityListener.isAnchor
            // The streamer gets no fans-medal panel, so fansMedalView stays null for them.
            // refreshCyvaLia and the medal updates dereference it with !!.
            if (!isStreamer) {
                // The panel is built with the club skin image of the room user taken from the
                // presenter's live-show entity.
                fansMedalView = FansMedalView(
                    context, (controller!! as ChatPresenter)
                        .activityListener.getLiveShowEntity().user.clubBasicInfo.skinImage
                )
                // Anchor click opens the user card and closes the input. Rule click opens the URL
                // in a web dialog. Join click stores a source label in GiftPanelState.cachedText
                // before asking for the club gift.
                fansMedalView!!.setOnFunClickListener(object : FansMedalView.FunClickListener {
                    override fun onAnchorClick(userId: String) {
                        InteractionBus.getInstance()
                            .post(
                                CommonDialogInteraction("UserCardClick")
                                    .setData(userId)
                            )
                        if (inputDialog != null && inputDialog!!.isShowing) {
                            inputDialog!!.dismiss()
                        }
                    }

                    override fun onRuleClick(url: String) {
                        InteractionBus.getInstance().post(
                            CommonDialogInteraction("WebDialog")
                                .setData(url)
                        )
                    }

                    override fun onJoinClick() {
                        GiftPanelState.cachedText = "聊天输入框粉丝勋章"
                        InteractionBus.getInstance()
                            .post(ButtonInteraction("GetCyvaLiaGift"))
                    }
                })

                // The panel is laid out for the room mode, which falls back to the NormalRoom type
                // when the presenter or entity is missing.
                inputDialog!!.setMedalPanel(
                    fansMedalView,
                    (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.mode ?: LiveShowEntity.RoomType.NormalRoom.type,
                )
            }
            // Both setup methods return early when inputDialog is null, so they must run after the
            // dialog is created.
            setupDanmakuSkinPanel()
            setupEmojiView()
            // Keyboard height changes move the list's bottom margin through
            // updateListBottomMargin.
            inputDialog?.setOnHeightChangeListener { keyboardHeight ->
                updateListBottomMargin(lp, keyboardHeight)
            }

            inputDialog?.setOnShowMedalListener {
                refreshCyvaLia()
            }
            inputDialog!!.setOnDismissListener { dialog ->
                onInputDialogDismiss(dialog)
            }

            inputDialog!!.setOnShowListener { dialog ->
                onInputDialogShow(dialog)
            }
            inputDialog!!.setOnConfirmListener { msg, sendDanmaku ->
                onInputConfirm(msg, sendDanmaku)
            }
        }

        // The dialog exists at this point, so refreshFansMedal can dereference inputDialog. The
        // streamer gets no medal text refresh.
        val isStreamer = (controller!! as ChatPresenter).activityListener.isAnchor
        if (!isStreamer) {
            refreshFansMedal()
        }
        // Set before show, so openEmojiIfEnabled in the show listener sees the value for this
        // call.
        inputDialog?.emojiEnabled = isOpenEmoji
        if (inputDialog?.isShowing == false) {
            inputDialog!!.show()
        }
        if (replyUser) {
            isReplyingToUser = true
            replyTarget = replyUserEntity
            inputDialog!!.setInputText("")
        }

        // A non-empty default message overrides reply mode even if replyUser was true, and
        // replaces the input text.
        if (!TextUtils.isEmpty(defaultMsg)) {
            isReplyingToUser = false
            replyTarget = null
            inputDialog!!.setInputText(defaultMsg)
        }

        if (!TextUtils.isEmpty(defaultHintMsg)) {
            inputDialog!!.setInputHint(defaultHintMsg)
        }
        // The danmaku toggle shows only when not replying and the "open_nobility" preference is
        // true; it defaults to false.
        val openNoble = PrefUtils.getBoolean("open_nobility", false)
        inputDialog!!.setDanmakuVisible(!isReplyingToUser && openNoble)
        // The emoji shortcut icon shows only when the repository's first icon is non-empty.
        val emoji = EmojiRepository.instance.getFirstIcon()
        val showEmoji = emoji.isNotEmpty()
        inputDialog!!.setEmojiIcon(showEmoji, emoji)
    }

    /**
     * Posts a refresh request, then fills the medal panel with the cached fan clubs and the room
     * user's id and club name.
     */
    private fun refreshCyvaLia() {
        InteractionBus.getInstance().post(ButtonInteraction("CyvaLiaRefresh"))
        fansMedalView!!.setMedals(
            UserProfileCache.getInstance().getFansClubs(),
            (controller!! as ChatPresenter).activityListener.getLiveShowEntity().user.userId,
            (controller!! as ChatPresenter).activityListener.getLiveShowEntity().user.clubBasicInfo.name
        )
    }

    /**
     * Builds a new skin panel each time a dialog is created. Selecting an item toggles the
     * dialog's danmaku state. Opening the panel fetches the bullet skin list, which comes back
     * through the bulletChatList observer.
     */
    private fun setupDanmakuSkinPanel() {
        if (inputDialog == null) return
        danmakuSkinPanel = DanmakuSkinPanelView(context)
        danmakuSkinPanel?.onLockItemClick = { _, _ -> }
        danmakuSkinPanel?.onItemSelected = { position: Int, skin: BulletChatInfo, isChecked: Boolean ->
            if (inputDialog != null) {
                inputDialog!!.setDanmakuSelected(isChecked!!)
            }
        }
        inputDialog?.setDanmakuSkinPanel(
            danmakuSkinPanel,
            (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.mode ?: LiveShowEntity.RoomType.NormalRoom.type,
        )
        inputDialog?.setOnShowDanmakuSkinListener {
            bulletChatModel!!.fetchBulletChatList(
                UserProfileCache.getInstance().getUserId2()
            )
        }
    }

    /**
     * The emoji view is created once and reused across dialogs, because onShow does not clear it.
     * A chosen emote goes as an @ emoji to replyTarget in reply mode and as an emoji comment
     * otherwise. Then the dialog closes. A null emote does nothing.
     */
    private fun setupEmojiView() {
        if (inputDialog == null) return
        if (emojiView == null) {
            emojiView = EmojiView(context)
        }
        emojiView?.onItemSelected = { position, emote ->
            if (emote != null) {
                val emoteId = emote.emoteId
                if (isReplyingToUser) {
                    LiveRoomManager.getInstance().sendAtMessage(
                        "",
                        emoteId,
                        IMUserEntity(replyTarget),
                        (controller!! as ChatPresenter).activityListener.liveShowEntity.user.userId,
                        imCallback
                    )
                } else {
                    LiveRoomManager.getInstance().sendEmojiComment(
                        "",
                        emoteId,
                        (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.user?.userId,
                        imCallback
                    )
                }
                inputDialog?.dismiss()
            }
        }
        inputDialog?.setEmojiPanel(
            emojiView,
            (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.mode ?: LiveShowEntity.RoomType.NormalRoom.type,
        )
    }

    /**
     * Reply mode survives a dismiss only while text is left in the input, so reopening keeps the
     * same target.
     */
    private fun onInputDialogDismiss(dialog: DialogInterface) {
        InteractionBus.getInstance().post(CommonDialogInteraction("InputFocus").setData(false))
        if (!(dialog as CommentsInputDialog).hasInputText()) {
            isReplyingToUser = false
            replyTarget = null
        }
    }

    /**
     * Reports input focus and opens the emoji panel when emojiEnabled was set for this call.
     */
    private fun onInputDialogShow(dialog: DialogInterface) {
        InteractionBus.getInstance().post(CommonDialogInteraction("InputFocus").setData(true))
        inputDialog?.openEmojiIfEnabled()
    }

    /**
     * Order of choice: reply mode first, then danmaku when the toggle is on and a skin is
     * selected, then a plain comment. For example, with the toggle on but no skin selected, the
     * text goes as a plain comment.
     */
    private fun onInputConfirm(msg: String, sendDanmaku: Boolean) {
        if (isReplyingToUser) {
            sendImMsgWithUser(msg, replyTarget)
        } else if (sendDanmaku && danmakuSkinPanel != null && danmakuSkinPanel!!.selectedDanmakuSkin != null) {
            val selectedDanmakuSkin = danmakuSkinPanel!!.selectedDanmakuSkin
            // The result comes back through the sendResult observer and is handled in
            // onBulletSendResult.
            bulletChatModel?.sendBulletChat(
                UserProfileCache.getInstance().getUserId2(),
                selectedDanmakuSkin!!,
                msg
            )
        } else {
            sendTextMessage(msg, imCallback)
        }
    }

    private fun sendImMsgWithUser(msg: String, userEntity: BasicUserEntity?) {
        LiveRoomManager.getInstance().sendAtComment(
            msg,
            IMUserEntity(userEntity),
            (controller!! as ChatPresenter).activityListener.liveShowEntity.user.userId,
            imCallback
        )
    }

    /**
     * Returns false for a null list.
     */
    private fun isListAtBottom(recyclerView: RecyclerView?): Boolean {
        return recyclerView?.isAtBottom() ?: return false
    }

    /**
     * Creates one click listener shared by the three binders and attaches a new adapter to the
     * message list. The context must be a FragmentActivity.
     */
    fun setupAdapter(isStreamer: Boolean) {
        val clickListener = object : SpanClickListener {
            override fun onUserClick(bean: String) {
                // Ids containing "Anony" do not open a user card.
                if (!bean.contains("Anony")) { //不是匿名用户才弹出用户卡片
                    InteractionBus.getInstance().post(
                        CommonDialogInteraction("UserCardClick").setData(bean)
                    )
                }

            }

            // The reply entry is hidden when the message author is the logged-in user. When nobody
            // is logged in, isMe is false and reply stays available.
            override fun onLongClick(bean: BasicUserEntity, msg: String) {
                val commentLongClickDialog = LiveRoomDialogIMLongClick(context)
                val isMe = if (UserProfileCache.getInstance()
                        .isLoggedIn()
                ) TextUtils.equals(
                    bean.userId,
                    UserProfileCache.getInstance().getUserId2()
                ) else false
                commentLongClickDialog.setReplyHidden(isMe)
                commentLongClickDialog.setOnCommentLongClickListener(
                    CommentLongClickHandler(bean, this@FloatViewChatView, msg)
                )
                commentLongClickDialog.show()
            }

            override fun onUrlClick(url: String) {
                InteractionBus.getInstance()
                    .post(
                        CommonDialogInteraction("WebDialog").setData(url)
                    )
            }

            // Posts the poke, then redraws that row.
            override fun onPoke(bean: BasicUserEntity, position: Int) {
                InteractionBus.getInstance().post(CommonInteraction("UserPoke").setData(bean))
                adapter!!.notifyItemChanged(position)
            }

            // Content that changed size keeps the list pinned to the end only if the user was
            // already at the bottom.
            override fun onContentUpdated() {
                if (isAtBottom) hideNewMsgTipAndScroll()
            }

            override fun onGiftClick() {
                InteractionBus.getInstance()
                    .post(GiftDialogInteraction("GiftClick"))
            }

            override fun onSubscriptClick() {
                InteractionBus.getInstance()
                    .post(CommonInteraction("SubscriptClick"))
            }

            override fun onShareClick() {
                InteractionBus.getInstance()
                    .post(CommonInteraction("ShareClick"))
            }

            // A loaded image changes the row height, so onItemLoaded may scroll again to keep the
            // last row fully visible.
            override fun onImageLoaded(pos: Int) {
                Logger.debug("加载图片完成$pos")
                onItemLoaded(pos)
            }
        }

        chatBinder = ImMessageBinder(isStreamer).apply { listener = clickListener }
        noticeBinder = EggTipsBinder().apply { listener = clickListener }
        bulletBinder = TopDialogBinder(context).apply { listener = clickListener }

        adapter =
            MultipleViewTypeAdapter.Builder().addBinder(chatBinder!!).addBinder(noticeBinder!!)
                .addBinder(bulletBinder!!).setActivity(context as FragmentActivity).build()
        findViewById<MaxRecyclerView>(R.id.liveroom_im_list).adapter = adapter
    }

    /**
     * Scrolls only when the list is at the bottom, not moving, and the loaded row is the last one.
     * For example, with 20 items a load at position 19 scrolls and a load at 18 does not.
     */
    private fun onItemLoaded(pos: Int) {
        synchronized(this) {
            if (isAtBottom) {
                if (!isScrolling && pos == adapter!!.itemCount - 1) {
                    Logger.debug("加载图片完成 , 是最后一个ITEM，滑动" + pos)
                    hideNewMsgTipAndScroll()
                }
            }
        }
    }

    /**
     * Uses the room user's id as roomId. The response arrives through the entryWelcomeInfoLive
     * observer and is handled by onWelcomeInfo.
     */
    fun requestEntryWelcome() {
        entryWelcomeModel?.roomId = (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.user?.userId
        entryWelcomeModel?.getEntryWelcomeInfo(true)
    }

    fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置不同身份的IM提示框
     */
    fun setIMAnchorId(anchorId: String) {
        // Passes the anchor id to the chat binder, recomputes isAnchorSelf, and reloads showAllMsg
        // from preferences, which default to true.
        chatBinder?.displayName = anchorId
        imAnchorId = anchorId
        isAnchorSelf = UserProfileCache.getInstance().getUserId2() == imAnchorId
        setStreamerShowAllMsg(PrefUtils.getBoolean("live_room_welcome_msg_show_all", true))
    }

    /**
     * 设置关注关系
     */
    fun setRelationType(isSubscript: Boolean) {
        // The binder's compact flag changes how every row is drawn, so the whole list is
        // refreshed.
        chatBinder?.compact = isSubscript
        adapter?.notifyDataSetChanged()
    }

    /**
     * record=true routes the list through the history branch of processBeans, which pulls out
     * member-enter notices.
     */
    fun addMessagesDefault(msgList: List<Any>?) {
        addMessages(msgList, true)
    }

    /**
     * 主播端的接口逻辑
     */
    fun setStreamerShowAllMsg(showAllMsg: Boolean) {
        // Read by appendMessages only when isAnchorSelf is true.
        this.showAllMsg = showAllMsg
    }


    /**
     * The new list goes first and the pending messages after it. Then everything is re-added
     * without the record filter. For example, list [a, b] with pending [c] becomes [a, b, c].
     * pendingMessages stays empty until the coroutine started by addMessages appends them.
     */
    fun replaceMessages(list: List<Any>) {
        val combinedList = mutableListOf<Any>().apply {
            addAll(list)
            addAll(pendingMessages)
        }
        pendingMessages.clear()
        adapter?.notifyDataSetChanged()
        addMessages(combinedList, false)
    }

    /**
     * Single messages count as history (record=true), so a member-enter notice here goes to the
     * enter queue instead of the list.
     */
    fun addMessage(msg: Any) {
        addFilteredMessage(msg, true)
    }

    fun addFilteredMessage(msg: Any, record: Boolean) {
        val beans = mutableListOf<Any>().apply {
            add(msg)
        }
        addMessages(beans, record)
    }

    /**
     * Null or empty input is ignored. Work runs in the lifecycle scope of the nearest owner. If no
     * owner or scope is found, the messages are not added.
     */
    fun addMessages(
        beans: List<Any>?,
        record: Boolean
    ) {
        if (beans.isNullOrEmpty()) return
        beans.let {
            val owner = ViewUtils.findLifecycleOwner(this)
            val lifecycle = owner?.lifecycle
            val scope = lifecycle?.getLifecycleScope()
            if (scope != null) {
                scope.launch {
                    addCommentMsgs(beans, record)
                }
            }
        }
    }

    /**
     * Anchor self with showAllMsg: everything is appended unfiltered, including history entry
     * notices. Anchor self without it: processBeans runs without the own-notice check. Anyone
     * else: processBeans runs with that check.
     */
    private fun appendMessages(
        it: List<Any>,
        record: Boolean
    ) {
        if (isAnchorSelf) {
            if (showAllMsg) {
                pendingMessages.addAll(it)
            } else {
                processBeans(it, record)
            }
        } else {
            processBeans(it, record, true)
        }
    }

    /**
     * History batches lose their member-enter notices, which go to checkMemberEnterNotice. For
     * example, [m1, enterA, m2] appends [m1, m2] and queues [enterA]. The minus operation removes
     * elements by equality.
     */
    private fun processBeans(it: List<Any>, record: Boolean, checkLastEnterMessage: Boolean = false) {
        if (record) {
            // 消息记录中的进房通知单独处理，不加入消息列表
            val filterBeans = it.filter { msg ->
                msg is MessageItem && msg.event is MemberEnterNotificationEvent
            }
            pendingMessages.addAll(it - filterBeans)
            checkMemberEnterNotice(filterBeans)
        } else {
            // 处理进房通知的边界情况
            val last = pendingMessages.lastOrNull()
            // A single live entry notice replaces an entry notice already at the end, so
            // consecutive entries collapse into one row. For example, a pending list ending with
            // enter(B) followed by a new enter(C) ends with just enter(C).
            if (it.isNotEmpty() && it.size == 1 && it[0] is MessageItem) {
                val beanEtx = it[0] as MessageItem
                if (beanEtx.event is MemberEnterNotificationEvent && last != null && last is MessageItem
                    && last.event is MemberEnterNotificationEvent) {
                    // With the check on, a trailing entry notice that belongs to the current user
                    // is kept, and the new one is appended after it.
                    if (checkLastEnterMessage) {
                        val lastMsg = last.event.userEntity?.userId
                        if (lastMsg != UserProfileCache.getInstance().getUserId2()) {
                            pendingMessages.removeLast()
                        }
                    } else {
                        pendingMessages.removeLast()
                    }
                }
            }
            pendingMessages.addAll(it)
        }
    }

    /**
     * The only caller passes entry notices already filtered, so the filter below keeps them all
     * and index 0 exists whenever the list is non-empty. Only the first notice's user is compared
     * with the current user.
     */
    private fun checkMemberEnterNotice(it: List<Any>) {
        MemberEnterNoticeQueue.enqueueMembers(it)
        // 进场通知处理，满足:
        // 1. IM消息记录
        // 2. 普通房或者语音房的观众
        // 3. 当前房间信息已添加
        // 4. 当前观众为普通观众
        if (it.isNotEmpty()) {
            // A welcome request runs only when the room mode is NormalRoom or LantaRen, the first
            // entry notice in the batch belongs to the current user, and a logged-in user has
            // isHiddenUser equal to 0.
            val chatPresenter = controller as? ChatPresenter
            var entity = chatPresenter?.activityListener?.getLiveShowEntity();
            val isShowRoom = (entity != null && (entity.mode == LiveShowEntity.RoomType.NormalRoom.type) || (entity != null && entity.mode == LiveShowEntity.RoomType.LantaRen.type))
            if (isShowRoom) {
                val filterBeans = it.filter { msg ->
                    msg is MessageItem && msg.event is MemberEnterNotificationEvent
                }
                val userId = (filterBeans[0] as? MessageItem)?.event?.userEntity?.userId
                if (userId != UserProfileCache.getInstance().getUserId2()) {
                    return
                }

                // With no user logged in this check is skipped, and the request still runs once
                // the user ids matched.
                if (UserProfileCache.getInstance().isLoggedIn()) {
                    val isHiddenUser = UserProfileCache.getInstance().getProfileOrNull().isHiddenUser
                    if (isHiddenUser == null || isHiddenUser != 0) {
                        return
                    }
                }
                requestEntryWelcome()
            }
        }

    }

    /**
     * 显示贵族进房通知
     */
    fun showNobleMemberEnter(enterEvent: NobleMemberEnterNotificationEvent) {
        // The queue view shows noble entries in turn.
        findViewById<MemberEnterQueueView>(R.id.liveroom_noble_member_enter).enqueue(enterEvent);
    }

    /**
     * 更新IM链接状态提示框
     */
    fun updateConnectState(isConnect: Boolean) {
        // Shows the tip and cancels any pending hide. It reads "connecting" until connected;
        // success text hides after the delay. Any retry click from a failed join is removed.
        val connectTv: TextView = findViewById<TextView>(R.id.live_room_im_connect)
        connectTv.setOnClickListener(null)
        showConnectTip()
        if (isConnect) {
            connectTv.setText(R.string.av_room_im_connect_success);
            hideConnectTipDelayed()
        } else {
            connectTv.setText(R.string.av_room_im_connecting);
        }
    }

    /**
     * Hides the tip after 1000 ms unless showConnectTip cancels it first.
     */
    private fun hideConnectTipDelayed() {
        val textView = findViewById<TextView>(R.id.live_room_im_connect);
        textView.postDelayed(hideConnectTipTask, 1000);
    }

    /**
     * A single Runnable instance, so removeCallbacks in showConnectTip can cancel exactly this
     * pending hide.
     */
    private val hideConnectTipTask = Runnable {
        hideConnectTextView(this)
    }

    private fun hideConnectTextView(view: FloatViewChatView) {
        view.findViewById<TextView>(R.id.live_room_im_connect).visibility =
            View.INVISIBLE
    }

    /**
     * Cancelling first keeps an older hide timer from hiding a newer message.
     */
    private fun showConnectTip() {
        val tvInfo = findViewById<TextView>(R.id.live_room_im_connect);
        tvInfo.removeCallbacks(hideConnectTipTask);
        tvInfo.visibility = View.VISIBLE;
    }

    /**
     * 更新IM加群状态：正在加入、加入成功、加入失败
     */
    fun updateJoinGroupState(isTrying: Boolean, isSuccess: Boolean) {
        // Trying shows the tip. Success changes the text and hides it after the delay; it does not
        // call showConnectTip, so visibility is left as it was. Failure leaves the text visible
        // and clickable to retry entering the room.
        val connectTv: TextView = findViewById<TextView>(R.id.live_room_im_connect)
        if (isTrying) {
            connectTv.setOnClickListener(null)
            showConnectTip()
            connectTv.setText(R.string.av_room_im_join_group_trying);
            connectTv.background =
                context.resources.getDrawable(R.drawable.av_translucence_rectangle_radius_12_red)
            connectTv.setTextColor(context.resources.getColor(R.color.cF4F4F4))
        } else if (isSuccess) {
            connectTv.setOnClickListener(null)
            connectTv.setText(R.string.av_room_im_join_group_success)
            connectTv.background =
                context.resources.getDrawable(R.drawable.av_translucence_rectangle_radius_12_red)
            connectTv.setTextColor(context.resources.getColor(R.color.cF4F4F4))
            hideConnectTipDelayed()
        } else {
            connectTv.setText(R.string.av_room_im_join_group_fail);
            connectTv.background =
                context.resources.getDrawable(R.drawable.av_translucence_rectangle_radius_12_red)
            connectTv.setTextColor(context.resources.getColor(R.color.cF4F4F4))
            // Retries entering the room with the presenter's current live-show entity and anchor
            // flag.
            connectTv.setOnClickListener { view ->
                LiveRoomManager.getInstance().enterLiveRoom(
                    (controller!! as ChatPresenter).activityListener.getLiveShowEntity(),
                    (controller!! as ChatPresenter).activityListener.isAnchor
                )
            }
        }
    }

    /**
     * The dialog is created once and reused. A non-null skin is required, because it is bound with
     * !!.
     */
    fun showDanmakuIntro(danmakuSkin: BulletChatInfo?) {
        if (danmakuIntroDialog == null) {
            danmakuIntroDialog = LiveRoomDanmakuIntroDialog(context)
        }
        danmakuIntroDialog!!.bind(danmakuSkin!!)
        danmakuIntroDialog!!.show()
    }

    /**
     * 弹幕发送成功/失败
     */
    private fun onBulletSendResult(it: BulletSendResultData) {
        // Any code other than "0000" shows the server message and falls back to a plain comment.
        // On success, the text is sent first, and the danmaku goes out only after that IM send
        // succeeds.
        if (it.code != "0000") {
            ToastHelper.show(it.msg)
            // 弹幕失败时按普通评论发送
            sendTextMessage(
                it.imMsg,
                imCallback
            )
            return
        }
        sendTextMessage(
            it.imMsg,
            object : IMManager.ResultCallback {
                override fun onSuccess(vararg args: Any) {
                    traceRoomComment(true)
                    sendDanmaku(it.imMsg, it.bulletChatInfo)
                }

                override fun onError(code: Int, errInfo: String) {
                    showSendError(code, errInfo)
                    traceRoomComment(false)
                }
            })


    }

    /**
     * Nothing is sent without a panel or a selected skin. The skin comes from the panel's current
     * selection. The passed BulletChatInfo is used only for tracing.
     */
    private fun sendDanmaku(msg: String?, b: BulletChatInfo?) {
        LogUtil.debug("FloatViewChatView", "sendDanmakuMsg msg=$msg")
        danmakuSkinPanel ?: return
        val skin = danmakuSkinPanel!!.selectedDanmakuSkin ?: return
        LiveRoomManager.getInstance().sendBulletChat(
            msg!!,
            (controller as? ChatPresenter)?.activityListener?.getLiveShowEntity()?.user?.userId,
            skin,
            object : IMManager.ResultCallback {
                override fun onSuccess(vararg args: Any) {
                    traceNobleDanmaku(b, true)
                }

                override fun onError(code: Int, errInfo: String) {
                    traceNobleDanmaku(b, false)
                }
            }
        )
    }

    /**
     * In debug builds, local commands are intercepted and never sent. Otherwise the comment is
     * sent under the room user's id, and a trace record is built with the sender id and server
     * time.
     */
    private fun sendTextMessage(msg: String?, callback: IMManager.ResultCallback) {
        if (handleLocalCommand(msg)) {
            ToastHelper.showDebug("输入指令:" + msg)
            return
        }
        LiveRoomManager.getInstance().sendCommentMessage(
            msg!!,
            (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.user?.userId,
            callback
        )
        val traceLiveMsgData = TraceLiveMsgHelper.TraceLiveMsgData(
            msg,
            UserProfileCache.getInstance().getUserId2(),
            ServerTimeUtil.getInstance().getServerTime()
        )
        TraceLiveMsgHelper.sendMsg(traceLiveMsgData)
    }

    /**
     * Shared callback for plain comments, emoji and @ messages: it traces the outcome and shows a
     * toast for failures.
     */
    private val imCallback = object : IMManager.ResultCallback {
        override fun onSuccess(vararg args: Any) {
            traceRoomComment(true)
        }

        override fun onError(code: Int, errInfo: String) {
            showSendError(code, errInfo)
            traceRoomComment(false)
        }

    }

    /**
     * Comment bans and user blocks get their own messages. Other codes show a generic error
     * containing errInfo.
     */
    private fun showSendError(
        code: Int, errInfo: String
    ) {
        if (code == IMErrorCode.GroupBanMsg.code) {
            ToastHelper.showResource(R.string.av_room_manage_comment_forbidden)
        } else if (code == IMErrorCode.UserBlock.code) {
            ToastHelper.show(ResourceUtils.getString(R.string.av_room_block))
        } else {
            ToastHelper.show(
                ResourceUtils.getString(
                    R.string.av_room_im_send_error,
                    errInfo
                )
            )
        }
    }

    /**
     * Null entries are dropped. The update is ignored while no skin panel exists, for example
     * before the dialog is built or after onShow.
     */
    private fun updateDanmakuSkinList(data: List<BulletChatInfo?>?) {
        data?.let { danmakuSkinPanel?.setDanmakuSkinList(it.filterNotNull()) }
    }

    /**
     * Active only in debug builds. The prefix match ignores case, so "pkto55" posts "55". Any
     * other text is lowercased and handed to ProxyCommandUtil, whose result decides whether the
     * text is treated as a command.
     */
    private fun handleLocalCommand(msg: String?): Boolean {
        if (AppConfig.isDebug) {
            if (msg!!.lowercase(Locale.getDefault()).startsWith("PKTO".lowercase(Locale.getDefault()))) {
                val pkTargetId =
                    msg.substring(4) //输入PKTO11223344，则发送 11223344
                InteractionBus.getInstance()
                    .post(VideoInteraction("PKTO").setData(pkTargetId))
                return true
            } else {
                return ProxyCommandUtil.handleProxyCommand(msg.lowercase(Locale.getDefault()))
            }
        } else {
            return false
        }
    }

    /**
     * The room user's id fills both anchorId and roomId.
     */
    private fun traceRoomComment(isSuccess: Boolean) {
        val hashMap = HashMap<TraceEventField, String?>()
        val chatPresenter = controller!! as ChatPresenter
        hashMap[TraceEventField.liveCode] = chatPresenter.activityListener.getLiveShowEntity().liveCode
        hashMap[TraceEventField.anchorId] = chatPresenter.activityListener.getLiveShowEntity().user.userId
        hashMap[TraceEventField.anchorNickname] = chatPresenter.activityListener.getLiveShowEntity().user.nickname
        hashMap[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
        hashMap[TraceEventField.accessorNickname] = UserProfileCache.getInstance().getNickname()
        hashMap[TraceEventField.roomId] = chatPresenter.activityListener.getLiveShowEntity().user.userId
        hashMap[TraceEventField.isSent] = isSuccess.toString()
        TraceManager.getInstance().trace(TraceEvent.RoomComment, hashMap)
    }

    /**
     * Requires a non-null bulletChatInfo. Its noble type is the source and its price, as a string,
     * is the revenue.
     */
    private fun traceNobleDanmaku(bulletChatInfo: BulletChatInfo?, isSuccess: Boolean) {
        val hashMap = HashMap<TraceEventField, String?>()
        val chatPresenter = controller as? ChatPresenter
        hashMap[TraceEventField.anchorId] = (chatPresenter)?.activityListener?.getLiveShowEntity()?.user?.userId
        hashMap[TraceEventField.accessorId] = UserProfileCache.getInstance().getUserId2()
        hashMap[TraceEventField.processState] = if (isSuccess) "发送成功" else "发送失败"
        hashMap[TraceEventField.source] = bulletChatInfo!!.nobleType
        hashMap[TraceEventField.revenue] = bulletChatInfo.price.toString() + ""
        TraceManager.getInstance().trace(TraceEvent.SendNobleDanmaku, hashMap)
    }

    /**
     * Keeps skins located at Authentication or CommentSuffix, Medal skins flagged for comments,
     * and Profile Bubble or ColourName skins that have an image. Each test needs a different
     * location, so a skin is added at most once. For example, a Medal skin with isComment false is
     * skipped.
     */
    fun getIMBadgeAndSuffix(): List<SkinInfo> {
        val result = ArrayList<SkinInfo>()
        val chatPresenter = controller as? ChatPresenter
        val skins = (chatPresenter?.activityListener?.liveShowEntity)?.user?.skins
        if (skins != null) {
            val it: MutableIterator<SkinInfo> = skins.iterator()
            while (it.hasNext()) {
                val skinInfo = it.next()
                if (TextUtils.equals(
                        skinInfo.location, "Authentication"
                    ) || (TextUtils.equals(
                        skinInfo.location, "Medal"
                    ) && skinInfo.isComment) || TextUtils.equals(
                        skinInfo.location, "CommentSuffix"
                    )
                ) {
                    result.add(skinInfo);
                }
                if (skinInfo.catalog == "Profile" && skinInfo.location == "Bubble" && !TextUtils.isEmpty(
                        skinInfo.image
                    )
                ) {
                    result.add(skinInfo)
                }
                if (skinInfo.catalog == "Profile" && skinInfo.location == "ColourName" && !TextUtils.isEmpty(
                        skinInfo.image
                    )
                ) {
                    result.add(skinInfo)
                }
            }
        }
        return result
    }

    /**
     * Returns null rather than an empty list when there is no club data or none is enabled.
     */
    fun getIMCyvaLiaMemberDetail(): ArrayList<CyvaLiaMemberDetail>? {
        var result: ArrayList<CyvaLiaMemberDetail>? = null
        val list = (controller as? ChatPresenter)?.activityListener?.liveShowEntity?.user?.cms
        if (list != null && list.isNotEmpty()) {
            val it: MutableIterator<CyvaLiaMemberDetail> = list.iterator()
            while (it.hasNext()) {
                val detail = it.next()
                if (detail.isEnable) {
                    if (result == null) {
                        result = ArrayList()
                    }
                    result.add(detail)
                }
            }
        }
        return result
    }

    // ================= 输入框粉丝勋章相关 =================
    private fun refreshFansMedal() {
        // No clubs: level 0 with the not-obtained text. Clubs but none enabled for imAnchorId: the
        // not-enabled text. Otherwise: the enabled club's level, skin and name. inputDialog must
        // already exist.
        val cyvaLia: List<CyvaLiaMemberDetail?>? =
            UserProfileCache.getInstance().getFansClubs()
        var level = 0
        var skin: CyvaLiaMemberDetail.SkinImage? = null
        var clubName: String?

        if (cyvaLia != null && cyvaLia.isNotEmpty()) {
            val detail: CyvaLiaMemberDetail? =
                UserProfileCache.getInstance().findEnabledCyvaLia(imAnchorId)
            if (detail == null) {
                clubName = ResourceUtils.getString(R.string.fans_medal_un_enable);
            } else {
                level = detail.level;
                skin = detail.skinImage;
                clubName = detail.name;
            }
        } else {
            clubName = ResourceUtils.getString(R.string.fans_medal_un_get);
        }

        MedalRenderer.showSkinOrFansMedal(
            inputDialog!!.getMedalTextView(),
            level,
            clubName,
            R.dimen.d_16,
            skin
        );
    }

    /**
     * Does nothing unless the dialog is showing. The medal panel's wear state changes only while
     * that panel is visible.
     */
    fun updateCyvaLia(clubId: String?, wearOrTakeOff: Boolean) {
        if (inputDialog?.isShowing == true) {
            refreshFansMedal()

            if (inputDialog!!.isMedalShowing()) {
                fansMedalView!!.updateWearState(clubId, wearOrTakeOff)
            }
        }
    }

    /**
     * Refreshes the medal text, and reloads the medal panel when it is visible, only while the
     * dialog is showing.
     */
    fun resetFansMedal() {
        if (inputDialog?.isShowing == true) {
            DebugMgr.getInstance().log("粉丝团", "聊天框重置粉丝勋章")
            refreshFansMedal()

            if (inputDialog!!.isMedalShowing()) {
                fansMedalView!!.setMedals(
                    UserProfileCache.getInstance().getFansClubs(),
                    (controller!! as ChatPresenter).activityListener.getLiveShowEntity().user.userId,
                    (controller!! as ChatPresenter).activityListener.getLiveShowEntity().user.clubBasicInfo.name
                )
            }
        }
    }

    // ================= 滚动相关 =================
    private fun hideNewMsgTipAndScroll() {
        // Jumps to the last item and hides the new-message tip.
        val listView = findViewById<MaxRecyclerView>(R.id.liveroom_im_list)
        listView.scrollToEnd()
        findViewById<BackgroundView>(R.id.av_room_new_im_msg).visibility =
            View.GONE
    }

    // ================= 输入框相关 =================
    private fun updateListBottomMargin(listLp: RelativeLayout.LayoutParams, keyboardHeight: Int) {
        // Height 0 means the keyboard is closed and gives the base margin. A height of 600 gives
        // 600 plus the gap. A negative height leaves the margin unchanged, though the params are
        // still reapplied.
        val margin = when {
            keyboardHeight == 0 -> bottomBaseMargin
            keyboardHeight > 0 -> keyboardHeight + bottomGapMargin
            else -> -1
        }
        if (margin > 0) {
            listLp.bottomMargin = margin
        }
        findViewById<MaxRecyclerView>(R.id.liveroom_im_list).layoutParams = listLp
    }

    companion object {}


  /**
   * The second parameter is passed on as record. Background work: each MessageItem is parsed,
   * finished against the live show, and its enabled club skin image for the room user is
   * preloaded. Other beans skip this step but are still appended on the main thread.
   */
  suspend fun addCommentMsgs(beans: List<Any>, filterMsg: Boolean) {
    withContext(Dispatchers.Default) {
      beans.forEach { bean ->
        if (bean !is MessageItem) return@forEach
        bean.parse()
        (controller as? ChatPresenter)?.activityListener?.liveShow?.let { liveShow ->
          bean.event?.finishDeserialize(liveShow)
        }
        bean.event?.getEnableCms((controller as? ChatPresenter)?.activityListener?.liveShow?.user?.userId)?.let {
          skinImage->
          val expired = MedalRenderer.isSkinExpired(skinImage.skinImage)
          val level = skinImage.level
          if (!expired) {
            // 按粉丝团等级选择对应的皮肤图片
            val imageUrl = when {
              level in 1..5 -> {
                skinImage.skinImage.imageUrlOne
              }
              level in 6..10 -> {
                skinImage.skinImage.imageUrlTwo
              }
              level in 11..15 -> {
                skinImage.skinImage.imageUrlThree
              }
              level in 16..20 -> {
                skinImage.skinImage.imageUrlFour
              }
              level in 21..25 -> {
                skinImage.skinImage.imageUrlFive
              }
              else -> {
                null
              }
            }
            MedalRenderer.loadCachedBitmap(imageUrl)
          }
        }
      }
    }
    // Appending and setList run on the main thread. Once the list updates, the view scrolls if at
    // bottom, else shows the new-message tip.
    withContext(Dispatchers.Main) {
      appendMessages(beans, filterMsg)
      adapter?.setList(pendingMessages) {
        if (isAtBottom)
          hideNewMsgTipAndScroll()
        else
          findViewById<BackgroundView>(R.id.av_room_new_im_msg).visibility = View.VISIBLE
      }
    }
  }


  /** 评论长按菜单：举报、复制、回复 */
  private  class CommentLongClickHandler(
    private val userEntity: BasicUserEntity,
    private val chatView: FloatViewChatView,
    private val content: String
  ) : LiveRoomDialogIMLongClick.CommentLongClickListener {
    /**
     * Opens the author's detail page through the routed user service, passing a report source
     * label.
     */
    override fun onReport() {
      (com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_route/service").navigation() as IUserRouteService)
        .openUserDetail(userEntity.userId, "举报直播评论")
    }

    /**
     * Copies the comment to the clipboard. Then it opens the input with that text as a default
     * message, which clears reply mode. The view's context must be an Activity.
     */
    override fun onCopy() {
      val clipboard =
        (chatView.context as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
      val clip = ClipData.newPlainText("copy from showme", content)
      clipboard?.setPrimaryClip(clip)
      ToastUtils2.showResource(R.string.av_room_comment_long_click_copy_finish)
      chatView.showInputMsgDialog(
        "",
        content,
        false,
        null,
        false
      )
    }

    override fun onReply() {
      chatView.showInputMsgDialog(
        "@${userEntity.nickname}",
        "",
        true,
        userEntity,
        false
      )
    }

  }


  /**打开弹幕皮肤弹窗*/
  private object  DanmakSkinDialogOpener : (Int?, BulletChatInfo?) -> Unit{
    /**
     * The index is ignored. Only the skin info is posted, as the data of a skin-dialog
     * interaction.
     */
    override fun invoke(index: Int?, info: BulletChatInfo?) {
      val interaction = CommonDialogInteraction("ShowDanmakSkinDialog").apply {
        data = info
      }
      EventBus.getInstance().post(interaction)
    }

  }
}
