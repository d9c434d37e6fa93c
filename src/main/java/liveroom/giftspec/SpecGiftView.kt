/*
 * Presents one special gift info view inside a GiftSpecInfoPanel. showGift calls createGiftView,
 * which first decides from the privilege rules and the cached user profile whether the gift is
 * locked. A locked gift gets a freshly built privilege view; an unlocked one reuses or builds a
 * view chosen by its tag. The call's data is then bound to that view, and the panel container is
 * cleared before the view is added. setAnchor and setRoomType supply state that later calls read,
 * and refresh drops the per-tag view cache.
 */
package liveroom.giftspec

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import app.dialog.BasePresenter
import app.gift.LuckyDrawRewards

import com.sysavik.lib_common.bean.GiftSendInfoEntity
import com.sysavik.lib_common.bean.LiveShowEntity
import com.sysavik.lib_common.util.LanguageUtil
import com.sysavik.lib_common.util.PrefUtils
import com.sysavik.lib_showme.gift.giftinfo.GiftBirthdayView
import com.sysavik.lib_showme.gift.giftinfo.GiftBlindBoxView
import com.sysavik.lib_showme.gift.giftinfo.GiftBroadCastView
import com.sysavik.lib_showme.gift.giftinfo.GiftCashBackDrawView
import com.sysavik.lib_showme.gift.giftinfo.GiftCommonView
import com.sysavik.lib_showme.gift.giftinfo.GiftCyvaLiaView
import com.sysavik.lib_showme.gift.giftinfo.GiftGameInfoView
import com.sysavik.lib_showme.gift.giftinfo.GiftGuardianView
import com.sysavik.lib_showme.gift.giftinfo.GiftInfo
import com.sysavik.lib_showme.gift.giftinfo.GiftInterstellarAdventureView
import com.sysavik.lib_showme.gift.giftinfo.GiftLive318View
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeGiftView
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeNobilitySystemGiftView
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeUserLevelGiftView
import com.sysavik.lib_showme.gift.giftinfo.GiftSportsMeetView
import com.sysavik.lib_showme.gift.giftinfo.GiftSummerStarView
import com.sysavik.lib_showme.gift.giftinfo.GiftWeekStarView
import com.sysavik.lib_showme.service.ServerTimeService
import com.sysavik.lib_showme.service.profile.UserProfileCache

@StabilityInferred(parameters = 0)
class SpecGiftView (view: GiftSpecInfoPanel) : BasePresenter<GiftSpecInfoPanel>(view) {
    private var listener: SpecGiftListener? = null

    /**
     * Empty until setAnchor runs; it is read for the CyvaLia lookups and passed into some views,
     * which keep the value they were built with when later served from the cache.
     */
    private var anchorId: String = ""
    private var liveCode: String = ""
    private var association: LiveShowEntity.AssociationInfo? = null
    private var lastGiftId: String = ""
    private var roomType = LiveShowEntity.RoomType.NormalRoom

    /**
     * Per-tag cache filled only on the unlocked path and emptied only by refresh; setAnchor does
     * not clear it, so a cached view can hold an older anchorId or forwardUrl.
     */
    private val giftViews = HashMap<String?, GiftInfo?>()

    override fun refresh() {
        super.refresh()
        giftViews.clear()
    }

    /**
     * Reset at the start of every createGiftView call and set only for a CyvaLia sign-in tag while
     * no CyvaLia entry exists for the anchor.
     */
    var hasGiftShown = false
        private set

