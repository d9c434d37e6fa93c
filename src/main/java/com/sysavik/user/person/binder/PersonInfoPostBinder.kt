/*
 * Renders one SquareItemDetail post as a list row: author avatar, live badge and tag icons, text
 * content, pictures, link, video, time and location, and the comment and gift buttons.
 * createViewHolder inflates the row once, and bindViewHolder then runs the bind helpers over the
 * same Holder binding on every bind, so each helper must set every view it owns. Clicks on the
 * row, the comment button and the rewards button all route to the post detail page with the moment
 * id. The avatar click opens a live room, and the video click serializes a single-item
 * MediaPreviewData to JSON for the media preview page.
 */
package com.sysavik.user.person.binder

import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.BidiFormatter
import activity.ActivityStack
import richtext.param.ParamContext
import app.span.ClickableImageSpan
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.span.TextViewSpanHelper
import com.blankj.utilcode.util.GsonUtils
import com.learn.native_richtextpraser.RichTextParser
import com.sysavik.lib_common.bean.MediaPreviewData
import com.sysavik.lib_common.richtextparser.WebpRichTextImageBuilder
import com.sysavik.lib_common.square.network.bean.SquareItemDetail
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.DateUtils3
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.user.R
import com.sysavik.user.databinding.UserItemPersonInfoPostBinding
import net.fennerel.lib.ItemBinder
import net.fennerel.lib.ItemViewHolder
import net.fennerel.lib.PayloadList
import net.weltevo.runtime.Router

class PersonInfoPostBinder : ItemBinder<SquareItemDetail, PersonInfoPostBinder.Holder>() {

