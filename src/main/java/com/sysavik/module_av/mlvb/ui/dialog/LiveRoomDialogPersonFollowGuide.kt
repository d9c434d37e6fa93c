/*
 * Shows a follow-guide dialog that carries one user's card. setCardUser stores the entity, then
 * bindCard fills the avatar, name, tip text and ID and calls buildTagSpans. That method builds a
 * row of spans (level, badges, club medal, user level, sex, country, constellation, career) into
 * one TextView. initViews must run first, because both card methods read binding. A tap on the
 * follow button passes the user ID to the listener; a tap on the anchor-level tag opens a
 * half-height web page.
 */
package com.sysavik.module_av.mlvb.ui.dialog

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysavik.lib_common.bean.CardUserEntity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.response.guide.FollowGuideConfigBean
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.view.dialog.CommonDialog
import com.sysavik.lib_common.view.widget.BackgroundView
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.view.widget.UserPendantAvatar
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper
import com.sysavik.showme.av.R as AvR
import com.sysavik.showme.av.databinding.AvLiveroomPopupPersonFollowGuideBinding
import app.profile.Constellation
import net.weltevo.runtime.Router
import app.span.ClickableImageSpan
import app.span.ColorClickableSpan
import app.span.ImageTagBuilder
import app.span.SpanBuilder
import app.span.TextTagSpan
import app.span.TextViewSpanHelper
import activity.ActivityStack

/**
 * configBean supplies the prop name and count for the tip text. When detailClickListener is null,
 * follow taps do nothing.
 */
