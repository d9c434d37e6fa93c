/*
 * Builds the row of badge spans shown before a comment in a live room: authentication, medal and
 * fan-club images, the user level, the growth level and, in one variant, the colored nickname.
 * appendMedalSpans and appendMedalSpansCompact gather BadgeItems from getUserLiveRoomBadge and the
 * level and growth builders, sort them, and append each non-empty spannable, followed by a space,
 * to the caller's list. The first also adds the nickname; the second ends with a line break
 * instead. Image badges report onImageLoaded(position) when their image arrives. Every badge click
 * goes through handleSpanClick, which skips hidden users and a pending long-press tag before
 * calling onUserClick; the object keeps no state besides its logger.
 */
package com.sysavik.lib_showme.utils

import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import ui.home.BadgeItem
import app.im.comment.LoadCallback
import app.im.comment.SpanClickHandler
import app.im.comment.SpanClickListener
import com.sysavik.commonlib.R
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.CyvaLiaMemberDetail
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_showme.im.event.imnotification.user.IMUserEntity
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache
import java.util.LinkedList
import log.Logger as LogUtils
import logging.Logger2
import logging.LoggerFactory
import app.span.ColorClickableSpan
import app.span.ImageTagBuilder
import app.span.SpanBuilder

/**
 * 评论行勋章/徽章 span 构建工具。
 */
object CommentBadgeHelper {

    private val logger: Logger2 = LoggerFactory.getLogger("LiveCommentManager")
    @JvmStatic
    fun appendMedalSpans(
        anchorId: String?,
        position: Int,
        textView: TextView,
        spannableStrings: MutableList<SpannableString>,
        allSkins: List<SkinInfo>?,
        level: Int,
        cyvaLiaMemberDetail: CyvaLiaMemberDetail?,
        userEntity: IMUserEntity,
        clickListener: SpanClickListener,
    ) {
        logger.debug("getAllMedals() called with: anchorId = $anchorId, position = $position, level = $level")

        // 主播的勋章大一号
        val isAnchor = UserProfileCache.getInstance().getCurrentUserId() == anchorId
        // The larger dimen applies only when an anchor id is given and equals the current user id,
        // so a null anchorId never matches a null current id. The same flag is later passed to the
        // growth badge as isOwnBroadcast.
        val height = if (anchorId != null && isAnchor) R.dimen.d_16 else R.dimen.d_14

        val id = anchorId

        // Badges are collected unordered from several sources and ordered once by sort, so the
        // order of the add calls does not decide the display order.
        val badges = LinkedList<BadgeItem>()
        badges.addAll(
            getUserLiveRoomBadge(
                id,
                position,
                textView,
                allSkins,
                userEntity,
                cyvaLiaMemberDetail,
                clickListener,
                height
            )
        )
        // 用户等级
        badges.add(this.buildLevelBadge(level, userEntity, clickListener, height))
        // A growth badge is added for growth type 2 even at level 0, or for any positive growth
        // level; otherwise the row has no growth badge at all.
        if (userEntity.growthType == 2 || userEntity.growthLevel > 0) {
            badges.add(
                this.buildGrowthBadge(
                    userEntity.growthLevel,
                    userEntity.growthType,
                    userEntity,
                    clickListener,
                    height,
                    anchorId != null && isAnchor
                )
            )
        }
        // The nickname joins the same list, so sorting decides where it falls among the badges.
        badges.add(buildNicknameBadge(allSkins, userEntity, clickListener))

        // 排序
        badges.sort()

        for (i in badges.indices) {
            val item = badges[i]
            // Badges with a null or empty spannable are skipped entirely and add neither a line
            // break nor a trailing space, but they still count as the previous item for the
            // nickname check below.
            if (item.spannable.isNullOrEmpty()) continue
            // 昵称（type=100）的前一项不是等级徽章（type=30）时，先换行
            if (item.type == 100) {
                // At i = 0 getOrNull returns null, so a nickname sorted first is also preceded by
                // a line break. Example: badges [auth, level(30), nickname] keep the nickname on
                // the level's line; [level(30), medal, nickname] break before it.
                val prev = badges.getOrNull(i - 1)
                if (prev?.type != 30) {
                    spannableStrings.add(SpannableString("\n"))
                }
            }
            spannableStrings.add(item.spannable!!)
            // i is always below badges.size inside indices, so a space follows every non-empty
            // badge, the last one included.
            if (i < badges.size) spannableStrings.add(SpanBuilder(" ").build())
        }
    }

