/*
 * Chooses and shows the info view that sits above the gift panel for the selected gift. showGift
 * calls createGiftView, clears the panel through the view and then adds the chosen GiftInfo, if
 * there is one. createGiftView first decides whether the gift is privilege-locked, using its
 * enable type and either the cached user profile or the anchor's membership. It then builds a
 * fresh lock view, or reuses or builds an activity view from giftViewCache keyed by keyStr, and
 * finally binds event data to it. setAssociation should run first, since anchorId and roomId feed
 * the lock checks and several view constructors; refresh empties the cache.
 */
package com.sysavik.lib_showme.gift;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.LiveShowEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_common.util.LanguageUtil;
import com.sysavik.lib_common.util.PrefUtils;
import com.sysavik.lib_showme.gift.giftinfo.GiftBirthdayView;
import com.sysavik.lib_showme.gift.giftinfo.GiftBlindBoxView;
import com.sysavik.lib_showme.gift.giftinfo.GiftBroadCastView;
import com.sysavik.lib_showme.gift.giftinfo.GiftCashBackDrawView;
import com.sysavik.lib_showme.gift.giftinfo.GiftCommonView;
import com.sysavik.lib_showme.gift.giftinfo.GiftCyvaLiaView;
import com.sysavik.lib_showme.gift.giftinfo.GiftGameInfoView;
import com.sysavik.lib_showme.gift.giftinfo.GiftGuardianView;
import com.sysavik.lib_showme.gift.giftinfo.GiftInfo;
import com.sysavik.lib_showme.gift.giftinfo.GiftInterstellarAdventureView;
import com.sysavik.lib_showme.gift.giftinfo.GiftLive318View;
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeGiftView;
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeNobilitySystemGiftView;
import com.sysavik.lib_showme.gift.giftinfo.GiftPrivilegeUserLevelGiftView;
import com.sysavik.lib_showme.gift.giftinfo.GiftSportsMeetView;
import com.sysavik.lib_showme.gift.giftinfo.GiftSummerStarView;
import com.sysavik.lib_showme.gift.giftinfo.GiftWeekStarView;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

import java.util.HashMap;

import app.dialog.BasePresenter;
import app.gift.LuckyDrawRewards;

public class GiftSpecPresenter extends BasePresenter<GiftSpecInfoView> {

    /**
     * Activity views reused across selections, keyed by keyStr. Only the unlocked path reads or
     * writes this map, and refresh clears it so the views are rebuilt.
     */
    private HashMap<String, GiftInfo> giftViewCache = new HashMap<>();

    public GiftSpecPresenter(GiftSpecInfoView rootView) {
        super(rootView);
    }

    /**
     * giftKey of the previous createGiftView call. It is compared before being overwritten to
     * decide whether a GiftCommonView must reload. It starts empty, so the first non-empty key
     * always triggers a reload of such a view.
     */
    public String lastGiftKey = "";
    /**
     * Reset at the start of every createGiftView call and set true only at its end, for a
     * membership sign-in key when no membership is found for the anchor.
     */
    public boolean sendingPrivilege;
    private LiveShowEntity.AssociationInfo associationInfo;
    private String anchorId;
    private String roomId;
    /**
     * Outcome of the last lock check; createGiftView writes it on every call before reading it.
     */
    private Boolean privilegeLocked = false;
    private LiveShowEntity.RoomType roomType = LiveShowEntity.RoomType.NormalRoom;

    @Override
    public void refresh() {
        super.refresh();
        giftViewCache.clear();
    }


