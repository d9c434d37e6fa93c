/*
 * Binds chat message items of several kinds onto one shared row layout. Each bind hides every
 * content container and status indicator, then applies own-or-other avatar, bubble and text
 * styling from ChatPageController. It then dispatches on the view type to a helper that parses the
 * raw message JSON and reveals only its own container. For own messages, it finishes by choosing
 * the loading spinner or the failure reason from the send status. Clicks on the alert icon and the
 * gift play button go to the optional ActionListener, while avatar, invite and moment clicks
 * navigate through the router.
 */
package com.sysavik.communicate.msgchat.chatview.binder

import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.aspect.LoginChecker
import app.view.setViewVisible
import activity.AppContext as ContextProvider
import com.alibaba.fastjson.JSON
import com.learn.native_richtextpraser.RichTextParser
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.communicate.R
import com.sysavik.communicate.msgchat.chatview.TextChatMessage
import com.sysavik.communicate.msgchat.chatview.ChatMessageInfo
import com.sysavik.communicate.msgchat.chatview.ChatPageController
import com.sysavik.communicate.msgchat.chatview.bean.ChatGiftBean
import com.sysavik.communicate.msgchat.chatview.bean.ChatPackBean
import com.sysavik.communicate.msgchat.chatview.bean.InviteShareBean
import com.sysavik.lib_common.bean.ChatMomentBean
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.service.traceservice.TraceRouteService
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.bumptech.glide.Glide
import app.json.JsonUtil
import logging.Logger2
import logging.LoggerFactory
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.weltevo.runtime.Router
import richtext.param.ParamContext
import router.RouterHolder
import timeutil.TimeFormatter
import com.sysavik.lib_common.util.common.kt.ViewUtils
import richtext.callback.LinkClickListener

/**
 * 聊天消息
 */
abstract class ChatMessageBinder : ItemBinder<ChatMessageInfo, ChatMessageBinder.ViewHolder> {

    /**
     * Created on first use without synchronization and reused for every moment row to measure tip
     * text. Its text size is reset from the tip view before each measurement, so a stale size from
     * another row never leaks in.
     */
    private val measurePaint: Paint by lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val logger: Logger2 = LoggerFactory.getLogger("ChatMessageBinder")
    /**
     * Optional receiver for bubble and gift-play clicks; when it is null, those clicks do nothing.
     */
    private val actionListener: ActionListener?

    constructor(onActionListener: ActionListener?) : super() {
        this.actionListener = onActionListener
    }

