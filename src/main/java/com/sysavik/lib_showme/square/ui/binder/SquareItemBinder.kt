/*
 * Binds one SquareItemDetail post into the item_square_post row for a list adapter built on
 * ItemBinder. Depending on display mode, the row shows either an author row or the user's own time
 * and view stats, followed by rich or plain text that collapses to four lines, a gallery, a link,
 * a video, the location and action buttons. bindViewHolder does the full bind, and bindPayload
 * passes partial updates to BindPayloadBlock together with this binder, whose internal helpers
 * redo single parts of the row. Every bind reads the mutable mode fields and callback properties,
 * so set them before items are bound. The rich text builder and the reward guide animation are
 * each created once and then shared by every row.
 */
package com.sysavik.lib_showme.square.ui.binder

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.learn.native_richtextpraser.RichTextParser
import com.learn.native_richtextpraser.ui.RichTextView
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.util.common.kt.setThrottledClickListener
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.square.ui.widget.PostItemVideoView
import com.sysavik.lib_showme.square.ui.widget.PostLinkShowView
import com.sysavik.lib_showme.square.ui.widget.PostMediaGalleryView
import com.sysavik.lib_showme.square.ui.widget.PostPraiseActionButton
import com.sysavik.lib_showme.square.ui.widget.PostUserInfoView
import com.sysavik.lib_showme.utils.ShowmeNavUtil
import com.sysavik.lib_showme.view.widget.dialog.CommonAlertDialog
import richtext.param.ParamContext
import net.fennerel.lib.DiffScope
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList
import net.weltevo.runtime.Router
import activity.ActivityStack
import activity.AppContext as AppGlobals

class SquareItemBinder : ItemBinder<SquareItemDetail, ItemViewHolder<SquareItemDetail>>() {

    /**
     * A value of 3 selects the own-post layout, which shows release time and pv and hides the
     * author row. Null or any other value shows the author row, and a null value is passed to
     * bindUser as 1. The reward guide can appear only for 1 or 2.
     */
    var displayMode: Int? = null
    /**
     * When true, no row's text is collapsed and the expand button stays hidden, the same effect
     * that showAll has for a single item.
     */
    var isContentExpanded = false
    var transparentBackground = true
    var sourcePage = ""
    /**
     * The adapter position at which the one-time reward guide may appear; it defaults to the first
     * row.
     */
    var rewardGuidePosition = 0

    var itemClickListener: ((Int, SquareItemDetail) -> Unit)? = null
    var followListener: ((String) -> Unit)? = null
    var unfollowListener: ((String) -> Unit)? = null
    var imageClickListener: ((List<String>, Int) -> Unit)? = null
    var expandClickListener: ((SquareItemDetail) -> Unit)? = null
    var commentClickListener: ((Int, SquareItemDetail) -> Unit)? = null
    var rewardClickListener: ((Int, SquareItemDetail) -> Unit)? = null
    var moreActionListener: ((Int, SquareItemDetail) -> Unit)? = null

    /**
     * Created lazily by getRichTextParser and then kept for the binder's lifetime, so all rows
     * share one builder made from the first context that asked for it.
     */
    private var richTextParser: WebpRichTextImageBuilder? = null
    /**
     * Built the first time the guide is shown and reused afterwards; other classes can read it,
     * but only this class assigns it.
     */
    var rewardGuideAnimation: TranslateAnimation? = null
        private set

    fun getRichTextParser(context: Context): WebpRichTextImageBuilder {
        return richTextParser ?: WebpRichTextImageBuilder(context).also { richTextParser = it }
    }

    override fun areItemsTheSame(oldItem: SquareItemDetail, newItem: SquareItemDetail): Boolean {
        // Rows are matched by moment id. Two items whose moment is missing both yield null, so
        // they compare as the same item.
        return oldItem.moment?.id == newItem.moment?.id
    }