    public GiftInfo createGiftView(String keyStr, String gift_week_start_tips, String gift_food_rain_count, String gift_valentine_count, String comTitle, GiftSendInfoEntity.PrivilegeGift privilegeGift, String giftKey, boolean forceRefresh, boolean skipCheck) {

        sendingPrivilege = false;

       // Looked up once here for enable type 1; the sign-in checks further down look it up again.
       CyvaLiaMemberDetail cyvaLia = UserProfileCache.getInstance().findCyvaLia(anchorId);
        // skipCheck or a missing privilegeGift always unlocks. An enable type other than 1, 2 or 3
        // also unlocks.
        if (skipCheck || privilegeGift == null) {
            privilegeLocked = false;
        } else {
            if (privilegeGift.getEnableType() == 1) {
                // Type 1 compares the anchor membership level. With enableValue 5, a level of 3 or
                // no membership locks, while level 5 unlocks.
                privilegeLocked = cyvaLia == null || cyvaLia.getLevel() < privilegeGift.getEnableValue();
            } else if (privilegeGift.getEnableType() == 2) {
                // Type 2 compares the user's own profile level; no cached profile locks.
                privilegeLocked = UserProfileCache.getInstance().getProfileOrNull() == null || UserProfileCache.getInstance().getProfileOrNull().getLevel() < privilegeGift.getEnableValue();
            } else if (privilegeGift.getEnableType() == 3) {
                SimpleUserEntity userInfo = UserProfileCache.getInstance().getProfileOrNull();
                // Type 3 needs a noble record whose level is at least enableValue and whose expire
                // time has not yet passed on server time; any missing piece locks.
                privilegeLocked = userInfo == null || userInfo.getNoble() == null || userInfo.getNoble().getLevel() == null || userInfo.getNoble().getLevel() < privilegeGift.getEnableValue() || userInfo.getNoble().getExpireTime() == null || ServerTimeService.getInstance().getServerTime() > userInfo.getNoble().getExpireTime();
            } else {
                privilegeLocked = false;
            }
        }
        GiftInfo giftInfo = null;
        // Locked gifts skip the cache and get a new lock view on each call. privilegeGift is
        // non-null here because a null one unlocks above. The nobility lock view is built only
        // when the open_nobility preference is true; otherwise giftInfo stays null and showGift
        // leaves the panel empty.
        if (privilegeLocked) {
            if (LuckyDrawRewards.isValueOne(privilegeGift.getEnableType())) {
                giftInfo = new GiftPrivilegeGiftView(view.getContext(), "", privilegeGift.getEnableValue());
            } else if (LuckyDrawRewards.isValueTwo(privilegeGift.getEnableType())) {
                giftInfo = new GiftPrivilegeUserLevelGiftView(view.getContext(), "", privilegeGift.getEnableValue());
            } else if (LuckyDrawRewards.isValueThree(privilegeGift.getEnableType()) && PrefUtils.getBoolean("open_nobility", false)) {
                giftInfo = new GiftPrivilegeNobilitySystemGiftView(view.getContext(), "", privilegeGift.getEnableValue(), anchorId).setRoomType(roomType);
            }

        } else {
            // Once a key has a cached view, the checks below are not rerun for it until refresh,
            // including the membership check for the sign-in view. When no branch matches, null is
            // stored, and the next get returns null again, so the chain runs again for that key.
            giftInfo = giftViewCache.get(keyStr);
            if (giftInfo == null) {
                if (LuckyDrawRewards.isBroadcastGift(keyStr)) {
                    giftInfo = new GiftBroadCastView(view.getContext());
                } else if (LuckyDrawRewards.isCyvaLiaSignIn(keyStr) && UserProfileCache.getInstance().findCyvaLia(anchorId) == null) {
                    giftInfo = new GiftCyvaLiaView(view.getContext());
                } else if (LuckyDrawRewards.isLuckyDraw(keyStr)) {
                    giftInfo = new GiftGameInfoView(view.getContext());
                } else if (LuckyDrawRewards.isBirthday(keyStr)) {
                    giftInfo = new GiftBirthdayView(view.getContext());
                } else if (LuckyDrawRewards.isGuardianOath(keyStr)) {
                    giftInfo = new GiftGuardianView(view.getContext());
                } else if (LuckyDrawRewards.isCashBackDraw(keyStr)) {
                    giftInfo = new GiftCashBackDrawView(view.getContext());
                } else if (LuckyDrawRewards.isWeekStar(keyStr)) {
                    giftInfo = new GiftWeekStarView(view.getContext(), null);
                } else if (LuckyDrawRewards.isInterstellarTreasure(keyStr)) {
                    giftInfo = new GiftInterstellarAdventureView(view.getContext(), comTitle);
                } else if (associationInfo != null && TextUtils.equals("VALENTINE_3_14", keyStr)) {
                    giftInfo = new GiftLive318View(view.getContext(), comTitle, anchorId, roomId);
                } else if (LuckyDrawRewards.isSportsMeet(keyStr)) {
                    giftInfo = new GiftSportsMeetView(view.getContext(), comTitle);
                } else if (LuckyDrawRewards.isBlindBox(keyStr)) {
                    giftInfo = new GiftBlindBoxView(view.getContext(), comTitle);
                } else if (LuckyDrawRewards.isSummerStar2022(keyStr)) {
                    giftInfo = new GiftSummerStarView(view.getContext(), comTitle);
                } else if (LuckyDrawRewards.isExtraAttribute(keyStr)) {
                    giftInfo = new GiftCommonView(view.getContext());
                }
                giftViewCache.put(keyStr, giftInfo);
            }
        }
        if (giftInfo != null) {
            giftInfo.setGiftTag(keyStr);
        }
        // Binding runs on every call, cached or new, so the shown text follows the latest
        // arguments. The instanceof checks skip binding when the view built for the key is of
        // another type, as happens when an earlier branch matched first.
        if (giftInfo != null && LuckyDrawRewards.isWeekStar(keyStr)) {

            // True only when the app language is en or id; the flag is passed through to the
            // week-star binding.
            Boolean isIn = TextUtils.equals(LanguageUtil.getLanguage(), "en") || TextUtils.equals(LanguageUtil.getLanguage(), "id");
            if (giftInfo instanceof GiftWeekStarView) {
                ((GiftWeekStarView) giftInfo).bind(gift_week_start_tips, gift_food_rain_count, gift_valentine_count, isIn);
            }
        } else if (giftInfo != null && LuckyDrawRewards.isSummerStar2022(keyStr)) {
            if (giftInfo instanceof GiftSummerStarView) {
                ((GiftSummerStarView) giftInfo).bindWinner(gift_week_start_tips, gift_food_rain_count);
            }
        } else if (giftInfo != null && LuckyDrawRewards.isExtraAttribute(keyStr)) {
            if (giftInfo instanceof GiftCommonView) {
                // Reloads only on forceRefresh or a new giftKey. For example, two calls in a row
                // with giftKey "a" and forceRefresh false reload on the first call only. This
                // comparison must come before lastGiftKey is assigned below.
                if (forceRefresh || !lastGiftKey.equals(giftKey)) {
                    ((GiftCommonView) giftInfo).refresh(giftKey, anchorId, forceRefresh, "1");
                }
            }
        }
        // Updated even when no view was built, so the next call compares against this key.
        lastGiftKey = giftKey;

        if (LuckyDrawRewards.isCyvaLiaSignIn(keyStr) && UserProfileCache.getInstance().findCyvaLia(anchorId) == null) {
            sendingPrivilege = true;
        }
        return giftInfo;
    }