    /**
     * Renders a shared moment card for view type 7: cover image, rich-text content and a source
     * tip line whose nickname is shortened to fit. Any parse failure returns early, which leaves
     * the card hidden because bindViewHolder already hid it.
     */
    private fun showMomentView(
        holder: ViewHolder,
        message: ChatMessageInfo
    ) {
        if (message.getViewType() != 7) {
            return
        }
        // A message that is not a TextChatMessage, or has no msg, is parsed as an empty string; a
        // null result also returns, because the `?: return` sits inside the try.
        val chatMomentBean = try {
            JsonUtil.fromJson(
                (message as? TextChatMessage)?.getRawMessage()?.msg ?: "", ChatMomentBean::class.java
            ) ?: return
        } catch (e: Exception) {
            return
        }

        ViewUtils.show(holder.clMomentShare)
        // The click listener captures this bind's bean, so a recycled row always opens the moment
        // it currently shows.
        holder.clMomentShare.setOnClickListener { v: View ->
            onMomentShareClick(
                chatMomentBean,
                v
            )
        }
        // The cover view is hidden for a missing URL, but loadRounded is still called with that
        // value.
        holder.ivMomentCover.setViewVisible(!(chatMomentBean.thumbnailUrl.isNullOrEmpty()))
        ImageLoadUtils.loadRounded(
            chatMomentBean.thumbnailUrl,
            holder.ivMomentCover,
            R.dimen.d_4
        )
        // Every link inside the content is redirected to the card's own click, so tapping any link
        // opens the post detail. If parsing fails, the view falls back to the raw content, or to
        // the app name when the content is empty.
        RichTextParser.apply2TextView(
            holder.tvMomentContent,
            chatMomentBean.content ?: "",
            param = ParamContext(
                linkClickListener = object : LinkClickListener {
                    override fun onLinkClicked(url: String) { holder.clMomentShare.performClick() }
                },
                imageProvider = WebpRichTextImageBuilder(holder.tvMomentContent.context)
            ),
            onError = {
                logger.error("showMomentView: 解析富文本失败 content:${chatMomentBean.content}")
                holder.tvMomentContent.text =
                    chatMomentBean.content.takeIf { !it.isNullOrEmpty() } ?: holder.clMomentShare.resources
                        .getString(R.string.app_name)
            }
        )
        // The tip line gets less room when a cover image shares the row with it, and more when
        // there is no cover.
        val maxWidth = AppContext.instance.resources.getDimensionPixelSize(
            if (chatMomentBean.thumbnailUrl.isNullOrEmpty()) R.dimen.d_200 else R.dimen.d_136
        )
        val nickname = chatMomentBean.contentUserNickname ?: ""
        val sourceText =
            holder.clMomentShare.resources.getString(R.string.tv_square_moment_share_tips, nickname)
        measurePaint.textSize = holder.momentTips.textSize
        val nicknameWidth = measurePaint.measureText(nickname)
        val displayWidth = measurePaint.measureText(sourceText)
        logger.debug("maxWidth=$maxWidth nicknameWidth=$nicknameWidth displayWidth=$displayWidth")
        // Worked example: maxWidth 200, full tip width 260 and width without the nickname 140
        // leave 60 for a nickname measured at 120. That gives percent 0.5, so an 8-character
        // nickname keeps its first 4 characters plus "...". The added ellipsis is not part of the
        // measurement.
        val finalNickname = if (displayWidth > maxWidth) {
            // Removes every occurrence of the nickname from the formatted tip to measure only the
            // fixed template text.
            val withoutNicknameWidth = measurePaint.measureText(sourceText.replace(nickname, ""))
            val remainNicknameWidth = maxWidth - withoutNicknameWidth
            val nicknamePercent = remainNicknameWidth / nicknameWidth
            val finalNickname =
                nickname.toCharArray().copyOfRange(0, (nickname.toCharArray().size * nicknamePercent).toInt())
                    .let { String(it) + "..." }
            logger.info(
                "withoutNicknameWidth=$withoutNicknameWidth remainNicknameWidth=$remainNicknameWidth nicknamePercent=$nicknamePercent"
            )
            logger.info("finalNickname = $finalNickname")
            finalNickname
        } else {
            nickname
        }

        // The nickname is HTML-encoded before it goes into the rich-text template, so characters
        // such as < or & display literally instead of being parsed as markup.
        holder.momentTips.text = Html.fromHtml(
            holder.clMomentShare.resources.getString(
                R.string.tv_square_moment_share_tips_rich_text,
                TextUtils.htmlEncode(finalNickname)
            )
        )
    }

    /**
     * Opens the post detail route with the moment id, passing an empty string when the id is null.
     */
    private fun onMomentShareClick(momentBean: ChatMomentBean, view: View) {
        Router("showme://post_detail_page", view.context).withParams(
            mapOf("id" to momentBean.momentId.orEmpty())
        ).navigate()
    }

