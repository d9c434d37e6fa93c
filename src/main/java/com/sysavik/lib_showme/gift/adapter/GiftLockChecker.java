package com.sysavik.lib_showme.gift.adapter;

import com.sysavik.lib_common.bean.CyvaLiaMemberDetail;
import com.sysavik.lib_common.bean.GiftSendInfoEntity;
import com.sysavik.lib_common.bean.SimpleUserEntity;
import com.sysavik.lib_showme.service.ServerTimeService;
import com.sysavik.lib_showme.service.profile.UserProfileCache;

/**
 * Whether the current user still lacks the privilege a gift asks for, by the same rules as the
 * gift info panel (GiftSpecPresenter): 1 fans club level with the anchor, 2 user level, 3 an
 * unexpired noble level.
 */
public class GiftLockChecker {

    public static boolean isPrivilegeLocked(GiftSendInfoEntity gift, String anchorId) {
        GiftSendInfoEntity.PrivilegeGift privilegeGift = gift == null ? null : gift.getPrivilegeGift();
        if (privilegeGift == null || privilegeGift.getEnableType() == null) {
            return false;
        }
        int type = privilegeGift.getEnableType();
        Integer value = privilegeGift.getEnableValue();
        SimpleUserEntity userInfo = UserProfileCache.getInstance().getProfileOrNull();
        if (type == 1) {
            CyvaLiaMemberDetail cyvaLia = UserProfileCache.getInstance().findCyvaLia(anchorId);
            return cyvaLia == null || cyvaLia.getLevel() < value;
        } else if (type == 2) {
            return userInfo == null || userInfo.getLevel() < value;
        } else if (type == 3) {
            return userInfo == null || userInfo.getNoble() == null || userInfo.getNoble().getLevel() == null
                    || userInfo.getNoble().getLevel() < value || userInfo.getNoble().getExpireTime() == null
                    || ServerTimeService.getInstance().getServerTime() > userInfo.getNoble().getExpireTime();
        }
        return false;
    }
}