    /**
     * Stores the anchor and channel ids used by the lock checks and the view constructors; until
     * this is called they are null.
     */
    public void setAssociation(String anchorID, String channelId, LiveShowEntity.AssociationInfo association) {
        this.anchorId = anchorID;
        this.roomId = channelId;
        this.associationInfo = association;
    }

    /**
     * The panel is cleared even when createGiftView returns null, so an unmatched key leaves it
     * empty.
     */
    public void showGift(String keyStr, String gift_week_start_tips, String gift_food_rain_count, String gift_valentine_count, String comTitle, GiftSendInfoEntity.PrivilegeGift privilegeGift, String giftKey, boolean forceRefresh, boolean skipCheck) {
        GiftInfo giftInfo = createGiftView(keyStr, gift_week_start_tips, gift_food_rain_count, gift_valentine_count, comTitle, privilegeGift, giftKey, forceRefresh,skipCheck);
        resetPanel();
        if (giftInfo != null) {
            view.addGiftInfo(giftInfo);
        }
    }
    public void hideGiftPanel(){
        view.showRankTipsIfNeeded();
    }

    /**
     * Only passed on to the nobility lock view; it defaults to NormalRoom.
     */
    public void setRoomType(LiveShowEntity.RoomType roomType) {
        this.roomType = roomType;
    }

    public interface DismissListener {
        void onDismiss();
    }

    DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Calls the listener directly, so setDismissListener must have been called first.
     */
    public void notifyDismiss() {
        dismissListener.onDismiss();
    }

    public void resetPanel() {
        view.clearGiftInfo();
    }
}