    /**
     * Kept between calls: when the privilege rules run, an enableType other than 1, 2 or 3 assigns
     * nothing, so such a gift inherits the previous call's lock result.
     */
    private var locked = false
    fun createGiftView(
        tag: String?, authorName: String?, image: String?, actId: String?,
        forwardUrl: String?,
        privilegeGift: GiftSendInfoEntity.PrivilegeGift?,
        giftID: String,
        isCanRepeatRefresh: Boolean,
        isLock: Boolean,
        itemType: String
    ): GiftInfo? {
        hasGiftShown = false
        val detail = UserProfileCache.getInstance().findCyvaLia(anchorId)

        // isLock true or a null privilegeGift always clears the lock, so the privilege rules are
        // checked only when isLock is false and a privilege is present.
        if (!isLock && privilegeGift != null) {
            when (privilegeGift.enableType) {
                //粉丝团等级
                1 -> locked = detail == null || detail.level < privilegeGift.enableValue
                //用户财富等级
                2 -> {
                    val entity = UserProfileCache.getInstance().profileOrNull
                    locked = entity == null || entity.level < privilegeGift.enableValue
                }
                //贵族等级
                3 -> {
                    val entity = UserProfileCache.getInstance().profileOrNull
                    // Locked if the noble level or expireTime is missing, the level is below
                    // enableValue, or server time is past expireTime; level 5 against enableValue
                    // 3 still locks once expired.
                    locked = entity == null || entity.noble?.level == null || entity.noble?.level!! < privilegeGift.enableValue ||
                            entity.noble?.expireTime == null ||
                            ServerTimeService.getInstance().serverTime > entity.noble?.expireTime!!
                }
            }
        } else {
            locked = false
        }
        var giftInfo: GiftInfo? = null
        // Locked views are built fresh on every call and never cached; when no branch matches,
        // including the nobility case with the open_nobility preference off, giftInfo stays null.
        if (locked) {
            when {
                LuckyDrawRewards.isValueOne(privilegeGift?.enableType) -> {
                    giftInfo = GiftPrivilegeGiftView(
                        view.context,
                        "",
                        privilegeGift?.enableValue ?: 0
                    )
                }
                LuckyDrawRewards.isValueTwo(privilegeGift?.enableType) -> {
                    giftInfo = GiftPrivilegeUserLevelGiftView(
                        view.context,
                        "",
                        privilegeGift?.enableValue ?: 0
                    )
                }
                LuckyDrawRewards.isValueThree(privilegeGift?.enableType) && PrefUtils.getBoolean("open_nobility", false) -> {
                    giftInfo = GiftPrivilegeNobilitySystemGiftView(
                        view.context,
                        "",
                        privilegeGift?.enableValue ?: 0,
                        anchorId
                    ).setRoomType(roomType)
                }
            }
        } else {
            // A cache hit skips every tag predicate, so the CyvaLia branch's missing-profile
            // condition is tested only when the view is first built.
            giftInfo = giftViews[tag]
            if (giftInfo == null) {
                when {
                    LuckyDrawRewards.isBroadcastGift(tag) -> {
                        giftInfo = GiftBroadCastView(view.context)
                    }
                    LuckyDrawRewards.isCyvaLiaSignIn(tag) && UserProfileCache.getInstance()
                        .findCyvaLia(anchorId) == null -> {
                        giftInfo = GiftCyvaLiaView(view.context)
                    }
                    LuckyDrawRewards.isLuckyDraw(tag) -> {
                        giftInfo = GiftGameInfoView(view.context)
                    }
                    LuckyDrawRewards.isBirthday(tag) -> {
                        giftInfo = GiftBirthdayView(view.context)
                    }
                    LuckyDrawRewards.isGuardianOath(tag) -> {
                        giftInfo = GiftGuardianView(view.context)
                    }
                    LuckyDrawRewards.isCashBackDraw(tag) -> {//返现抽
                        giftInfo = GiftCashBackDrawView(view.context)
                    }
                    LuckyDrawRewards.isWeekStar(tag) -> {//周星
                        giftInfo = GiftWeekStarView(view.context, null)
                    }
                    LuckyDrawRewards.isInterstellarTreasure(tag) -> {//星际大冒险
                        giftInfo =
                            GiftInterstellarAdventureView(view.context, forwardUrl ?: "")
                    }
                    // Needs association from setAnchor and an exact tag match.
                    association != null && TextUtils.equals("VALENTINE_3_14", tag) -> {
                        giftInfo = GiftLive318View(
                            view.context,
                            forwardUrl ?: "",
                            anchorId,
                            liveCode
                        )
                    }
                    LuckyDrawRewards.isSportsMeet(tag) -> {
                        giftInfo = GiftSportsMeetView(
                            view.context,
                            forwardUrl ?: ""
                        )
                    }
                    LuckyDrawRewards.isBlindBox(tag) -> {//盲盒
                        giftInfo = GiftBlindBoxView(view.context, forwardUrl ?: "")
                    }
                    LuckyDrawRewards.isSummerStar2022(tag) -> {//夏日星球
                        giftInfo = GiftSummerStarView(view.context, forwardUrl ?: "")
                    }
                    LuckyDrawRewards.isExtraAttribute(tag) -> {
                        giftInfo = GiftCommonView(view.context)
                    }
                }
                // A null result is stored too, but the null check above treats it as a miss, so
                // the tag is resolved again on the next call.
                giftViews[tag] = giftInfo
            }
        }
        giftInfo?.let { pp ->
            pp.setGiftTag(tag)
        }
        // Binding runs on every call, cache hits included, so a reused view receives the current
        // author, image and activity data.
        if (giftInfo != null && LuckyDrawRewards.isWeekStar(tag)) {
            var isNewArabic = false
            // Only the language codes en and id set the flag; any other language binds with false.
            if (TextUtils.equals(LanguageUtil.getLanguage(), "en") ||
                TextUtils.equals(LanguageUtil.getLanguage(), "id")) {
                isNewArabic = true
            }
            if (giftInfo is GiftWeekStarView) {
                giftInfo.bind(authorName, image, actId, isNewArabic)
            }
        } else if (giftInfo != null && LuckyDrawRewards.isSummerStar2022(tag)) {
            if (giftInfo is GiftSummerStarView) {
                giftInfo.bindWinner(authorName, image)
            }
        } else if (giftInfo != null && LuckyDrawRewards.isExtraAttribute(tag) && giftInfo is GiftCommonView) {
            // Refreshes unless the same giftID repeats without isCanRepeatRefresh: giftID A twice
            // with the flag false refreshes only the first time.
            if (isCanRepeatRefresh || lastGiftId != giftID) {
                giftInfo.refresh(giftID, anchorId, isCanRepeatRefresh, itemType)
            }
        }
        // Updated on every call, even when locked or no view was made, so a call with another ID
        // in between lets A refresh again.
        lastGiftId = giftID

        // Does not depend on locked or on whether a view was built.
        if (LuckyDrawRewards.isCyvaLiaSignIn(tag) && UserProfileCache.getInstance()
                .findCyvaLia(anchorId) == null
        ) {
            hasGiftShown = true
        }
        return giftInfo
    }