    @JvmStatic
    fun appendMedalSpansCompact(
        anchorId: String?,
        position: Int,
        textView: TextView,
        spannableStrings: MutableList<SpannableString>,
        allSkins: List<SkinInfo>?,
        level: Int,
        cyvaLiaMemberDetail: CyvaLiaMemberDetail?,
        userEntity: IMUserEntity,
        clickListener: SpanClickListener,
    ) {
        logger.debug("getAllMedals() called with: anchorId = $anchorId, position = $position, level = $level")

        // Same height and anchor rules as appendMedalSpans; this variant omits the nickname badge
        // and the per-item line break logic.
        val isAnchor = UserProfileCache.getInstance().getCurrentUserId() == anchorId
        val height = if (anchorId != null && isAnchor) R.dimen.d_16 else R.dimen.d_14

        val id = anchorId

        val badges = LinkedList<BadgeItem>()
        badges.addAll(
            getUserLiveRoomBadge(
                id,
                position,
                textView,
                allSkins,
                userEntity,
                cyvaLiaMemberDetail,
                clickListener,
                height
            )
        )
        badges.add(this.buildLevelBadge(level, userEntity, clickListener, height))
        if (userEntity.growthType == 2 || userEntity.growthLevel > 0) {
            badges.add(
                this.buildGrowthBadge(
                    userEntity.growthLevel,
                    userEntity.growthType,
                    userEntity,
                    clickListener,
                    height,
                    anchorId != null && isAnchor
                )
            )
        }

        badges.sort()

        for (i in badges.indices) {
            val item = badges[i]
            if (item.spannable.isNullOrEmpty()) continue
            spannableStrings.add(item.spannable!!)
            if (i < badges.size) spannableStrings.add(SpanBuilder(" ").build())
        }
        // 最后一项不是等级徽章（type=30）时换行
        val last = badges.lastOrNull()
        if (last?.type != 30) {
            spannableStrings.add(SpannableString("\n"))
        }
    }

    /**
     * Shares type 30 with the level badge, so either one ahead of the nickname keeps the nickname
     * on the same line. The inner size is the badge height minus the d_4 dimen, both converted to
     * pixels.
     */
    private fun buildGrowthBadge(
        level: Int,
        growthType: Int,
        userEntity: IMUserEntity,
        clickListener: SpanClickListener,
        @DimenRes height: Int,
        isOwnBroadcast: Boolean
    ): BadgeItem {
        return BadgeItem().apply {
            this.spannable = AnchorLevelTag.buildClickableLevelTag(
                level, growthType,
                ScreenUtils.dimenToPx(height),
                ScreenUtils.dimenToPx(height) - ScreenUtils.dimenToPx(R.dimen.d_4),
                object : ColorClickableSpan() {
                    override fun onClick(widget: View) {
                        handleSpanClick(userEntity, widget, clickListener)
                    }
                }, isOwnBroadcast
            )
            this.type = 30
        }
    }

    /**
     * Always returns an item of type 100; its spannable is null only when buildNicknameSpan
     * returns null.
     */
    private fun buildNicknameBadge(
        skinInfoList: List<SkinInfo>?,
        userEntity: IMUserEntity,
        clickListener: SpanClickListener?
    ): BadgeItem {
        return BadgeItem(type = 100).apply {
            this.spannable = buildNicknameSpan(skinInfoList, userEntity, clickListener)
        }
    }

    @JvmStatic
    fun buildNicknameSpan(
        skinInfoList: List<SkinInfo>?,
        userEntity: IMUserEntity?,
        clickListener: SpanClickListener?
    ): SpannableString? {
        var colorImage: String? = null
        // A null user yields a null span, which appendMedalSpans then skips.
        if (userEntity == null) return null
        // 匿名用户直接显示 userId
        val name = if (userEntity.userId.startsWith("Anony")) userEntity.userId else userEntity.nickname
        val builder = SpanBuilder(name)
        try {
            if (skinInfoList != null) {
                // Only the first Profile/ColourName skin with a non-empty image is used. Its image
                // string is passed to setTextColor as is.
                colorImage = skinInfoList.firstOrNull {
                    it.catalog == "Profile" && it.location == "ColourName" && !TextUtils.isEmpty(it.image)
                }?.image
            }
            if (TextUtils.isEmpty(colorImage)) {
                builder.setTextColorRes(R.color.cCCF4F4F4)
            } else {
                builder.setTextColor(colorImage)
            }
        } catch (e: Exception) {
            builder.setTextColorRes(R.color.cCCF4F4F4)
        }
        builder.setClickSpan(object : SpanClickHandler() {
            override fun onClick(widget: View) {
                super.onClick(widget)
                // With a null listener the click runs only the handler's own onClick and
                // dispatches nothing further.
                clickListener?.let { handleSpanClick(userEntity, widget, it) }
            }
        })
        return builder.build()
    }