class LiveRoomDialogPersonFollowGuide(context: Context, private val detailClickListener: OnPersonDetailClickListener?, private val configBean: FollowGuideConfigBean?) :
    CommonDialog(context) {

    override fun getLayoutId(): Int {
        return AvR.layout.av_liveroom_popup_person_follow_guide
    }

    private lateinit var binding: AvLiveroomPopupPersonFollowGuideBinding
    /**
     * binding is lateinit and is assigned only here. bindCard and buildTagSpans read it, so they
     * must run after this method.
     */
    override fun initViews(context: Context?) {
        val view = findViewById<View>(AvR.id.av_user_card_container)!!
        if (view != null) {
            binding = AvLiveroomPopupPersonFollowGuideBinding.bind(view)
        }
    }

    private var entity: CardUserEntity? = null
    /**
     * Each call replaces the stored entity and rebinds the whole card, which also rebuilds every
     * tag span.
     */
    fun setCardUser(entity: CardUserEntity) {
        this.entity = entity
        bindCard()
    }

    private fun bindCard() {
        // With no entity set, nothing is bound.
        entity?.let { entity ->
            findViewById<UserPendantAvatar>(AvR.id.live_room_person_pendant_avatar)!!.visibility = View.VISIBLE
            findViewById<UserPendantAvatar>(AvR.id.live_room_person_pendant_avatar)!!.setAvatarImage(entity.avatar, "style/4x", false)
            findViewById<UserPendantAvatar>(AvR.id.live_room_person_pendant_avatar)!!.applyPendant(entity.userAvatarPendant)
            findViewById<TextView>(AvR.id.av_room_person_name)!!.text = entity.nickname
            findViewById<ImageView>(AvR.id.av_user_card_info_cover)!!.visibility = View.GONE
            // The listener captures this entity, so a later setCardUser call installs a new
            // listener for the new user.
            findViewById<BackgroundView>(AvR.id.bt_follow)!!.setOnClickListener { view -> onFollowClick(entity, view) }
            // The format argument is padded with spaces around name, "X" and count, e.g. prop
            // "Rose" and num 3 give " RoseX3 ". The result is parsed as HTML.
            findViewById<TextView>(AvR.id.av_room_person_follow_tips)!!
                    .text = Html.fromHtml(context.getString(AvR.string.live_room_follow_guide_tips, " " + configBean?.propName + "X" + configBean?.num + " "))
            // A null showUserId formats as an empty ID rather than failing.
            binding.eleNum.text = AppContext.applicationContext.resources.getString(AvR.string.id, entity.showUserId ?: "")
            buildTagSpans()
        }
    }

    private fun buildTagSpans() {
        entity?.let { entity ->
            val finalTags: MutableList<SpannableString> = ArrayList()
            val badgeAttachments = entity.userNormalBadge
            // The level tag is tried when growthType is 2, even at level 0, or when the level is
            // positive. For example, type 1 at level 0 adds nothing.
            if (entity.growthType == 2 || entity.growthLevel > 0) {
                val clickableSpan: SpannableString? = AnchorLevelTag.buildClickableLevelTag(
                    entity.growthLevel,
                    entity.growthType,
                    ScreenUtils.getDimension(R.dimen.d_14),
                    ScreenUtils.getDimension(R.dimen.d_10),
                    AnchorLevelSpan(entity),
                    false
                )
                // If the builder returns null, neither the tag nor its trailing space is added.
                if (clickableSpan != null) {
                    finalTags.add(clickableSpan)
                    val span_image_tag: SpannableString = SpanBuilder(" ").build()
                    finalTags.add(span_image_tag)
                }
            }
            // Badges are copied into a new list, so the sort below leaves the entity's own list in
            // its original order.
            val roomNormalBadge: MutableList<SkinInfo> = mutableListOf()
            if (badgeAttachments != null) {
                roomNormalBadge.addAll(badgeAttachments)
            }
            // Lists of zero or one badge need no sorting.
            if (roomNormalBadge.size > 1) {
                roomNormalBadge.sortWith(BadgeTimeComparator())
            }
            if (!roomNormalBadge.isEmpty()) {
                for (info in roomNormalBadge) {
                    // Each badge image is followed by a single space span, which separates it from
                    // the next tag.
                    val imageSpan: SpannableString = ImageTagBuilder(binding.avRoomPersonTag, info.image, 0, R.dimen.d_14, null).build()
                    finalTags.add(imageSpan)
                    val span_image_tag: SpannableString = SpanBuilder(" ").build()
                    finalTags.add(span_image_tag)
                }
            }

            entity.clubBasicInfo?.let {
                val clubSpan: SpannableString = MedalRenderer.buildCharmMedal(it.monthRank, R.dimen.d_14)
                finalTags.add(clubSpan)
                val span_image_tag: SpannableString = SpanBuilder(" ").build()
                finalTags.add(span_image_tag)
            }

            // The user level is always added. Earlier tags end with a trailing space, and the
            // later tags each add a leading space, so neighbours are separated by exactly one
            // space.
            val levelSpan: SpannableString = MedalRenderer.buildUserLevel(entity.level)
            finalTags.add(levelSpan)

            // Only the exact values "MALE" and "FEMALE" add an icon; any other value adds nothing.
            if (TextUtils.equals(entity.sex, "MALE")) {
                val span_image_tag: SpannableString = SpanBuilder(" ").build()
                finalTags.add(span_image_tag)
                val male_span: SpannableString = ClickableImageSpan(R.drawable.icon_male, R.dimen.d_14).toSpannable()
                finalTags.add(male_span)
            } else if (TextUtils.equals(entity.sex, "FEMALE")) {
                val span_image_tag: SpannableString = SpanBuilder(" ").build()
                finalTags.add(span_image_tag)
                val female_span: SpannableString = ClickableImageSpan(R.drawable.icon_female, R.dimen.d_14).toSpannable()
                finalTags.add(female_span)
            }

            if (!TextUtils.isEmpty(entity.country)) {
                val countryName = AreaCodeHelper.getInstance().findCountryNameByCode(entity.country)
                // The country tag and its space are skipped when the lookup returns an empty name
                // for the code.
                if (!TextUtils.isEmpty(countryName)) {
                    val span_image_tag: SpannableString = SpanBuilder(" ").build()
                    finalTags.add(span_image_tag)
                    val countrySpan: SpannableString = TextTagSpan(
                        countryName
                    )
                        .setTextColor(ScreenUtils.getColor(R.color.c999999))
                        .setTextSize(ScreenUtils.getDimension(R.dimen.s_10).toFloat())
                        .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                        .setHeight(ScreenUtils.getDimension(R.dimen.d_16).toFloat())
                        .setRadius(ScreenUtils.getDimension(R.dimen.d_10).toFloat()).toSpannable()
                    finalTags.add(countrySpan)
                }
            }

            if (!TextUtils.isEmpty(entity.constellation)) {
                val span_image_tag: SpannableString = SpanBuilder(" ").build()
                finalTags.add(span_image_tag)
                // The stored constellation value is shown by its localized name, not as given.
                val constellationName = Constellation.toLocalizedName(entity.constellation)
                val zodiacSpan: SpannableString = TextTagSpan(
                    constellationName
                )
                    .setTextColor(ScreenUtils.getColor(R.color.c999999))
                    .setTextSize(ScreenUtils.getDimension(R.dimen.s_10).toFloat())
                    .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                    .setHeight(ScreenUtils.getDimension(R.dimen.d_16).toFloat())
                    .setRadius(ScreenUtils.getDimension(R.dimen.d_10).toFloat()).toSpannable()
                finalTags.add(zodiacSpan)
            }
            if (!TextUtils.isEmpty(entity.career)) {
                val span_image_tag: SpannableString = SpanBuilder(" ").build()
                finalTags.add(span_image_tag)
                val career = entity.career
                val carrerSpan: SpannableString = TextTagSpan(
                    career
                )
                    .setTextColor(ScreenUtils.getColor(R.color.c999999))
                    .setTextSize(ScreenUtils.getDimension(R.dimen.s_10).toFloat())
                    .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                    .setHeight(ScreenUtils.getDimension(R.dimen.d_16).toFloat())
                    .setRadius(ScreenUtils.getDimension(R.dimen.d_10).toFloat()).toSpannable()
                finalTags.add(carrerSpan)
            }

            // Link movement lets the clickable level span receive taps inside the TextView.
            TextViewSpanHelper.enableLinkMovement(binding.avRoomPersonTag)
            TextViewSpanHelper.setSpannableList(binding.avRoomPersonTag, finalTags)
        }
    }

    // Orders badges by creation time, newest first.
    class BadgeTimeComparator : kotlin.Comparator<Any?> {

        /**
         * Both arguments are cast to SkinInfo, so any other type throws. The swapped arguments
         * give descending order, e.g. timestamps 100 and 200 sort as 200, 100.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val time1 = (o1 as SkinInfo).createTimeStamp
            val time2 = (o2 as SkinInfo).createTimeStamp
            return compareValues(time2, time1)
        }

    }

    private class AnchorLevelSpan(private val entity: CardUserEntity) : ColorClickableSpan() {
        override fun onClick(widget: View) {
            // The URL is the configured "anchor_level_url" with "?anchor_id=" and the user ID
            // appended. It is opened from whatever activity is on top.
            Router("showme://web", ActivityStack.getInstance().getTopActivity())
                .withParams(
                    mapOf(
                        "type" to "half",
                        "url" to AppConfig.getInstance().getString("anchor_level_url") + "?anchor_id=" + entity.userId
                    )
                )
                .navigate()
        }
    }


    interface OnPersonDetailClickListener {
        fun onDetailClick(streamerId: String?)
    }

    /**
     * Only the user ID is passed on; the clicked view is not used.
     */
    private fun onFollowClick(entity: CardUserEntity, view: View) {
        if (detailClickListener != null) {
            detailClickListener.onDetailClick(entity.userId)
        }
    }
}