    /**
     * Looks up every child view once per inflated row and fixes the plain text maximum width.
     * Fields typed as nullable are only reached through safe calls, so a layout without those ids
     * still binds.
     */
    class ViewHolder : ItemViewHolder<ChatMessageInfo> {
        val plainText: TextView
        private val photo: ImageView
        val avatar: ImageView
        val date: TextView
        val loadingView: ProgressBar
        val alertView: ImageView
        val bubble: RelativeLayout
        val giftLayout: LinearLayout
        val giftIcon: ImageView
        val playGiftButton: ImageView
        private val textMaxWidth: Int
        val errorView: TextView?
        val packLayout: ConstraintLayout
        val packIcon: ImageView
        val packCount: TextView
        val packTips: TextView
        val packAmountLayout: ConstraintLayout?
        val packGiftLayout: ConstraintLayout?
        val packGiftIcon: ImageView?
        val packSubTips: TextView?
        val packGiftCount: TextView?
        val packGiftValue: TextView?
        val packGiftName: TextView?
        val packWithoutGiftLayout: ConstraintLayout?
        val packWithoutGiftIcon: ImageView?
        val packCountWithoutGift: TextView?
        val packSubTipsWithoutGift: TextView?
        val packGroup: Group?
        val giftName: TextView
        /**
         * The content containers hidden at the start of every bind. A new content container must
         * be added here, or a recycled row could keep showing a container from a different message
         * type.
         */
        val allViews: Array<View>
        /**
         * The send-status indicators, also hidden on every bind before the send status decides
         * which one to show.
         */
        val loadingViews: Array<View>
        val inviteShareLayout: ConstraintLayout
        val receptionButton: Button?
        val inviteTitle: TextView?
        val clMomentShare: ConstraintLayout
        val ivMomentCover: ImageView
        val tvMomentContent: RichTextView
        val momentTips: TextView