    fun buildCyvaLiaBadge(
        userEntity: IMUserEntity,
        detail: CyvaLiaMemberDetail?,
        clickListener: SpanClickListener?,
        @DimenRes heightRes: Int
    ): BadgeItem? {
        // Returns null, not an empty badge, when there is no fan-club detail or the user id is
        // null or empty; callers must check for null.
        if (detail == null || userEntity.userId.isNullOrEmpty()) return null
        // The badge is returned before its spannable is filled in. The spannable is set only when
        // MedalRenderer invokes the trailing callback, and until then it stays at its default.
        return BadgeItem(type = 60)
            .also { badge ->
                MedalRenderer.buildSkinMedal(
                    detail.level,
                    detail.name,
                    ScreenUtils.dimenToPx(heightRes).toFloat(),
                    object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            clickListener?.let { handleSpanClick(userEntity, widget, it) }
                        }
                    },
                    detail.skinImage
                ) { spannable ->
                    applyCyvaLiaLabel(badge, detail, heightRes, clickListener, userEntity, spannable)
                }
            }
    }

    private fun applyCyvaLiaLabel(
        badge: BadgeItem,
        detail: CyvaLiaMemberDetail,
        height: Int,
        clickListener: SpanClickListener?,
        userEntity: IMUserEntity,
        spannable: SpannableString?
    ) {
        // 优先使用异步加载的皮肤 spannable，为空时 fallback 到普通 spannable
        badge.spannable = if (!TextUtils.isEmpty(spannable)) spannable else MedalRenderer.buildFansMedal(
            detail.level,
            detail.name,
            ScreenUtils.dimenToPx(height).toFloat(),
            object : SpanClickHandler() {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    clickListener?.let { handleSpanClick(userEntity, widget, it) }
                }
            })
    }

    fun buildLevelBadge(
        level: Int,
        userEntity: IMUserEntity,
        clickListener: SpanClickListener?,
        @DimenRes heightRes: Int
    ): BadgeItem {
        return BadgeItem().apply {
            // Size and inner size follow the same rule as the growth badge: height, and height
            // minus d_4, in pixels.
            this.spannable = MedalRenderer.buildUserLevelStyled(
                level,
                ScreenUtils.dimenToPx(heightRes),
                ScreenUtils.dimenToPx(heightRes) - ScreenUtils.dimenToPx(R.dimen.d_4),
                object : ColorClickableSpan() {
                    override fun onClick(widget: View) {
                        clickListener?.let { handleSpanClick(userEntity, widget, it) }
                    }
                }
            )
            this.type = 30
        }
    }

    private fun handleSpanClick(
        userEntity: BasicUserEntity?,
        widget: View,
        clickListener: SpanClickListener
    ) {
        // A null user only logs a warning, so the click is dropped.
        if (userEntity == null) {
            LogUtils.warn("IGroupCommentBean", "handleSpanClick userEntity is null")
            return
        }
        // Only users whose isHiddenUser is null or 0 are clickable; any other value silently
        // ignores the click.
        if (userEntity.isHiddenUser == null || userEntity.isHiddenUser == 0) {
            handleClickUnlessLongPress(widget, clickListener, userEntity.userId)
        }
    }

    fun getUserLiveRoomBadge(
        anchorId: String?,
        position: Int,
        textView: TextView,
        skins: List<SkinInfo>?,
        userEntity: IMUserEntity,
        cyvaLiaMemberDetail: CyvaLiaMemberDetail?,
        clickListener: SpanClickListener,
        @DimenRes heightRes: Int
    ): List<BadgeItem> {
        // Read once and used to drop anchor-specific medals whose expired value is not later than
        // the server time.
        val serverTime = ServerTimeService.getInstance().getServerTime()

        val allMedalBadges: MutableList<BadgeItem> = LinkedList()
        var medalImg = ""
        var authBadge: BadgeItem? = null

        if (skins != null) {
            for (skinInfo in skins) {
                // When several Authentication skins qualify, each overwrites authBadge, so only
                // the last one in the list is kept.
                if (skinInfo.location == "Authentication") {
                    if (skinInfo.role == "Platform") {
                        authBadge = BadgeItem(
                            image = skinInfo.image, type = 10
                        )
                    } else if (skinInfo.role == "Senior" || skinInfo.role == "Normal") {
                        val applicableRooms = skinInfo.applicableRooms
                        if (applicableRooms != null) {
                            // 找到 id
                            val exceptionId = applicableRooms.firstOrNull { s -> s == anchorId }
                            // 如果找到了，则显示
                            if (exceptionId != null) {
                                authBadge = BadgeItem(
                                    image = skinInfo.image, type = 20
                                )
                            }
                        }
                    }
                } else if (skinInfo.location == "Medal" && skinInfo.isComment) {
                    // 通用勋章
                    if (TextUtils.isEmpty(skinInfo.anchorId)) {
                        // General medals have no anchor id and never expire here; NOBLE kind gets
                        // type 50, everything else 40.
                        val type = if (skinInfo.kind == "NOBLE") 50 else 40
                        allMedalBadges.add(BadgeItem(image = skinInfo.image, type = type))
                    } else {
                        // 主播专属
                        if (anchorId == skinInfo.anchorId) {
                            if (serverTime < skinInfo.expired) {
                                allMedalBadges.add(
                                    BadgeItem(
                                        image = skinInfo.image,
                                        type = 40
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        val data = LinkedList<BadgeItem>()
        if (authBadge != null) data.add(authBadge)
        // 如果徽章很多，进行裁剪
        if (allMedalBadges.isNotEmpty()) {
            // Equivalent to min(size, 30): 12 medals keep 12, 45 keep 30.
            val limit = if (allMedalBadges.size >= 30) 30 else allMedalBadges.size
            data.addAll(allMedalBadges.subList(0, limit))
            val medalItem =
                allMedalBadges.firstOrNull { badgeItem: BadgeItem -> badgeItem.type == 50 }
            if (limit < allMedalBadges.size && medalItem != null && data.none { it.type == 50 }) {
                // When the list was cut to 30 and a noble medal (type 50) exists only past the cut,
                // that medal takes the last kept slot, so a noble medal is not lost to truncation.
                // Example: 45 medals with the noble one at index 40 puts it at slot 29 in place of
                // the 30th medal.
                data[data.size - 1] = medalItem
            }
        }

        // 粉丝团勋章皮肤
        if (cyvaLiaMemberDetail != null) {
            val skinInfo = cyvaLiaMemberDetail.skinImage
            if (skinInfo != null && !MedalRenderer.isSkinExpired(skinInfo)) {
                val level = cyvaLiaMemberDetail.level
                // Each band of five levels picks one image. Example: level 7 uses imageUrlTwo.
                // Levels outside 1 to 25 leave medalImg empty, so no skin badge is added and the
                // title badge below is used instead.
                if (level in 1..5) {
                    medalImg = skinInfo.imageUrlOne
                } else if (level in 6..10) {
                    medalImg = skinInfo.imageUrlTwo
                } else if (level in 11..15) {
                    medalImg = skinInfo.imageUrlThree
                } else if (level in 16..20) {
                    medalImg = skinInfo.imageUrlFour
                } else if (level in 21..25) {
                    medalImg = skinInfo.imageUrlFive
                }
                // Only a .webp skin URL becomes an image badge of type 60; any other URL is
                // dropped here.
                if (medalImg.endsWith(".webp")) {
                    data.add(BadgeItem(image = medalImg, type = 60))
                }
            }
        }
        // 粉丝团皮肤 图片缩放并绘制所有勋章
        for (item in data) {
            // Only a type 60 badge with a .webp image takes the fan-club branch, which also passes
            // the level (1 when detail is null) and name to the builder. Authentication and medal
            // images take the plain branch.
            val itemMedalImg = if (item.type == 60) item
                .image else null
            val isWebp = itemMedalImg != null && itemMedalImg.endsWith(".webp")
            if (!isWebp) {
                val builder =
                    ImageTagBuilder(
                        textView, item.image, 0, heightRes,
                        object : LoadCallback() {
                            // The position lets the listener refresh the row once the image has
                            // loaded.
                            override fun onLoadSuccess() {
                                clickListener.onImageLoaded(position)
                            }
                        })
                item.spannable =
                    builder.setClickSpan(object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            handleSpanClick(userEntity, widget, clickListener)
                        }
                    }).build()
            } else {
                // 粉丝团皮肤
                val builder = ImageTagBuilder(
                    textView, item.image, 0, heightRes,
                    cyvaLiaMemberDetail?.level ?: 1,
                    cyvaLiaMemberDetail?.name,
                    object : LoadCallback() {
                        override fun onLoadSuccess() {
                            clickListener.onImageLoaded(position)
                        }
                    })
                item.spannable =
                    builder.setClickSpan(object : SpanClickHandler() {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            handleSpanClick(userEntity, widget, clickListener)
                        }
                    }).build()
            }
        }

        // 填充粉丝团头衔
        if (!medalImg.endsWith(".webp")) {
            val titleItem = buildCyvaLiaBadge(
                userEntity,
                cyvaLiaMemberDetail,
                clickListener,
                heightRes
            )
            if (titleItem != null) data.add(titleItem)
        }
        logger.debug("getUserLiveRoomBadge: badges = $data")
        return data
    }

    /**
     * Public so other click handlers can share the long-press check.
     */
    fun handleClickUnlessLongPress(
        widget: View,
        clickListener: SpanClickListener,
        userId: String?
    ) {
        val tagLongClick = R.id.tag_long_click
        // 带有长按标记时只清除标记，不分发点击
        if (widget.getTag(tagLongClick) === "long_click") {
            widget.setTag(tagLongClick, null)
            return
        }
        clickListener.onUserClick(userId)
    }
}
