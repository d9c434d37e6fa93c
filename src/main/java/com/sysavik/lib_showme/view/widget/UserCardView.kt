/*
 * Renders the profile card a user sees in a live room. bindUser records whose card it is and who
 * owns the stream, then sets role-based visibility and the base card height. bindEntity stores the
 * CardUserEntity and redraws everything from it through refreshContent. The three skin setters
 * store an override and rerun that same redraw. Clicks go to a PersonDetailListener or out over
 * the bus, and an anchor-level guide animation can be posted through the view's handler to appear
 * and later hide itself.
 */
package com.sysavik.lib_showme.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAImageView
import com.sysavik.lib_common.aop.debounce.Debounce
import com.sysavik.lib_common.aop.login.LoginCheck
import com.sysavik.lib_common.bean.BasicUserEntity
import com.sysavik.lib_common.bean.CardUserEntity
import com.sysavik.lib_common.bean.SkinInfo
import com.sysavik.lib_common.bean.type.AdminActionType
import com.sysavik.lib_common.ibus.BusRegistry
import com.sysavik.lib_common.service.chatservice.IChatRouteService
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_common.util.AppConfig
import com.sysavik.lib_common.util.AppContext
import com.sysavik.lib_common.util.IdGenerator
import com.sysavik.lib_common.util.ImageLoadUtils
import com.sysavik.lib_common.util.NumberFormatUtils
import com.sysavik.lib_common.util.ScreenUtils
import com.sysavik.lib_common.util.setMarginLeft
import com.sysavik.lib_common.view.widget.DrawableTarget
import com.sysavik.lib_showme.R
import com.sysavik.lib_showme.databinding.AvLiveroomCardViewBinding
import com.sysavik.lib_showme.service.ShowMeNavigator
import com.sysavik.lib_showme.service.profile.UserProfileCache
import com.sysavik.lib_showme.utils.AnchorLevelTag
import com.sysavik.lib_showme.utils.MedalRenderer
import com.sysavik.lib_showme.utils.RoomAnchorGuidePrefs
import com.sysavik.lib_showme.utils.SvgaUtil
import com.sysavik.lib_showme.view.widget.area.AreaCodeHelper

import app.span.ColorClickableSpan
import app.span.SpanBuilder
import app.span.ClickableImageSpan
import app.span.TextTagSpan
import app.span.TextViewSpanHelper
import app.span.ImageTagBuilder
import app.aspect.LoginChecker
import app.view.setViewVisible

import java.util.Arrays

import app.profile.Constellation
import app.profile.RelationType

import router.RouterHolder

import net.weltevo.runtime.Router

import com.sysavik.lib_common.util.ListUtils

import log.Logger

import activity.ActivityStack

/**
 * The layout is inflated while properties initialise, and binding is declared before the init
 * block, so the views exist when bindClickListeners runs. Call bindUser before bindEntity:
 * refreshContent compares userId with streamerId and reads isStreamer, and both are set only by
 * bindUser.
 */
class UserCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    var onJumpLiveRoom: ((String) -> Unit)? = null

    /**
     * This is a separate field from the View's own context. loadCardSkin reads this one, and it
     * stays null until setContext is called.
     */
    private var context: Context? = null
    private var userId: String? = null
    private var streamerId: String? = null
    private var selfUserId: String? = null
    /**
     * isStreamer is true when the signed-in user owns the stream, and isSelf is true when the
     * signed-in user is viewing their own card. Both are recomputed on every bindUser.
     */
    private var isStreamer: Boolean = false
    private var isSelf: Boolean = false
    private var chatRouteService: IChatRouteService? = null

    private var personDetailListener: PersonDetailListener? = null
    private var entity: CardUserEntity? = null

    /**
     * This override and cardSkin win over the entity's own pendant and card skin. When they are
     * null, refreshContent falls back to the values carried by the entity.
     */
    private var avatarSkin: SkinInfo? = null
    private var cardSkin: SkinInfo? = null
    /**
     * The profile medal is appended to the entity's badges during refresh, unless a badge already
     * carries the same skin id.
     */
    private var profileMedal: SkinInfo? = null
    /**
     * Ensures the achievement row's extra height is added once per base height. Every place that
     * resets the base height sets this back to false.
     */
    private var medalHeightAdded: Boolean = false

    /**
     * Delays are in milliseconds: the guide is shown 500 after showGuideDelayed and hidden 3000
     * after it appears.
     */
    private val guideShowDelay: Long = 500
    private val guideHideDelay: Long = 3000

    /**
     * Inflated with attachToRoot true, so the card views become children of this RelativeLayout.
     * The private setter keeps callers from swapping it.
     */
    var binding: AvLiveroomCardViewBinding? =
        AvLiveroomCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        private set
    /**
     * Card-user ids checked in bindUser. When the viewer is the streamer and the card belongs to
     * one of these ids, the chat entry is hidden.
     */
    private val specialUserIds =
        Arrays.asList("Test00000715", "10000000")

    init {
        bindClickListeners()
        initChatRoute()
    }

    fun initChatRoute() {
        // The service is fetched by route path and cast directly. The cast throws if the route
        // yields something other than an IChatRouteService.
        chatRouteService =
            RouterHolder.getInstance().build("/chat/route").navigation() as IChatRouteService
        // The cover stays over the card until bindEntity hides it, so an unfilled card is never
        // shown bare.
        findViewById<ImageView>(R.id.av_user_card_info_cover).visibility = View.VISIBLE
    }

    private fun refreshContent() {
        // Without an entity nothing is drawn. A skin setter called before bindEntity therefore
        // only stores its value, and the value is applied on the first bind.
        val item = entity ?: return

        // The override card skin is preferred, otherwise the entity's userCardSkin is used.
        // loadCardSkin does nothing when both are null.
        cardSkin?.let { loadCardSkin(it) } ?: loadCardSkin(item.userCardSkin)

        findViewById<UserPendantAvatar>(R.id.live_room_person_pendant_avatar).apply {
            visibility = View.VISIBLE
            setAvatarImage(item.avatar, "style/4x", false)
        }

        // The live icon is visible only when the card user is someone other than the stream owner
        // and the entity says they are live.
        findViewById<SVGAImageView>(R.id.icon_live_state).setViewVisible(isOnLiveShowForOthers())
        // A streamer looking at another live user loses the control, poke, manager and report
        // controls. The card shrinks to d_286, replacing the height bindUser chose, and the medal
        // flag is reset so the achievement height can be added again on top.
        if (isOnLiveShowForOthers() && isStreamer) {
            findViewById<FrameLayout>(R.id.av_room_person_control).visibility = View.GONE
            findViewById<LinearLayout>(R.id.av_room_person_poke).visibility = View.GONE
            val lp = findViewById<RelativeLayout>(R.id.av_user_card_container).layoutParams
            lp.height = ScreenUtils.getDimen(R.dimen.d_286)
            medalHeightAdded = false
            findViewById<ImageView>(R.id.av_room_person_manager).visibility = View.GONE
            findViewById<ImageView>(R.id.av_room_person_report).visibility = View.GONE
        }
        SvgaUtil.playSvga(
            findViewById(R.id.icon_live_state), "svga/user/live_ing.svga", 0, null
        )

        // Same override rule as the card skin: a stored avatar pendant replaces the entity's
        // userAvatarPendant.
        avatarSkin?.let {
            findViewById<UserPendantAvatar>(R.id.live_room_person_pendant_avatar).apply {
                applyPendant(it)
            }
        } ?: findViewById<UserPendantAvatar>(R.id.live_room_person_pendant_avatar).apply {
            applyPendant(item.userAvatarPendant)
        }

        findViewById<TextView>(R.id.av_room_person_name).text = item.nickname
        findViewById<TextView>(R.id.av_room_person_uid).text =
            IdGenerator.getString(R.string.x_id_with_desc, item.showUserId)
        // The special-number icon is only ever made visible here.
        if (item.isSpecialNum) {
            ImageLoadUtils.loadRes(
                R.drawable.icon_user_id_fancy, findViewById(R.id.iv_fancy)
            )
            findViewById<ImageView>(R.id.iv_fancy).visibility = View.VISIBLE
        }
        // Spans are collected in display order and set on the single tag TextView at the end.
        // One-space spans separate the tags: after the level tag, each badge and the club medal,
        // and before gender, country, constellation and career.
        val skinList = ArrayList<SpannableString>()
        val badgeList = item.userNormalBadge

        // The level tag is built when growthType is 2 or the level is positive. The builder may
        // return null, and then neither the tag nor its spacer is added.
        if (item.growthType == 2 || item.growthLevel > 0) {
            AnchorLevelTag.buildClickableLevelTag(
                item.growthLevel,
                item.growthType,
                ScreenUtils.getDimen(R.dimen.d_14),
                ScreenUtils.getDimen(R.dimen.d_10),
                object : ColorClickableSpan() {
                    // Tapping the level tag hides the guide overlay and opens a half-height web
                    // page. Its URL is the configured anchor_level_url plus "?anchor_id=" and the
                    // entity's userId.
                    override fun onClick(widget: View) {
                        findViewById<MotionLayout>(R.id.constraintLayout3).visibility = View.GONE
                        Router("showme://web", ActivityStack.getInstance().getTopActivity()).withParams(
                            mapOf(
                                "type" to "half",
                                "url" to "${AppConfig.getInstance().getString("anchor_level_url")}?anchor_id=${entity!!.userId}"
                            )
                        ).navigate()
                    }
                }, false
            )?.let {
                skinList.add(it)
                skinList.add(SpanBuilder(" ").build())
            }
        }

        // Copies the badges so the profile medal can be merged in without changing the entity's
        // list.
        val skinData = ArrayList<SkinInfo>()
        badgeList?.let { skinData.addAll(it) }
        // The medal is skipped when any badge has a skinId or an id equal to the medal's skinId.
        // For example, a badge with id "m1" blocks a medal whose skinId is "m1".
        profileMedal?.let { medal ->
            val existsInList =
                skinData.any { existingBadge -> existingBadge.skinId == medal.skinId || existingBadge.id == medal.skinId }
            if (!existsInList) {
                skinData.add(medal)
            }
        }
        // Sorting is skipped for zero or one item, since there is nothing to order.
        if (skinData.size > 1) {
            skinData.sortWith(SkinInfoComparator())
        }
        if (skinData.isNotEmpty()) {
            for (skin in skinData) {
                // Each badge image becomes an image span sized by d_14 and drawn into the tag
                // TextView.
                skinList.add(
                    ImageTagBuilder(
                        findViewById(R.id.av_room_person_tag),
                        skin.image,
                        0,
                        R.dimen.d_14,
                        null
                    ).build()
                )
                skinList.add(SpanBuilder(" ").build())
            }
        }

        // Club info adds a charm medal for its monthly rank.
        item.clubBasicInfo?.let {
            skinList.add(MedalRenderer.buildCharmMedal(it.monthRank, R.dimen.d_14))
            skinList.add(SpanBuilder(" ").build())
        }

        // The user level span is always added, whatever else is present.
        skinList.add(MedalRenderer.buildUserLevel(item.level))

        // The match is exact and case-sensitive, so any value other than "MALE" or "FEMALE" adds
        // no gender icon.
        if (TextUtils.equals(item.sex, "MALE")) {
            skinList.add(SpanBuilder(" ").build())
            skinList.add(
                ClickableImageSpan(
                    R.drawable.icon_male, R.dimen.d_14
                ).toSpannable()
            )
        } else if (TextUtils.equals(item.sex, "FEMALE")) {
            skinList.add(SpanBuilder(" ").build())
            skinList.add(
                ClickableImageSpan(
                    R.drawable.icon_female, R.dimen.d_14
                ).toSpannable()
            )
        }
        // The country tag appears only when the stored code resolves to a non-empty name. An
        // unknown code adds nothing, not even the spacer.
        if (!TextUtils.isEmpty(item.country)) {
            val areaCodeHelper = AreaCodeHelper.getInstance()
            val countryName = areaCodeHelper.findCountryNameByCode(item.country)
            if (!TextUtils.isEmpty(countryName)) {
                skinList.add(SpanBuilder(" ").build())
                skinList.add(
                    TextTagSpan(countryName).setTextColor(ScreenUtils.getColor(R.color.c999999))
                        .setTextSize(ScreenUtils.getDimen(R.dimen.s_10).toFloat())
                        .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                        .setHeight(ScreenUtils.getDimen(R.dimen.d_16).toFloat())
                        .setRadius(ScreenUtils.getDimen(R.dimen.d_10).toFloat()).toSpannable()
                )
            }
        }
        if (!TextUtils.isEmpty(item.constellation)) {
            skinList.add(SpanBuilder(" ").build())
            skinList.add(
                TextTagSpan(Constellation.toLocalizedName(item.constellation)).setTextColor(
                    ScreenUtils.getColor(R.color.c999999)
                ).setTextSize(ScreenUtils.getDimen(R.dimen.s_10).toFloat())
                    .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_16).toFloat())
                    .setRadius(ScreenUtils.getDimen(R.dimen.d_10).toFloat()).toSpannable()
            )
        }
        if (!TextUtils.isEmpty(item.career)) {
            skinList.add(SpanBuilder(" ").build())
            skinList.add(
                TextTagSpan(item.career).setTextColor(ScreenUtils.getColor(R.color.c999999))
                    .setTextSize(ScreenUtils.getDimen(R.dimen.s_10).toFloat())
                    .setBackgroundColor(ScreenUtils.getColor(R.color.cE8E8E8))
                    .setHeight(ScreenUtils.getDimen(R.dimen.d_16).toFloat())
                    .setRadius(ScreenUtils.getDimen(R.dimen.d_10).toFloat()).toSpannable()
            )
        }
        // Link movement must be enabled or the clickable spans, such as the level tag, would not
        // receive taps.
        val tvTag = findViewById<TextView>(R.id.av_room_person_tag)
        TextViewSpanHelper.enableLinkMovement(tvTag)
        TextViewSpanHelper.setSpannableList(tvTag, skinList)

        // The medal row and its "more" button are shown only for a non-empty list. Nothing hides
        // them again if a later entity has no medals.
        item.achievement?.medals?.let { medals ->
            if (!ListUtils.isEmpty(medals)) {
                findViewById<AchievementMedalsLayout>(R.id.av_room_person_achievement).apply {
                    // At most seven medals are passed on. For example, 9 medals become the first
                    // 7.
                    setData(if (medals.size > 7) medals.subList(0, 7) else medals)
                    visibility = View.VISIBLE
                }
                findViewById<ImageView>(R.id.av_room_person_achievement_more).visibility =
                    View.VISIBLE
                // This height is added on top of whatever bindUser or the live check already set.
                // It is added only once per base height, since every skin setter triggers another
                // refresh.
                val lp = findViewById<RelativeLayout>(R.id.av_user_card_container).layoutParams
                if (!medalHeightAdded) {
                    lp.height = lp.height + ScreenUtils.getDimen(R.dimen.d_44)
                    medalHeightAdded = true
                }
            }
        }

        // An empty signature falls back to the default string resource.
        if (TextUtils.isEmpty(item.signature)) {
            findViewById<TextView>(R.id.av_room_person_sign).setText(R.string.av_room_person_sign)
        } else {
            findViewById<TextView>(R.id.av_room_person_sign).text = item.signature
        }

        findViewById<TextView>(R.id.av_room_person_detail_fans).text =
            NumberFormatUtils.formatCount(item.fans)
        findViewById<TextView>(R.id.av_room_person_detail_follower).text =
            NumberFormatUtils.formatCount(item.subscriptions)
        findViewById<TextView>(R.id.av_room_person_detail_send).text =
            NumberFormatUtils.formatCount(item.contributions)

        // The income state is saved to preferences on every refresh. States 0 and 1 show the
        // reception and diamond totals, 2 shows "-", and any other value leaves both texts
        // untouched.
        PrefUtils.putInt("is_show_gross_income", item.incomeState)
        when (item.incomeState) {
            0, 1 -> {
                binding?.avRoomPersonDetailGetStartcoin?.text =
                    NumberFormatUtils.formatCount(item.receptions)
                binding?.avRoomPersonDetailGetElediamond?.text =
                    NumberFormatUtils.formatCount(item.eleDiamond)
            }

            2 -> {
                // 不展示收礼总额
                binding?.avRoomPersonDetailGetStartcoin?.text = "-"
                binding?.avRoomPersonDetailGetElediamond?.text = "-"
            }
        }

        // 设置关注图标
        val relationTypeInstance = RelationType.getInstance(item.relationType)
        // The icon comes from the RelationType for the entity's relation. updateRelation later
        // replaces it in place without a full refresh.
        ImageLoadUtils.loadRes(
            relationTypeInstance.liveRoomCardRes,
            findViewById<ImageView>(R.id.av_room_person_detail_focus_icon)
        )

        // 设置好友状态图标
        if (item.isFriendStatus) {
            ImageLoadUtils.loadRes(
                R.drawable.icon_av_room_send_im, findViewById(R.id.av_room_friend_status_icon)
            )
        } else {
            ImageLoadUtils.loadRes(
                R.drawable.icon_av_room_add_friend, findViewById(R.id.av_room_friend_status_icon)
            )
        }
    }

    /**
     * True only when an entity is bound, the card user is not the stream owner, and the entity
     * reports a live show.
     */
    private fun isOnLiveShowForOthers(): Boolean {
        return entity != null && userId != streamerId && entity!!.isOnLiveShow
    }

    /**
     * The image loads asynchronously through the target. The skin view is only changed if the
     * context is a FragmentActivity that is neither finishing nor destroyed when the image
     * arrives.
     */
    private fun loadCardSkin(cardSkin: SkinInfo?) {
        if (cardSkin != null) {
            ImageLoadUtils.loadWithStyleIntoTarget(
                context, cardSkin.image, "0x", object : DrawableTarget() {
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        val activity =
                            (this@UserCardView.context as? FragmentActivity)?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
                        if (activity != null) {
                            val lp =
                                findViewById<ImageView>(R.id.live_room_person_skin).layoutParams
                            // Keeps the image's aspect ratio at this view's width, using integer
                            // arithmetic. For example, width 1080 with a 750×1200 image gives
                            // 1080*1200/750 = 1728.
                            lp.height =
                                this@UserCardView.width * resource.intrinsicHeight / resource.intrinsicWidth
                            findViewById<ImageView>(R.id.live_room_person_skin).layoutParams = lp
                            findViewById<ImageView>(R.id.live_room_person_skin).setImageDrawable(
                                resource
                            )
                        }
                    }
                })
        }

    }

    /**
     * 根据标签位置定位引导视图，并播放引导动画
     */
    fun loadGuide() {
        // Screen coordinates of the tag view are read here and then used directly as left margins
        // of the guide views.
        val location = IntArray(2)
        val location1 = IntArray(2)
        findViewById<android.widget.TextView>(R.id.av_room_person_tag).getLocationOnScreen(
            location
        )
        // The icon margin is the tag's screen x plus d_8. The container margin is that result
        // minus d_36. For example, with x = 100, d_8 = 16px and d_36 = 72px, they are 116 and 44.
        location1[0] = location[0] + AppContext.getContext().resources.getDimensionPixelSize(R.dimen.d_8)
        location1[1] = location1[0] - AppContext.getContext().resources.getDimensionPixelSize(
            R.dimen.d_36
        )

        findViewById<View>(R.id.iv_icon).setMarginLeft(location1[0])
        findViewById<View>(R.id.rl_hot_ranking_container).setMarginLeft(location1[1])

        // 执行 MotionLayout 动画
        val motion = findViewById<MotionLayout>(R.id.constraintLayout3)
        // The overlay must be visible before the transition runs, or the animation plays unseen.
        motion.visibility = View.VISIBLE

        // 设置动画参数
        motion.setTransition(R.id.start, R.id.end)
        // 添加监听器
        motion?.addTransitionListener(GuideTransitionListener())

        // 开始动画
        motion.transitionToEnd()

        // The stored guide flag is cleared as soon as the guide plays, before the user interacts
        // with it.
        RoomAnchorGuidePrefs.clearRoomAnchorLevelGuide()

        // Tapping the guide hides it and opens the same anchor-level page as the level tag. It
        // relies on an entity being bound.
        findViewById<MotionLayout>(R.id.constraintLayout3).setOnClickListener {
            findViewById<MotionLayout>(R.id.constraintLayout3).visibility = View.GONE
            Router("showme://web", ActivityStack.getInstance().getTopActivity()).withParams(
                mapOf(
                    "type" to "half",
                    "url" to "${AppConfig.getInstance().getString("anchor_level_url")}?anchor_id=${entity!!.userId}"
                )
            ).navigate()
        }
    }

    /**
     * The view's handler is null while the view is detached. In that case the automatic hide is
     * not scheduled and the guide stays until tapped.
     */
    private fun showGuide() {
        loadGuide()

        // 延时后自动隐藏
        handler?.postDelayed(hideGuideTask, guideHideDelay)
    }


    /**
     * Only hides the overlay. The stored guide flag was already cleared in loadGuide.
     */
    private val hideGuideTask = Runnable {
        findViewById<MotionLayout>(R.id.constraintLayout3).visibility = View.GONE
    }

    fun bindClickListeners() {
        // Avatar taps do nothing for the streamer or before an entity is bound. If the user is
        // live in another room, that room is opened and the listener is told with the fixed entry
        // labels. Otherwise the full card is requested.
        findViewById<UserPendantAvatar>(R.id.live_room_person_pendant_avatar).setOnClickListener {
            if (!isStreamer && entity != null) {
                if (entity!!.isOnLiveShow && streamerId != userId) {
                    ShowMeNavigator.getInstance().openLiveRoomForUser(entity!!)
                    personDetailListener?.onOpenLiveRoom(
                        entity!!.userId,
                        entity!!.avatar,
                        false,
                        "直播间PK",
                        "直播间"
                    )
                } else {
                    showUserCard(entity)
                }
            }
        }
        // Only non-streamer viewers can open the full card from the detail area.
        findViewById<FrameLayout>(R.id.av_room_person_detail_main).setOnClickListener {
            if (!isStreamer) showUserCard(entity)
        }
        findViewById<LinearLayout>(R.id.av_room_person_poke).setOnClickListener { pokeUser() }
        // The mention is reported first and the card is dismissed afterwards.
        findViewById<FrameLayout>(R.id.av_room_person_detail_at).setOnClickListener {
            personDetailListener?.onAt(entity)

            personDetailListener?.onDismiss()
        }
        findViewById<FrameLayout>(R.id.av_room_person_detail_focus).setOnClickListener {
            relationClick()
        }
        findViewById<ImageView>(R.id.av_room_person_manager).setOnClickListener {
            personDetailListener?.onManagerOpen()
        }
        findViewById<TextView>(R.id.live_room_person_dismiss).setOnClickListener {
            personDetailListener?.onDismiss()
        }
        findViewById<AchievementMedalsLayout>(R.id.av_room_person_achievement).setOnClickListener {
            personDetailListener?.onAchievementOpen()
        }
        findViewById<ImageView>(R.id.av_room_person_achievement_more).setOnClickListener {
            personDetailListener?.onMoreAchievementsOpen()
        }
        findViewById<ImageView>(R.id.av_room_person_report).setOnClickListener {
            personDetailListener?.onReport(
                AdminActionType.REPORT, userId
            )
        }


        //跳转聊天
        findViewById<FrameLayout>(R.id.av_room_friend_status).setOnClickListener {
            if (entity == null) return@setOnClickListener
            personDetailListener?.onChatClick(entity!!)
        }
        // These three buttons do not use the listener. Send-gift posts the card's userId to
        // UserIdCallback, mute-seat calls PendantAnimationListener.onAnimationFinished, and
        // down-mic calls PendantCallback.notifyChanged through BusRegistry.
        binding?.avRoomSendgift?.setOnClickListener {
            BusRegistry.create(UserIdCallback::class.java).onUserIdChanged(userId)
        }
        binding?.avRoomMuteSeat?.setOnClickListener {
            BusRegistry.create(PendantAnimationListener::class.java)
                .onAnimationFinished()
        }
        binding?.avRoomDownmic?.setOnClickListener {
            BusRegistry.create(PendantCallback::class.java)
                .notifyChanged()
        }
    }

    /**
     * A listener set through setOnPersonDetailClick is required, because the first call
     * force-unwraps it. The card is requested before this view is dismissed.
     */
    private fun showUserCard(mEntity: CardUserEntity?) {
        personDetailListener!!.onShowCard(mEntity)
        personDetailListener?.onDismiss()
    }

    /**
     * Requires a bound entity. If RelationType.hasSubscript holds for the current relation, it
     * unfollows. Otherwise it follows, passing the streamerId along.
     */
    @LoginCheck
    private fun relationClick() {
        val relationType = entity!!.relationType
        if (RelationType.hasSubscript(relationType)) {
            personDetailListener?.onUnfollow(
                entity!!.userId
            )
        } else {
            personDetailListener?.onFollow(
                entity!!.userId,
                streamerId
            )
        }
    }

    /**
     * Carries a Debounce(1000) annotation and forwards the possibly null entity to onPoke.
     */
    @Debounce(1000)
    private fun pokeUser() {
        personDetailListener?.onPoke(entity)
    }

    /**
     * Sets the base card height (d_286 for one's own card, d_335 otherwise) and resets the medal
     * flag, so the next refresh may add the achievement height once more.
     */
    fun bindUser(userId: String?, streamerId: String?, isManager: Boolean) {
        this.userId = userId
        this.streamerId = streamerId
        selfUserId = UserProfileCache.getInstance().currentUserId
        isStreamer = TextUtils.equals(selfUserId, this.streamerId)
        isSelf = TextUtils.equals(selfUserId, this.userId)
        findViewById<FrameLayout>(R.id.av_room_person_control).visibility =
            if (isSelf) View.GONE else View.VISIBLE
        val lp = findViewById<RelativeLayout>(R.id.av_user_card_container).layoutParams
        lp.height = ScreenUtils.getDimen(if (isSelf) R.dimen.d_286 else R.dimen.d_335)
        medalHeightAdded = false
        // The manager button also needs a logged-in viewer. The report button depends only on
        // whether the card is one's own.
        findViewById<ImageView>(R.id.av_room_person_manager).visibility =
            if (isSelf || !LoginChecker.isLoggedIn()) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.av_room_person_report).visibility =
            if (isSelf) View.GONE else View.VISIBLE
        // The casts assume both control texts sit in a LinearLayout. Other layout params would
        // throw here.
        val playParams =
            findViewById<TextView>(R.id.av_room_person_control_start).layoutParams as LinearLayout.LayoutParams
        val messageParams =
            findViewById<TextView>(R.id.av_room_person_control_end).layoutParams as LinearLayout.LayoutParams

        //屏蔽测试账号的消息入口
        val shouldHideMessage = specialUserIds.contains(this.userId)
        // In the streamer branch the two control texts split the row equally at 0.5 each. In the
        // other branch their weight is 0, so the layout's own widths apply.
        if (isStreamer) {
            if (shouldHideMessage) {
                findViewById<FrameLayout>(R.id.av_room_friend_status).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.av_room_person_poke).visibility =
                if (isSelf) View.GONE else View.VISIBLE
            findViewById<FrameLayout>(R.id.av_room_person_detail_main).visibility = View.GONE
            playParams.weight = 0.5f
            messageParams.weight = 0.5f
        } else {
            findViewById<FrameLayout>(R.id.av_room_person_detail_main).visibility = View.VISIBLE
            playParams.weight = 0f
            messageParams.weight = 0f
        }
    }

    /**
     * The guide is scheduled only when an entity is bound, the stored guide flag allows it, and
     * the level is positive. Nothing is posted while the view is detached and its handler is null.
     */
    fun showGuideDelayed() {
        val mEntity = entity ?: return
        if (!RoomAnchorGuidePrefs.shouldShowRoomAnchorLevelGuide()) return
        if (mEntity.growthLevel > 0) {
            handler?.postDelayed(showGuideTask, guideShowDelay)
        }
    }

    /**
     * Applies only to the card's own user. The new type is also stored on the entity, so a later
     * relationClick picks follow or unfollow from it.
     */
    fun updateRelation(type: String?, userId: String?) {
        if (TextUtils.equals(userId, this.userId)) {
            val relationConfig = RelationType.getInstance(type)
            ImageLoadUtils.loadRes(
                relationConfig.liveRoomCardRes,
                findViewById<ImageView>(R.id.av_room_person_detail_focus_icon)
            )
            entity?.relationType = type
        }
    }

    private val showGuideTask = Runnable {
        showGuide()
    }


    /**
     * A null entity still hides the cover, but refreshContent then returns without drawing, which
     * leaves the card empty.
     */
    fun bindEntity(entity: CardUserEntity?) {
        findViewById<ImageView>(R.id.av_user_card_info_cover).visibility = View.GONE
        Logger.log("UserCardView", "image=${entity?.userAvatarPendant?.image}}")
        this.entity = entity
        refreshContent()
    }

    // 对外提供管理按钮view
    fun getAvRoomPersonManager(): View {
        return findViewById(R.id.av_room_person_manager)
    }

    fun getAvUserCardContainer(): View {
        return findViewById(R.id.av_user_card_container)
    }

    /**
     * Each skin setter stores its value and redraws the whole card from the current entity.
     */
    fun setAvatarSkin(skinInfo: SkinInfo?) {
        this.avatarSkin = skinInfo
        refreshContent()
    }

    fun getAvatarSkin(): SkinInfo?{
        return avatarSkin
    }

    fun getCardSkin(): SkinInfo?{
        return cardSkin
    }

    fun getProfileMedal(): SkinInfo?{
        return profileMedal
    }

    fun setCardSkin(skinInfo: SkinInfo?) {
        this.cardSkin = skinInfo
        refreshContent()
    }

    fun setProfileMedal(skinInfo: SkinInfo?) {
        this.profileMedal = skinInfo
        refreshContent()
    }

    /**
     * Must be called for card skins to load, because loadCardSkin uses this field for loading and
     * for the activity check.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    fun setOnPersonDetailClick(onPersonDetailClick: PersonDetailListener?) {
        this.personDetailListener = onPersonDetailClick
    }

    /**
     * Hides the value row. No code shown here makes it visible again.
     */
    fun hideValueRow() {
        findViewById<LinearLayout>(R.id.av_user_card_value).visibility = View.GONE
    }

    /**
     * Receives the card's actions. onShowCard is always followed by onDismiss, and onAt is
     * followed by onDismiss when the mention button is tapped.
     */
    interface PersonDetailListener {
        fun onDismiss()

        fun onPoke(mEntity: CardUserEntity?)

        fun onAt(mEntity: BasicUserEntity?)

        fun onFollow(userId: String?, streamerId: String?)

        fun onUnfollow(userId: String?)

        fun onShowCard(mEntity: CardUserEntity?)

        fun onManagerOpen()

        fun onAchievementOpen()

        fun onMoreAchievementsOpen()

        fun onReport(type: AdminActionType?, userId: String?)

        fun onChatClick(entity: CardUserEntity?)

        fun onOpenLiveRoom(
            anchorId: String?, cover: String?, popGiftPanel: Boolean?, entryWay: String?, entryPoint: String
        )
    }
}