        constructor(itemView: View) : super(itemView) {
            plainText = itemView.findViewById(R.id.tv_plain_text)
            photo = itemView.findViewById(R.id.img_photo)
            avatar = itemView.findViewById(R.id.avatar)
            date = itemView.findViewById(R.id.tv_date)
            loadingView = itemView.findViewById(R.id.loading_view)
            alertView = itemView.findViewById(R.id.alert_view)
            bubble = itemView.findViewById(R.id.layout_bubble)
            giftLayout = itemView.findViewById(R.id.ll_gift)
            giftIcon = itemView.findViewById(R.id.iv_gift)
            giftName = itemView.findViewById(R.id.tvGiftName)
            playGiftButton = itemView.findViewById(R.id.btn_play_gift)
            errorView = itemView.findViewById(R.id.tvError)
            packLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_pack)
            packIcon = itemView.findViewById(R.id.ivPack)
            packCount = itemView.findViewById(R.id.tvPackCount)
            packTips = itemView.findViewById(R.id.tvPackTips)
            packAmountLayout = itemView.findViewById<ConstraintLayout>(R.id.clPackAmount)
            packGiftLayout = itemView.findViewById<ConstraintLayout>(R.id.clPackGift)
            packGiftIcon = itemView.findViewById(R.id.ivPackGift)
            packSubTips = itemView.findViewById(R.id.tvPackSubTips)
            packGiftCount = itemView.findViewById(R.id.tvPackGiftCount)
            packGiftValue = itemView.findViewById(R.id.tvPackGiftValue)
            packGiftName = itemView.findViewById(R.id.tvPackGiftName)
            packWithoutGiftLayout =
                itemView.findViewById<ConstraintLayout>(R.id.clPackWithoutGift)
            packWithoutGiftIcon = itemView.findViewById(R.id.ivPackWithoutGift)
            packCountWithoutGift =
                itemView.findViewById<TextView>(R.id.tvPackCountWithoutGift)
            packSubTipsWithoutGift =
                itemView.findViewById<TextView>(R.id.tvPackSubTipsWithoutGift)
            packGroup = itemView.findViewById<Group>(R.id.groupWithPack)
            inviteShareLayout = itemView.findViewById(R.id.cl_invite_share)
            receptionButton = itemView.findViewById(R.id.btn_reception_invite)
            inviteTitle = itemView.findViewById(R.id.tv_invite_title)
            clMomentShare = itemView.findViewById(R.id.cl_moment)
            ivMomentCover = itemView.findViewById(R.id.iv_moment_cover)
            tvMomentContent = itemView.findViewById(R.id.tv_moment_content)
            momentTips = itemView.findViewById(R.id.tv_moment_tips)
            // Reserves space symmetrically on both sides: twice the larger row padding, twice the
            // avatar width, twice the larger bubble margin, and the text's own left margin.
            // Example: 1080 - 30*2 - 120*2 - 20*2 - 10 = 730 px of maximum text width.
            val availableWidth = ScreenUtils.getScreenWidth() - Math.max(
                itemView.paddingLeft,
                itemView.paddingRight
            ) * 2 -
                    avatar.layoutParams.width * 2 -
                    Math.max(
                        (bubble.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        (bubble.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    ) * 2 -
                    ((plainText.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
            textMaxWidth = availableWidth
            plainText.maxWidth = textMaxWidth

            allViews = arrayOf(plainText, photo, giftLayout, packLayout, inviteShareLayout, clMomentShare)
            loadingViews = arrayOf(loadingView, alertView)
        }
    }

    /**
     * Maps the message style id to a failure string resource; any unlisted id gives an empty
     * string. The alert icon is always shown, and the error text view is shown only when a string
     * was found.
     */
    private fun showSendFailReason(holder: ViewHolder, message: ChatMessageInfo) {
        val errorStr = when (message.getStyleId()) {
            998 -> ContextProvider.getContext().resources.getString(R.string.im_blocked_so_cannot_send_msg)
            997 -> ContextProvider.getContext().resources.getString(R.string.im_not_VJ_so_cannot_give_gift)
            996 -> ContextProvider.getContext().resources.getString(R.string.im_banned_so_cannot_give_gift)
            995 -> ContextProvider.getContext().resources.getString(R.string.im_other_banned_so_cannot_give_gift)
            994 -> ContextProvider.getContext().resources.getString(R.string.im_your_account_frozen_so_cannot_give_gift)
            993 -> ContextProvider.getContext().resources.getString(R.string.im_blocked_so_cannot_give_gift)
            // 赠送礼物余额不足
            3002 -> ContextProvider.getContext().resources.getString(R.string.av_room_gift_no_money_title)
            3005 -> ContextProvider.getContext().resources.getString(R.string.magic_divine_elebean_no_enough)
            else -> ""
        }
        ViewUtils.show(holder.alertView)
        holder.errorView?.run {
            ViewUtils.hide(this)
        }
        if (errorStr.isNotEmpty()) {
            holder.errorView?.run {
                ViewUtils.show(this)
                text = errorStr
            }
        } else {
            holder.errorView?.run {
                ViewUtils.hide(this)
            }
        }
    }

    /**
     * Own messages open the profile of the cached current user id; other messages open the
     * sender's profile. When the sender id is null, nothing happens.
     */
    private fun onAvatarClick(message: ChatMessageInfo, view: View) {
        if (message.isOwnMessage()) {
            RouterHolder.getInstance().build("/person_center/activity")
                .withString("target_id", UserProfileCache.getInstance().uid)
                .navigation()
        } else if (!message.isOwnMessage()) {
            val senderId = message.getSenderId() ?: return
            RouterHolder.getInstance().build("/person_center/activity")
                .withString("target_id", senderId)
                .navigation()
        }
    }

    /**
     * Renders a pack card for view type 5 and branches on ownership, then on type 0 versus any
     * other type. Own messages show sendAmount with a single icon and tip. Received messages show
     * receiveAmount and switch between a plain amount layout and an amount-plus-gift group
     * depending on quantity.
     */
    private fun bindPackMessage(holder: ViewHolder, message: ChatMessageInfo) {
        if (message.getViewType() != 5) {
            return
        }
        ViewUtils.show(holder.packLayout)
        val chatPackBean = try {
            JsonUtil.fromJson(
                (message as TextChatMessage).getRawMessage().msg
                    ?: "", ChatPackBean::class.java
            )
        } catch (e: Exception) {
            return
        }

        val type = chatPackBean.type
        if (message.isOwnMessage()) {
            if (type == 0) {
                holder.packLayout.background =
                    ContextCompat.getDrawable(ContextProvider.getContext(), R.drawable.bg_chat_own_donate_ele_coin)
                ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_icon, holder.packIcon)
                holder.packCount.text = NumberFormatUtils.format(chatPackBean.sendAmount)
                holder.packTips.setText(R.string.tv_present_ele_coin_pack)
            } else {
                holder.packLayout.background =
                    ContextCompat.getDrawable(ContextProvider.getContext(), R.drawable.bg_chat_own_donate_ele_bean)
                ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_bean, holder.packIcon)
                holder.packCount.text = NumberFormatUtils.format(chatPackBean.sendAmount)
                holder.packTips.setText(R.string.tv_present_ele_bean_pack)
            }
        } else {
            if (type == 0) {
                holder.packLayout.background =
                    ContextCompat.getDrawable(ContextProvider.getContext(), R.drawable.bg_chat_guest_donate_ele_coin)
                holder.packTips.setText(R.string.tv_receive_ele_coin_pack)
                // A quantity of zero means there is no gift detail. The gift group is hidden and
                // the standalone amount layout is shown with its own icon, count and unit label.
                if (chatPackBean.quantity == 0L) {
                    holder.packGroup?.visibility = View.GONE
                    holder.packWithoutGiftLayout?.visibility = View.VISIBLE
                    holder.packWithoutGiftLayout?.background = ContextCompat.getDrawable(
                        ContextProvider.getContext(), R.drawable.bg_chat_guest_donate_ele_coin_sub_without_pack
                    )
                    ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_icon, holder.packWithoutGiftIcon)
                    holder.packCountWithoutGift?.text =
                        NumberFormatUtils.format(chatPackBean.receiveAmount)
                    holder.packSubTipsWithoutGift?.setText(R.string.elecoin)
                } else {
                    // Both layouts are set explicitly in each branch, because a recycled row may
                    // still show whichever one the previous pack used.
                    holder.packGroup?.visibility = View.VISIBLE
                    holder.packWithoutGiftLayout?.visibility = View.GONE
                    holder.packAmountLayout?.background = ContextCompat.getDrawable(
                        ContextProvider.getContext(),
                        R.drawable.bg_chat_guest_donate_ele_coin_sub
                    )
                    holder.packGiftLayout?.background =
                        ContextCompat.getDrawable(
                            ContextProvider.getContext(),
                            R.drawable.bg_chat_guest_donate_ele_coin_sub_2
                        )
                    ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_icon, holder.packIcon)
                    holder.packCount.text = NumberFormatUtils.format(chatPackBean.receiveAmount)
                    holder.packSubTips?.setText(R.string.elecoin)
                    holder.packGiftCount?.run {
                        this.text = "X${chatPackBean.quantity.toString()}"
                        // The multiplier is shown only for quantities above 1; for example,
                        // quantity 3 shows "X3", while quantity 1 hides the label.
                        this.visibility = if (chatPackBean.quantity > 1) View.VISIBLE else View.GONE
                    }
                    ImageLoadUtils.load(chatPackBean.thumbnailUrl, holder.packGiftIcon)
                    holder.packGiftName?.text = chatPackBean.giftName
                    // giftPrizeType 0 selects the coin-price string, and every other value selects
                    // the bean-price string, both filled with giftPrize.
                    holder.packGiftValue?.text = if (chatPackBean.giftPrizeType == 0) {
                        ContextProvider.getContext().getString(
                            R.string.tv_coin_pack_gift_prize,
                            chatPackBean.giftPrize.toString()
                        )
                    } else {
                        ContextProvider.getContext().getString(R.string.tv_bean_pack_gift_prize, chatPackBean.giftPrize.toString())
                    }
                }
            } else {
                // Same layout logic as the type-0 branch above, but with the bean backgrounds,
                // icon and unit label.
                holder.packLayout.background =
                    ContextCompat.getDrawable(ContextProvider.getContext(), R.drawable.bg_chat_guest_donate_ele_bean)
                holder.packTips.setText(R.string.tv_receive_ele_bean_pack)
                if (chatPackBean.quantity == 0L) {
                    holder.packGroup?.visibility = View.GONE
                    holder.packWithoutGiftLayout?.visibility = View.VISIBLE
                    holder.packWithoutGiftLayout?.background = ContextCompat.getDrawable(
                        ContextProvider.getContext(), R.drawable.bg_chat_guest_donate_ele_bean_sub_without_pack
                    )
                    ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_bean, holder.packWithoutGiftIcon)
                    holder.packCountWithoutGift?.text =
                        NumberFormatUtils.format(chatPackBean.receiveAmount)
                    holder.packSubTipsWithoutGift?.setText(R.string.my_elebean_title)
                } else {
                    holder.packGroup?.visibility = View.VISIBLE
                    holder.packWithoutGiftLayout?.visibility = View.GONE
                    holder.packAmountLayout?.background = ContextCompat.getDrawable(
                        ContextProvider.getContext(),
                        R.drawable.bg_chat_guest_donate_ele_bean_sub
                    )
                    holder.packGiftLayout?.background =
                        ContextCompat.getDrawable(
                            ContextProvider.getContext(),
                            R.drawable.bg_chat_guest_donate_ele_bean_sub_2
                        )
                    ImageLoadUtils.loadRes(R.drawable.icon_presented_ele_bean, holder.packIcon)
                    holder.packCount.text = NumberFormatUtils.format(chatPackBean.receiveAmount)
                    holder.packSubTips?.setText(R.string.my_elebean_title)
                    holder.packGiftCount?.run {
                        this.text = "X${chatPackBean.quantity.toString()}"
                        this.visibility = if (chatPackBean.quantity > 1) View.VISIBLE else View.GONE
                    }
                    ImageLoadUtils.load(chatPackBean.thumbnailUrl, holder.packGiftIcon)
                    holder.packGiftName?.text = chatPackBean.giftName
                    holder.packGiftValue?.text = if (chatPackBean.giftPrizeType == 0) {
                        ContextProvider.getContext().getString(
                            R.string.tv_coin_pack_gift_prize,
                            chatPackBean.giftPrize.toString()
                        )
                    } else {
                        ContextProvider.getContext().getString(R.string.tv_bean_pack_gift_prize, chatPackBean.giftPrize.toString())
                    }
                }
            }
        }
    }

    /**
     * Renders an invite card for view type 6. The title template depends on whether the message is
     * the user's own, and the share nickname is HTML-encoded before it goes into the template.
     */
    private fun bindInviteShare(holder: ViewHolder, message: ChatMessageInfo) {
        if (message.getViewType() != 6) {
            return
        }
        val inviteShareBean = try {
            JsonUtil.fromJson(
                (message as TextChatMessage).getRawMessage().msg
                    ?: "", InviteShareBean::class.java
            )
        } catch (e: java.lang.Exception) {
            return
        }

        if (message.isOwnMessage()) {
            holder.inviteTitle?.text =
                Html.fromHtml(
                    ContextProvider.getContext().resources.getString(
                        R.string.invite_sys_invites_you_join,
                        TextUtils.htmlEncode(inviteShareBean.shareNickname ?: "")
                    )
                )
        } else {
            holder.inviteTitle?.text =
                Html.fromHtml(
                    ContextProvider.getContext().resources.getString(
                        R.string.invite_sys_invites_you_bind,
                        TextUtils.htmlEncode(inviteShareBean.shareNickname ?: "")
                    )
                )
        }
        ViewUtils.show(holder.inviteShareLayout)
        // receptionButton may be absent from the layout; in that case the card shows with no click
        // action.
        holder.receptionButton?.setOnClickListener { v: View ->
            onInviteShareClick(
                inviteShareBean,
                v
            )
        }
    }

    /**
     * Records the trace event first, then opens the web page route with the bean's jumpUrl.
     */
    private fun onInviteShareClick(inviteShareBean: InviteShareBean, view: View) {
        traceInviteClick()
        RouterHolder.getInstance().build("/web/activity")
            .withString("url", inviteShareBean.jumpUrl)
            .navigation()
    }

    /**
     * Builds a JSON payload that holds accessor_id only when the user is logged in, and an empty
     * object otherwise. The trace route's result is cast to TraceRouteService without a check, so
     * that route must resolve to that service type.
     */
    private fun traceInviteClick() {
        val customMap = HashMap<String, String>()
        if (LoginChecker.isLoggedIn()) {
            val userId = UserProfileCache.getInstance().uid
            customMap["accessor_id"] = userId
        }

        (RouterHolder.getInstance().build("/trace/gameunion").navigation() as TraceRouteService)
            .tracePendantClick("SportsMeetClickOnInviteLink", JSON.toJSONString(customMap))

    }

    /**
     * Renders a gift card for view type 4. The thumbnail URL gets the "style/2x" processing suffix
     * through ImageLoadUtils, and the label joins the name and quantity, for example "Rosex3", or
     * "x3" when the name is null.
     */
    private fun bindGiftMessage(holder: ViewHolder, msg: ChatMessageInfo) {
        val giftBean = try {
            JsonUtil.fromJson(
                (msg as TextChatMessage).getRawMessage().msg ?: "", ChatGiftBean::class.java
            )
        } catch (e: Exception) {
            return
        }

        //显示礼物容器
        ViewUtils.show(holder.giftLayout)
        ViewUtils.show(holder.giftIcon)
        Glide.with(holder.giftIcon).load(ImageLoadUtils.appendOssProcess(giftBean.thumbnailUrl, "style/2x"))
            .into(holder.giftIcon)

        holder.giftName.text = "${giftBean.giftName ?: ""}x${giftBean.quantity}"
    }

    /**
     * The play button is hidden on every bind. It is shown again only when send status is 2, the
     * view type is 4, the gift has a full-screen animation URL and it has not been played yet.
     */
    private fun bindGiftPlayButton(holder: ViewHolder, msg: ChatMessageInfo) {
        //控制礼物播放按钮
        ViewUtils.hide(holder.playGiftButton)

        if (msg.getSendStatus() == 2 && msg.getViewType() == 4) {
            val giftBean = try {
                JsonUtil.fromJson(
                    (msg as TextChatMessage).getRawMessage().msg ?: "", ChatGiftBean::class.java
                )
            } catch (e: Exception) {
                return
            }

            // The listener is attached only when the button is shown; a stale listener on a hidden
            // button cannot be tapped.
            if (!giftBean.fullscreenAnimationUrl.isNullOrEmpty() && !giftBean.played) {
                ViewUtils.show(holder.playGiftButton)
                holder.playGiftButton.setOnClickListener { v ->
                    onGiftPlayClick(msg, v)
                }
            }
        }
    }

    /**
     * Forwards to the listener, which decides how to play the animation; nothing happens when no
     * listener is set.
     */
    private fun onGiftPlayClick(msg: ChatMessageInfo, v: View) {
        actionListener?.onGiftPlayClick(msg)
    }

    /**
     * Triggered from the alert icon, not from the bubble itself, and forwarded only when a
     * listener exists.
     */
    private fun onBubbleClick(msg: ChatMessageInfo, v: View) {
        actionListener?.onBubbleClick(msg)
    }

    /**
     * Order matters: hide every container and indicator, apply the avatar and bubble style, set up
     * the play button and click handlers, let the type dispatch reveal one container, and finally
     * apply the send status. Skipping the first hide would let recycled rows show leftovers.
     */
    override fun bindViewHolder(holder: ViewHolder, data: ChatMessageInfo, position: Int) {
        ViewUtils.hideAll(*holder.allViews)

        holder.date.text = TimeFormatter.format(data.getTimestamp())

        //隐藏所有类型按钮，需要再调用
        ViewUtils.hideAll(*holder.loadingViews)

        ImageLoadUtils.loadCircleWithPlaceholderAndError(data.getAvatarUrl(), holder.avatar, R.drawable.ic_avatar, R.drawable.ic_avatar)
        if (data.isOwnMessage()) {
            // Own messages use leftStyle, and all other messages use rightStyle, for avatar size,
            // bubble tint and text size and color.
            ViewUtils.setViewSize(holder.avatar, ChatPageController.instance.leftStyle.avatarSize)
            // Pack messages clear the bubble tint so the bubble is not recolored around the pack's
            // own drawable backgrounds.
            if (data.getViewType() == 5) {
                holder.bubble.backgroundTintList = null
            } else {
                holder.bubble.backgroundTintList = ColorStateList.valueOf(ChatPageController.instance.leftStyle.backgroundColor)
            }
            holder.plainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatPageController.instance.leftStyle.textSize.toFloat())
            holder.plainText.setTextColor(ChatPageController.instance.leftStyle.textColor)
        } else {
            ViewUtils.setViewSize(holder.avatar, ChatPageController.instance.rightStyle.avatarSize)
            if (data.getViewType() == 5) {
                holder.bubble.backgroundTintList = null
            } else {
                holder.bubble.backgroundTintList =
                    ColorStateList.valueOf(ChatPageController.instance.rightStyle.backgroundColor)
            }
            holder.plainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ChatPageController.instance.rightStyle.textSize.toFloat())
            holder.plainText.setTextColor(ChatPageController.instance.rightStyle.textColor)
        }

        bindGiftPlayButton(holder, data)

        // Bound on every row, but the alert icon is visible only after showSendFailReason runs.
        holder.alertView.setOnClickListener { v ->
            onBubbleClick(data, v)
        }
        holder.avatar.setOnClickListener { v ->
            onAvatarClick(data, v)
        }
        // Each branch reveals just its own container. The view type is also rechecked inside the
        // helpers for types 5, 6 and 7.
        when (data.getViewType()) {
            6 -> bindInviteShare(holder, data)
            7 -> showMomentView(holder, data)
            5 -> bindPackMessage(holder, data)
            4 -> {
                //绑定礼物消息
                bindGiftMessage(holder, data)
            }

            // Plain text: the error line is hidden and the text view shows the message's data()
            // content.
            0 -> {
                holder.errorView?.run {
                    ViewUtils.hide(this)
                }
                ViewUtils.show(holder.plainText)

                holder.plainText.text = data.data()
            }

            else -> {
                // Any view type without a binder shows a fixed unsupported-message string instead
                // of an empty row.
                ViewUtils.show(holder.plainText)
                holder.errorView?.run {
                    ViewUtils.hide(this)
                }
                holder.plainText.setText(R.string.im_un_support_message_type)
            }
        }

        // Only the user's own messages show send status; indicators on other people's messages
        // stay hidden from the earlier hideAll.
        if (data.isOwnMessage()) {
            // Status 0 shows the spinner, status 1 shows the alert icon and failure reason, and
            // any other status only hides the error line.
            when (data.getSendStatus()) {
                0 -> {
                    ViewUtils.show(holder.loadingView)
                    holder.errorView?.run {
                        ViewUtils.hide(this)
                    }
                }

                1 -> showSendFailReason(holder, data)

                else -> holder.errorView?.run {
                    ViewUtils.hide(this)
                }
            }
        }
    }


    /**
     * Implemented by the chat page to handle taps that this binder does not handle through
     * routing: the alert icon and the gift play button.
     */
    interface ActionListener {
        fun onBubbleClick(message: ChatMessageInfo)

        fun onGiftPlayClick(message: ChatMessageInfo)
    }
}