    /**
     * Created on first use, which happens only when bindContent meets XML content. NONE skips
     * locking, so it relies on binds running on one thread. It takes the fragment's context when
     * there is one, else the adapter's activity, so the adapter must already be attached.
     */
    private val richTextParser by lazy(LazyThreadSafetyMode.NONE) {
        val context = adapter.fragment?.context ?: adapter.activity
        WebpRichTextImageBuilder(context)
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.user_item_person_info_post,
            parent,
            false
        )
        return Holder(view)
    }

    override fun accepts(anyData: Any): Boolean {
        return anyData is SquareItemDetail
    }

    /**
     * Identity is the moment id only, so two items that both have a null moment count as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: SquareItemDetail, newItem: SquareItemDetail): Boolean {
        return oldItem.moment?.id == newItem.moment?.id
    }

    /**
     * Every change yields the same single-entry payload, whatever actually differs between the
     * items.
     */
    override fun getChangePayload(oldItem: SquareItemDetail, newItem: SquareItemDetail): PayloadList? {
        return PayloadList.of("")
    }

    /**
     * Listeners are reassigned on every bind and capture the current data, so a recycled row never
     * navigates with a previous item's id. A missing moment id is sent as an empty string.
     */
    override fun bindViewHolder(holder: Holder, data: SquareItemDetail, position: Int) {
        // Click to detail
        holder.binding.root.setOnClickListener {
            Router("showme://post_detail_page", holder.binding.root.context)
                .withParams(mapOf("id" to (data.moment?.id ?: "")))
                .navigate()
        }

        bindUserInfo(holder, data)
        bindContent(holder, data)
        bindGallery(holder, data)
        bindLink(holder, data)
        bindVideo(holder, data)
        bindTimeLocation(holder, data)
        bindActions(holder, data)
    }

    override fun bindPayload(
        holder: Holder,
        data: SquareItemDetail,
        position: Int,
        payload: PayloadList
    ): Boolean {
        // Returns false for every payload and updates no views here.
        return false
    }

    // region Bind Methods

    private fun bindUserInfo(holder: Holder, data: SquareItemDetail) {
        // Avatar
        val avatar = holder.binding.awlAvatar
        // An empty URL is passed when the user or avatar is missing, so the view always receives a
        // non-null string.
        avatar.setAvatarImage(data.userInfo?.avatar ?: "", "style/4x", false)
        holder.binding.awlAvatar.applyPendant(data.userInfo?.userAvatarPendant)

        holder.binding.awlAvatar.setOnClickListener {
            val userInfo = data.userInfo
            // The room opens only when the author is on a live or party show and is not the
            // signed-in user. Otherwise the click does nothing.
            if (userInfo?.isOnLiveShow() == true || userInfo?.onPartyShow == true) {
                if (!isCurrentUser(data)) {
                    ShowMeNavigator.getInstance().openLiveRoomForUserWithSource(data.userInfo, "点击头像", "个人主页")
                }
            }
        }

        // Living status
        val livingStatus = holder.binding.livingStatus
        // The live check comes before the party check, so a user flagged for both gets the live
        // animation. The view is hidden explicitly in the else branch because recycled rows may
        // still show it.
        if (data.userInfo?.isOnLiveShow() == true) {
            livingStatus.setVisibility(View.VISIBLE)
            SvgaUtil.playSvga(livingStatus, "svga/user/live_ing.svga", 0, null)
        } else if (data.userInfo?.onPartyShow == true) {
            livingStatus.setVisibility(View.VISIBLE)
            SvgaUtil.playSvga(livingStatus, "svga/user/party_live_ing.svga", 0, null)
        } else {
            livingStatus.setVisibility(View.GONE)
        }

        holder.binding.name.text = data.userInfo?.nickname ?: ""

        bindUserTags(holder.binding.avRoomPersonTag, data)
    }

    private fun isCurrentUser(data: SquareItemDetail): Boolean {
        // If both ids are null this returns true, and the avatar click then opens no room.
        return data.userInfo?.userId == UserProfileCache.getInstance().userId2
    }

    /**
     * Builds the tag line in a fixed order: sex icon, official badge, level medal, then noble
     * icon, each followed by a one-space span. Only the level is always present. For example, a
     * FEMALE user with no badges gets icon, space, level, space.
     */
    private fun bindUserTags(tags: TextView, data: SquareItemDetail) {
        val info = data.userInfo ?: return
        val spans = mutableListOf<SpannableString>()

        if (info.sex == "MALE") {
            spans.add(ClickableImageSpan(R.drawable.icon_male, R.dimen.d_12).toSpannable())
            spans.add(SpanBuilder(" ").build())
        } else if (info.sex == "FEMALE") {
            spans.add(ClickableImageSpan(R.drawable.icon_female, R.dimen.d_12).toSpannable())
            spans.add(SpanBuilder(" ").build())
        }

        val officialPicUrl = info.officialPicUrl
        if (!officialPicUrl.isNullOrEmpty()) {
            spans.add(ImageTagBuilder(tags, officialPicUrl, 0, R.dimen.d_12, null).build())
            spans.add(SpanBuilder(" ").build())
        }

        spans.add(MedalRenderer.buildUserLevel(info.level))
        spans.add(SpanBuilder(" ").build())

        val nobleIcon = info.noble?.icon
        if (!nobleIcon.isNullOrEmpty()) {
            spans.add(ImageTagBuilder(tags, nobleIcon, 0, R.dimen.d_12, null).build())
            spans.add(SpanBuilder(" ").build())
        }

        // Link movement is enabled before the spans are set, so the clickable image spans can
        // receive touches.
        TextViewSpanHelper.enableLinkMovement(tags)
        TextViewSpanHelper.setSpannableList(tags, spans)
    }

    private fun bindTimeLocation(holder: Holder, data: SquareItemDetail) {
        // A missing moment hides the whole time and location block, so the non-null assertion
        // below cannot fail.
        if (data.moment == null) {
            holder.binding.clTimeLocation.setVisibility(View.GONE)
            return
        }
        holder.binding.clTimeLocation.setVisibility(View.VISIBLE)
        val timestamp = data.moment!!.releaseTimeStamp
        if (timestamp != null) {
            holder.binding.tvTime.setVisibility(View.VISIBLE)
            // The age is measured against the server clock rather than the device clock, so a
            // wrong device time does not skew the relative label.
            holder.binding.tvTime.text = DateUtils3.getRelativeTime(
                timestamp.toLong(),
                ServerTimeService.getInstance().serverTime
            )
        } else {
            holder.binding.tvTime.setVisibility(View.GONE)
        }
        val locationName = data.locationName
        if (!locationName.isNullOrEmpty()) {
            holder.binding.tvLocation.setVisibility(View.VISIBLE)
            holder.binding.tvLocation.text = locationName
        } else {
            holder.binding.tvLocation.setVisibility(View.GONE)
        }
    }

    private fun bindContent(holder: Holder, data: SquareItemDetail) {
        // A non-null highlightContent takes precedence even if it is empty. An empty highlight
        // therefore hides the text even when the moment has content.
        val xml = data.highlightContent ?: data.moment?.content
        if (xml.isNullOrEmpty()) {
            holder.binding.tvContent.setVisibility(View.GONE)
            return
        }
        holder.binding.tvContent.setVisibility(View.VISIBLE)
        // Text containing an XML declaration goes to the native rich text parser, with link clicks
        // bound to this holder. Any other text is plain content, or highlight HTML when a
        // highlight exists.
        if (xml.contains("<?xml")) {
            RichTextParser.apply2TextView(
                holder.binding.tvContent, xml,
                ParamContext(LinkClickAction(holder), richTextParser),
            )
        } else {
            holder.binding.tvContent.text = if (data.highlightContent.isNullOrEmpty()) {
                xml
            } else {
                // The highlight HTML is bidi-wrapped before parsing so that mixed-direction text
                // keeps its order.
                Html.fromHtml(
                    BidiFormatter.getInstance().unicodeWrap(IdGenerator.toHighlightHtml(data.highlightContent))
                )
            }
        }
    }

    private fun bindGallery(holder: Holder, data: SquareItemDetail) {
        // This is set on every bind, including with a null list, so a recycled row does not keep
        // the previous pictures.
        holder.binding.galleryView.setPicList(data.moment?.pictureList)
        holder.binding.galleryView.onImageItemClickListener = PreviewMediaAction(holder)
    }

    private fun bindLink(holder: Holder, data: SquareItemDetail) {
        holder.binding.linkView.setData(data.moment?.link)
    }

    private fun bindVideo(holder: Holder, data: SquareItemDetail) {
        holder.binding.videoView.setData(data)
        holder.binding.videoView.setOnClickListener {
            openMediaPreview(
                data,
                data.moment?.id,
                data.userInfo?.userId,
                data.userInfo?.nickname,
            )
        }
    }

    private fun bindActions(holder: Holder, data: SquareItemDetail) {
        // Praise
        holder.binding.btnPraise.praiseInfo = data.praiseInfo

        // Comment
        holder.binding.btnComment.setOnClickListener {
            Router("showme://post_detail_page", holder.binding.root.context)
                .withParams(
                    mapOf(
                        "id" to (data.moment?.id ?: ""),
                        "openDialogType" to "1",
                    )
                ).navigate()
        }
        // A count of null or 0 shows the label string. A count of 5 shows "5".
        holder.binding.btnComment.text = data.commentNum.takeIf { (it ?: 0L) > 0L }?.toString()
            ?: AppContext.applicationContext.resources.getString(R.string.tv_post_comment)

        // Gift
        holder.binding.btnRewards.setOnClickListener {
            Router("showme://post_detail_page", holder.binding.root.context)
                .withParams(
                    mapOf(
                        "id" to (data.moment?.id ?: ""),
                        "openDialogType" to "2",
                    )
                ).navigate()
        }
        // The threshold is strict. For example, 1500 goes through formatCount with 2 decimals,
        // 1000 shows as "1000", and 0 or null shows the rewards label.
        val giftNum = data.giftNum ?: 0L
        holder.binding.btnRewards.text = when {
            giftNum > 1000 -> NumberFormatUtils.formatCount(giftNum, 2)
            giftNum > 0 -> giftNum.toString()
            else -> AppContext.applicationContext.resources.getString(R.string.tv_post_rewards)
        }
    }

    private fun openMediaPreview(
        squareItem: SquareItemDetail?,
        clipId: String?,
        authorId: String?,
        authorNickname: String?,
    ) {
        // The router uses the top activity from ActivityStack rather than the row's context.
        if (squareItem == null) return

        val activity = ActivityStack.getInstance().getTopActivity()
        val router = Router("showme://square_media_preview", activity)

        // The preview object is built only when the clip id, author id and nickname are all
        // present. Otherwise null is serialized and navigation still happens.
        val previewData = if (clipId != null && authorId != null && authorNickname != null) {
            MediaPreviewData(
                2,
                null,
                authorId = authorId,
                authorNickname = authorNickname,
                entryPoint = "个人中心",
                clipId = clipId,
                newMediaList = buildList {
                    // Builds exactly one media item from the moment's video fields and the item's
                    // play signature. A missing first frame becomes an empty cover URL.
                    repeat(1) {
                        add(
                            MediaPreviewData.MediaItem(
                                coverUrl = squareItem.moment?.video?.firstFrame ?: "",
                                url = squareItem.moment?.video?.videoUrl,
                                durationSecond = squareItem.moment?.video?.videoDuration?.toInt(),
                                appId = squareItem.playSignature?.appId,
                                fileId = squareItem.playSignature?.fileId,
                                playSign = squareItem.playSignature?.playSign,
                                payStatus = squareItem.payStatus,
                                eleCoin = squareItem.moment?.payPrice?.toInt(),
                                momentId = squareItem.moment?.id,
                                playType = squareItem.playType,
                            )
                        )
                    }
                }
            )
        } else {
            null
        }
        router.withParams(
            mapOf(
                "previewJson" to GsonUtils.toJson(previewData),
            )
        ).navigate()
    }

    // endregion

    class Holder(view: View) : ItemViewHolder<SquareItemDetail>(view) {
        /**
         * The binding is created once per view. The bind helpers reuse it on every rebind.
         */
        val binding = UserItemPersonInfoPostBinding.bind(view)
        init {
            // The ratio is about 0.727 and is set once per holder, not on each bind.
            binding.awlAvatar.setRadio(1.6f / 2.2f)
            binding.livingStatus.resumePlayWhenAttachWindow = true
        }
    }
}