    fun refreshView() {
        view.clearContainer()
    }

    /**
     * Call before showGift; the values affect lookups and new views but not views already cached.
     */
    fun setAnchor(anchorId: String, liveCode: String, association: LiveShowEntity.AssociationInfo?) {
        this.anchorId = anchorId
        this.liveCode = liveCode
        this.association = association
    }

    fun setListener(listener: SpecGiftListener?) {
        this.listener = listener
    }

    fun setRoomType(roomType: LiveShowEntity.RoomType) {
        this.roomType = roomType
    }

    fun showGift(
        tag: String?, authorName: String?, image: String?,
        actId: String?,
        forwardUrl: String?,
        privilegeGift: GiftSendInfoEntity.PrivilegeGift?, //礼物特权
        giftID: String,
        isCanRepeatRefresh: Boolean,
        isLock: Boolean,
        itemType: String
    ) {
        // A null tag is passed as an empty string, so all null-tag calls share one cache entry.
        val giftInfo = createGiftView(
            tag ?: "", authorName, image, actId, forwardUrl, privilegeGift, giftID,
            isCanRepeatRefresh, isLock, itemType
        )
        // The container is cleared before adding and stays empty when no view was produced.
        refreshView()
        if (giftInfo != null) {
            view.addToContainer(giftInfo)
        }
    }

    fun dismissGift() {
        view.showTipsIfNeeded()
    }

    interface SpecGiftListener

}