    /**
     * A new DiffScope configured with PayloadFieldsConfig is returned on every call.
     */
    override fun getDiffScope(): DiffScope<SquareItemDetail>? = DiffScope(PayloadFieldsConfig)

    override fun accepts(anyData: Any): Boolean {
        return anyData is SquareItemDetail
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<SquareItemDetail> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_square_post, parent, false)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder<SquareItemDetail>,
        data: SquareItemDetail,
        position: Int
    ) {
        val itemView = holder.itemView
        // The background is transparent by default. Otherwise the theme attribute color_card_bg is
        // resolved: a non-zero resourceId means it points at a color resource that must be looked
        // up, while 0 means data already holds the ARGB value.
        val cardBgColor = if (transparentBackground) {
            ContextCompat.getColor(AppContext.instance.context, R.color.transparent)
        } else {
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.color_card_bg, typedValue, true)
            if (typedValue.resourceId != 0) {
                ContextCompat.getColor(AppContext.instance.context, typedValue.resourceId)
            } else {
                typedValue.data
            }
        }
        itemView.setBackgroundColor(cardBgColor)

        // The position is read from the holder at click time, so listeners receive the current
        // index.
        itemView.setOnClickListener { itemClickListener?.invoke(holder.adapterPosition, data) }

        val moment = data.moment

        val userInfoView = holder.getView<PostUserInfoView>(R.id.infoView)
        val groupMy = holder.getView<Group>(R.id.groupMy)
        val tvTime = holder.getView<TextView>(R.id.tvTime)

        // Every view toggled in one branch is also set in the other, so a recycled holder never
        // keeps the previous mode's visibility.
        when (displayMode) {
            3 -> {
                groupMy.visibility = View.VISIBLE
                val tvMyTime = holder.getView<TextView>(R.id.tvMyTime)
                // If the moment has no release timestamp, the current server time is formatted
                // instead, so the date field is never left blank.
                val releaseTime = moment?.releaseTimeStamp ?: ServerTimeService.getInstance().serverTime
                tvMyTime.text = DateUtils3.formatDate(releaseTime)

                val tvMyHot = holder.getView<TextView>(R.id.tvMyHot)
                // Shows 0 when either the moment or its pv is missing.
                tvMyHot.text = (moment?.pv ?: 0L).toString()
                userInfoView.visibility = View.GONE
                tvTime.visibility = View.GONE
                holder.getView<View>(R.id.itemLine).visibility = View.GONE
            }
            else -> {
                groupMy.visibility = View.GONE
                // When userInfo is null the author row is hidden.
                data.userInfo?.let { userInfo ->
                    userInfoView.visibility = View.VISIBLE
                    userInfoView.bindUser(userInfo, displayMode ?: 1, sourcePage)
                    userInfoView.followListener = followListener
                    userInfoView.unfollowListener = unfollowListener
                } ?: run {
                    userInfoView.visibility = View.GONE
                }
                // Relative time is computed against ServerTimeService's time rather than the
                // device clock, and the field is hidden when there is no timestamp.
                moment?.releaseTimeStamp?.let { timestamp ->
                    tvTime.visibility = View.VISIBLE
                    tvTime.text = DateUtils3.getRelativeTime(
                        timestamp.toLong(),
                        ServerTimeService.getInstance().serverTime
                    )
                } ?: run {
                    tvTime.visibility = View.GONE
                }
                holder.getView<View>(R.id.itemLine).visibility = View.VISIBLE
            }
        }

        val tvContent = holder.getView<RichTextView>(R.id.tvContent)
        val btnExpand = holder.getView<ImageView>(R.id.btnExpand)
        // Text, gallery, link and video are bound only when the item has a moment.
        if (moment != null) {
            bindContentText(holder, data)

            val mediaGalleryView = holder.getView<PostMediaGalleryView>(R.id.galleryView)
            mediaGalleryView.setPicList(moment.pictureList)
            mediaGalleryView.onImageItemClickListener = imageClickListener

            holder.getView<PostLinkShowView>(R.id.linkView).setData(
                moment.link)

            holder.getView<PostItemVideoView>(R.id.videoView).apply {
                this.setData(data)
                // The video view supplies the item to play. The clip id and author fields are
                // captured from this row's data at bind time.
                this.onClickListener = {
                    playVideoWithWarning(
                        context = holder.itemView.context,
                        squareItem = it,
                        clipId = moment.id,
                        authorId = data.userInfo?.userId,
                        authorNickname = data.userInfo?.nickname
                    )
                }
            }
        }

        holder.getView<TextView>(R.id.tvLocation).apply {
            text = data.locationName
            // The location row is hidden when the name is null or empty.
            visibility = if (!data.locationName.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // Throttled so that rapid repeated taps do not fire the expand callback several times.
        btnExpand.setThrottledClickListener {
            expandClickListener?.invoke(data)
        }

        holder.getView<PostPraiseActionButton>(R.id.btnPraise).apply {
            praiseInfo = data.praiseInfo
        }
        holder.getView<CheckedTextView>(R.id.btnComment).apply {
            setOnClickListener { commentClickListener?.invoke(holder.adapterPosition, data) }
        }
        bindCommentButton(holder, data)
        holder.getView<CheckedTextView>(R.id.btnRewards).apply {
            setOnClickListener { rewardClickListener?.invoke(holder.adapterPosition, data) }
        }
        bindRewardButton(holder, data)

        holder.getView<View>(R.id.btnMoreAction).setThrottledClickListener {
            moreActionListener?.invoke(holder.adapterPosition, data)
        }

        val groupRewardGuide = holder.getView<Group>(R.id.groupRewardGuide)
        // All three conditions must hold: this is the chosen position, the item asks for the
        // guide, and the mode is 1 or 2.
        if (position == rewardGuidePosition && data.showRewardGuide &&
            (displayMode == 1 || displayMode == 2)
        ) {
            // showRewardGuideAnimation sets this flag to true, so every later bind, including a
            // rebind of this same row, takes the GONE branch.
            if (!PrefUtils.getBoolean("HAS_SHOW_SQUARE_POST_REWARD_GUIDE", false)) {
                showRewardGuideAnimation(holder)
                groupRewardGuide.visibility = View.VISIBLE
            } else {
                groupRewardGuide.visibility = View.GONE
            }
        } else {
            groupRewardGuide.visibility = View.GONE
        }
    }

    override fun bindPayload(
        holder: ItemViewHolder<SquareItemDetail>,
        data: SquareItemDetail,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // The result of payload.run with a BindPayloadBlock built from the holder, the data and
        // this binder is returned as the method's answer.
        return payload.run(BindPayloadBlock(holder, data, this))
    }

    /**
     * Shows the post text and decides whether the expand button appears, using either the rich
     * text parser for XML content or plain/HTML text with a layout listener.
     */
    internal fun bindContentText(holder: ItemViewHolder<SquareItemDetail>, data: SquareItemDetail) {
        val tvContent = holder.getView<RichTextView>(R.id.tvContent)
        val btnExpand = holder.getView<ImageView>(R.id.btnExpand)
        // Highlighted content, when present, takes priority over the moment's raw content.
        val content = data.highlightContent ?: data.moment?.content

        if (content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
            btnExpand.visibility = View.GONE
            return
        } else {
            tvContent.visibility = View.VISIBLE
            // maxLines is reset to unlimited before the text is set, so a recycled row that was
            // collapsed to 4 lines measures its true line count.
            tvContent.maxLines = Integer.MAX_VALUE
        }

        // Content that contains an XML declaration goes through RichTextParser. Anything else is
        // treated as plain text or HTML highlight text.
        if (content.contains("<?xml")) {
            val linkClickListener = LinkClickListener(tvContent)
            val builder = getRichTextParser(tvContent.context)
            // If parsing fails, ExpandTextAction receives the raw content and the expand button so
            // it can handle the text itself.
            RichTextParser.apply2TextView(
                textView = tvContent,
                xmlStr = content,
                param = ParamContext(linkClickListener, builder),
                onAfterSetText = {
                    if (isContentExpanded || data.showAll) {
                        tvContent.maxLines = Integer.MAX_VALUE
                        btnExpand.visibility = View.GONE
                    } else {
                        // The line count is read after the text is applied. For example, 6 lines
                        // shows the button and clips the text to 4, while exactly 4 lines leaves
                        // the button hidden.
                        val lineCount = tvContent.lineCount
                        val needExpand = lineCount > 4
                        btnExpand.visibility = if (needExpand) View.VISIBLE else View.GONE
                        if (needExpand) tvContent.maxLines = 4
                    }
                },
                onError = ExpandTextAction(
                    tvContent = tvContent,
                    content = content,
                    btnExpand = btnExpand,
                    data = data
                )
            )
        } else {
            val rawHighlightContent = data.highlightContent
            tvContent.text = if (!rawHighlightContent.isNullOrEmpty()) {
                val bidi = BidiFormatter.getInstance()
                // Highlight markup is passed through IdGenerator.sanitize, wrapped by
                // BidiFormatter so that mixed-direction text keeps its order, and then parsed as
                // HTML.
                Html.fromHtml(bidi.unicodeWrap(IdGenerator.sanitize(rawHighlightContent)))
            } else {
                content
            }
            if (isContentExpanded || data.showAll) {
                tvContent.maxLines = Integer.MAX_VALUE
                btnExpand.visibility = View.GONE
            } else {
                // The line count of plain text is not known until layout, so ExpandLayoutListener
                // runs the collapse check after the next layout pass.
                tvContent.viewTreeObserver.addOnGlobalLayoutListener(
                    ExpandLayoutListener(tvContent, btnExpand)
                )
            }
        }
    }

    /**
     * A count of 12 shows "12". A count of 0 or null shows the localized comment label instead.
     */
    internal fun bindCommentButton(holder: ItemViewHolder<SquareItemDetail>, data: SquareItemDetail) {
        holder.getView<CheckedTextView>(R.id.btnComment).text =
            if ((data.commentNum ?: 0L) > 0) {
                (data.commentNum).toString()
            } else {
                AppGlobals.getContext().getText(R.string.tv_post_comment)
            }
    }

    internal fun bindRewardButton(holder: ItemViewHolder<SquareItemDetail>, data: SquareItemDetail) {
        val rewardCount = data.giftNum ?: 0L
        val btnRewards = holder.getView<CheckedTextView>(R.id.btnRewards)
        if (rewardCount > 0) {
            // The test is strictly greater than 10,000: 10000 shows as "10000", and 10001 is
            // passed to formatCompact with an argument of 2.
            btnRewards.text = if (rewardCount > 10 * 1000L) {
                NumberFormatUtils.formatCompact(rewardCount, 2)
            } else {
                rewardCount.toString()
            }
        } else {
            btnRewards.text = AppGlobals.getContext().getText(R.string.tv_post_rewards)
        }
    }

    private fun showRewardGuideAnimation(holder: ItemViewHolder<SquareItemDetail>) {
        // The flag is saved before the animation starts, so the guide is not shown again even if
        // the row scrolls away mid-animation.
        PrefUtils.putBoolean("HAS_SHOW_SQUARE_POST_REWARD_GUIDE", true)
        val tvRewardGuide = holder.getView<TextView>(R.id.tvRewardGuide)
        val ivRewardGuideLogo = holder.getView<ImageView>(R.id.ivRewardGuideLogo)
        val ivArrow = holder.getView<ImageView>(R.id.ivArrow)
        // The views move 10 pixels down and back. With a 500 ms duration, repeatCount 20 and
        // REVERSE give 21 half-cycles, about 10.5 seconds, before HideAnimationListener receives
        // the end event.
        val translateAnim = rewardGuideAnimation ?: TranslateAnimation(
            0f, 0f, 0f, 10f
        ).apply {
            rewardGuideAnimation = this
            duration = 500
            repeatCount = 20
            repeatMode = Animation.REVERSE
            setAnimationListener(HideAnimationListener(tvRewardGuide, ivRewardGuideLogo, ivArrow))
        }

        // The same animation instance runs on all three views, so they move in step.
        tvRewardGuide.animation = translateAnim
        tvRewardGuide.startAnimation(translateAnim)
        ivRewardGuideLogo.animation = translateAnim
        ivRewardGuideLogo.startAnimation(translateAnim)
        ivArrow.animation = translateAnim
        ivArrow.startAnimation(translateAnim)
    }

    private fun playVideoWithWarning(
        context: android.content.Context,
        squareItem: SquareItemDetail?,
        clipId: String?,
        authorId: String?,
        authorNickname: String?
    ) {
        // Wrapping the preview in one lambda lets both the direct path and the dialog's confirm
        // path share it.
        val action = {
            openMediaPreview(squareItem, clipId, authorId, authorNickname)
        }
        // When playback is allowed on this network, the video opens directly without the warning dialog.
        if (ShowmeNavUtil.isPlaybackAllowedOnCurrentNetwork()) {
            action()
            return
        }
        // Tapping keep watching sets mobileDataAccepted on AppGlobals before opening the preview.
        val data = CommonAlertDialog.CommonAlertData(
            descRes = context.getString(R.string.wifi_warning_video),
            negativeRes = R.string.av_stop_watching,
            positiveRes = R.string.av_keep_watching,
            positiveBlock = {
                AppGlobals.mobileDataAccepted = true
                action()
            },
        )
        // The dialog is shown on the top activity from ActivityStack rather than on the row's
        // context.
        CommonAlertDialog(data).showInActivity(ActivityStack.getInstance().getTopActivity() as FragmentActivity, true)
    }

    private fun openMediaPreview(
        squareItem: SquareItemDetail?,
        clipId: String?,
        authorId: String?,
        authorNickname: String?
    ) {
        // Nothing opens when there is no item.
        squareItem ?: return
        // The preview request is serialized by Gson under previewJson and routed to the media
        // preview screen; if any id is missing, null is serialized instead.
        Router("showme://square_media_preview", ActivityStack.getInstance().getTopActivity())
            .withParams(mapOf("previewJson" to GsonUtils.toJson(
                // Preview data is only sent when the clip and author are fully known
                if (clipId != null && authorId != null && authorNickname != null) {
                    // The list holds exactly one MediaItem built from this post. Missing fields
                    // become null, except coverUrl, which falls back to an empty string.
                    MediaPreviewData(
                        2,
                        null,
                        clipId = clipId,
                        authorId = authorId,
                        authorNickname = authorNickname,
                        entryPoint = sourcePage,
                        newMediaList = List(1) {
                            squareItem.let { squareItem ->
                                MediaPreviewData.MediaItem(
                                    coverUrl = squareItem.moment?.video?.firstFrame ?: "",
                                    playType = squareItem.playType,
                                    url = squareItem.moment?.video?.videoUrl,
                                    durationSecond = squareItem.moment?.video?.videoDuration?.toInt(),
                                    appId = squareItem.playSignature?.appId,
                                    fileId = squareItem.playSignature?.fileId,
                                    playSign = squareItem.playSignature?.playSign,
                                    payStatus = squareItem.payStatus,
                                    eleCoin = squareItem.moment?.payPrice?.toInt(),
                                    momentId = squareItem.moment?.id
                                )
                            }
                        }
                    )
                } else {
                    null
                }
            )))
            .open()
    }
}
